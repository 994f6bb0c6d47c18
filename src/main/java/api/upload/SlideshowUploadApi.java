/*
 * Packs everything needed to create a property slideshow into one multipart upload: the user
 * token, customer, device, property, sales agent and slideshow settings, plus an optional
 * picture-in-picture video and an optional voice-over file. Request holds these parts, and
 * toMultipartBody flattens them into bracketed form fields such as customer[first_name] and
 * slideshow[photos][]. Optional fields are added only when they carry a value. Response holds the
 * parsed reply: a status, a message and a video key that defaults to an empty string. The token
 * and the five data parts can be changed through setters, so a body built after a setter call
 * reflects the new values.
 */
package api.upload;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.remote.DeviceDataRemote;
import app.remote.PropertyUploadAgentRemote;
import app.remote.PropertyUploadCustomerRemote;
import app.remote.PropertyUploadRemote;
import app.remote.UploadPropertySlideshowRemote;
import kotlin.text.StringsKt;

public abstract class SlideshowUploadApi {

    public SlideshowUploadApi() {
    }

    public SlideshowUploadApi(DefaultConstructorMarker marker) {
    }

    /**
     * Equality and hashing cover all eight fields, including both optional files, so two requests
     * that differ only in a file path are unequal.
     */
    public static final class Request {
        /**
         * Null means no picture-in-picture video part is sent, and the field cannot be replaced
         * after construction.
         */
        @Nullable
        public final File pipVideoFile;
        @NotNull
        public PropertyUploadAgentRemote agentInfo;
        @NotNull
        public PropertyUploadCustomerRemote customer;
        @NotNull
        public DeviceDataRemote device;
        @NotNull
        public PropertyUploadRemote property;
        @NotNull
        public UploadPropertySlideshowRemote slideshow;
        @NotNull
        public String userToken;
        /**
         * Null means no voice-over file part is sent, and like the video file it is fixed at
         * construction.
         */
        @Nullable
        public final File voiceOverFile;

        /**
         * The token and the five data parts are null-checked before any field is set. The two
         * files are not checked, since either may be absent.
         */
        public Request(@NotNull String str, @NotNull PropertyUploadCustomerRemote propertyUploadCustomerRemote, @NotNull DeviceDataRemote deviceDataRemote, @NotNull PropertyUploadRemote propertyUploadRemote, @NotNull PropertyUploadAgentRemote propertyUploadAgentRemote, @NotNull UploadPropertySlideshowRemote uploadPropertySlideshowRemote, @Nullable File file, @Nullable File file2) {
            Intrinsics.checkNotNullParameter(str, "userToken");
            Intrinsics.checkNotNullParameter(propertyUploadCustomerRemote, "customer");
            Intrinsics.checkNotNullParameter(deviceDataRemote, "device");
            Intrinsics.checkNotNullParameter(propertyUploadRemote, "property");
            Intrinsics.checkNotNullParameter(propertyUploadAgentRemote, "agentInfo");
            Intrinsics.checkNotNullParameter(uploadPropertySlideshowRemote, "slideshow");
            this.userToken = str;
            this.customer = propertyUploadCustomerRemote;
            this.device = deviceDataRemote;
            this.property = propertyUploadRemote;
            this.agentInfo = propertyUploadAgentRemote;
            this.slideshow = uploadPropertySlideshowRemote;
            this.pipVideoFile = file;
            this.voiceOverFile = file2;
        }

        /**
         * Each mask bit keeps one current value, in constructor order, from 1 for the token up to
         * 128 for the voice-over file. For example, mask 191 (every bit but 64) keeps everything
         * except the video file, which takes the given argument.
         */
        public static Request copy$default(Request request, String str, PropertyUploadCustomerRemote propertyUploadCustomerRemote, DeviceDataRemote deviceDataRemote, PropertyUploadRemote propertyUploadRemote, PropertyUploadAgentRemote propertyUploadAgentRemote, UploadPropertySlideshowRemote uploadPropertySlideshowRemote, File file, File file2, int i10, Object obj) {
            Request request2 = request;
            int i11 = i10;
            return request.copy((i11 & 1) != 0 ? request2.userToken : str, (i11 & 2) != 0 ? request2.customer : propertyUploadCustomerRemote, (i11 & 4) != 0 ? request2.device : deviceDataRemote, (i11 & 8) != 0 ? request2.property : propertyUploadRemote, (i11 & 16) != 0 ? request2.agentInfo : propertyUploadAgentRemote, (i11 & 32) != 0 ? request2.slideshow : uploadPropertySlideshowRemote, (i11 & 64) != 0 ? request2.pipVideoFile : file, (i11 & 128) != 0 ? request2.voiceOverFile : file2);
        }

        @NotNull
        public final String component1() {
            return this.userToken;
        }

        @NotNull
        public final PropertyUploadCustomerRemote component2() {
            return this.customer;
        }

        @NotNull
        public final DeviceDataRemote component3() {
            return this.device;
        }

        @NotNull
        public final PropertyUploadRemote component4() {
            return this.property;
        }

        @NotNull
        public final PropertyUploadAgentRemote component5() {
            return this.agentInfo;
        }

        @NotNull
        public final UploadPropertySlideshowRemote component6() {
            return this.slideshow;
        }

        @Nullable
        public final File component7() {
            return this.pipVideoFile;
        }

        @Nullable
        public final File component8() {
            return this.voiceOverFile;
        }

        /**
         * Runs the same null checks as the constructor, so a copy cannot put a null into a
         * not-null field.
         */
        @NotNull
        public final Request copy(@NotNull String str, @NotNull PropertyUploadCustomerRemote propertyUploadCustomerRemote, @NotNull DeviceDataRemote deviceDataRemote, @NotNull PropertyUploadRemote propertyUploadRemote, @NotNull PropertyUploadAgentRemote propertyUploadAgentRemote, @NotNull UploadPropertySlideshowRemote uploadPropertySlideshowRemote, @Nullable File file, @Nullable File file2) {
            Intrinsics.checkNotNullParameter(str, "userToken");
            Intrinsics.checkNotNullParameter(propertyUploadCustomerRemote, "customer");
            Intrinsics.checkNotNullParameter(deviceDataRemote, "device");
            Intrinsics.checkNotNullParameter(propertyUploadRemote, "property");
            Intrinsics.checkNotNullParameter(propertyUploadAgentRemote, "agentInfo");
            Intrinsics.checkNotNullParameter(uploadPropertySlideshowRemote, "slideshow");
            DeviceDataRemote deviceDataRemote2 = deviceDataRemote;
            PropertyUploadRemote propertyUploadRemote2 = propertyUploadRemote;
            PropertyUploadAgentRemote propertyUploadAgentRemote2 = propertyUploadAgentRemote;
            return new Request(str, propertyUploadCustomerRemote, deviceDataRemote2, propertyUploadRemote2, propertyUploadAgentRemote2, uploadPropertySlideshowRemote, file, file2);
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            Request request = (Request) obj;
            return Intrinsics.areEqual(this.userToken, request.userToken) && Intrinsics.areEqual(this.customer, request.customer) && Intrinsics.areEqual(this.device, request.device) && Intrinsics.areEqual(this.property, request.property) && Intrinsics.areEqual(this.agentInfo, request.agentInfo) && Intrinsics.areEqual(this.slideshow, request.slideshow) && Intrinsics.areEqual(this.pipVideoFile, request.pipVideoFile) && Intrinsics.areEqual(this.voiceOverFile, request.voiceOverFile);
        }

        @NotNull
        public final PropertyUploadAgentRemote getAgentInfo() {
            return this.agentInfo;
        }

        /**
         * Logs both file sizes first, then adds parts in a fixed order: token, customer, device,
         * property, sales agent, slideshow settings, the two files and finally the two lists.
         * Required fields are always added. Each optional string is added only when it is non-null
         * and non-empty, and each optional number only when it is above zero.
         */
        @NotNull
        public final MultipartBody toMultipartBody() {
            Objects.toString(this.pipVideoFile);
            Objects.toString(this.voiceOverFile);
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            File file = this.pipVideoFile;
            // A missing video file is logged as 0 bytes followed by null. File.length() also
            // reports 0 for a path that does not exist, so the log cannot tell those two cases
            // apart.
            crashlytics.log("ApiUploadPropertySlideShow.Request PiP video [" + (file != null ? file.length() : 0L) + " bytes]:  " + this.pipVideoFile);
            FirebaseCrashlytics crashlytics2 = FirebaseCrashlytics.getInstance();
            File file2 = this.voiceOverFile;
            crashlytics2.log("ApiUploadPropertySlideShow.Request VoiceOver audio [" + (file2 != null ? file2.length() : 0L) + " bytes]:  " + this.voiceOverFile);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The token travels as an ordinary form field named jwt, not as a header.
            builder.addFormDataPart("jwt", this.userToken);
            builder.addFormDataPart("customer[first_name]", this.customer.firstName);
            builder.addFormDataPart("customer[last_name]", this.customer.lastName);
            String phone = this.customer.phone;
            // A null or empty phone both skip the part, so the server never receives an empty
            // customer[phone]; email below follows the same rule.
            if (phone != null && phone.length() != 0) {
                builder.addFormDataPart("customer[phone]", phone);
            }
            String email = this.customer.email;
            if (email != null && email.length() != 0) {
                builder.addFormDataPart("customer[email]", email);
            }
            // The device token is sent under the name device_id.
            builder.addFormDataPart("device[device_id]", this.device.token);
            builder.addFormDataPart("device[device_type]", this.device.type);
            builder.addFormDataPart("property[address]", this.property.address);
            String city = this.property.city;
            if (city != null && city.length() != 0) {
                builder.addFormDataPart("property[city]", city);
            }
            String state = this.property.state;
            if (state != null && state.length() != 0) {
                builder.addFormDataPart("property[state]", state);
            }
            String propertyType = this.property.propertyType;
            if (propertyType != null && propertyType.length() != 0) {
                builder.addFormDataPart("property[property_type]", propertyType);
            }
            Integer yearBuilt = this.property.yearBuilt;
            // A null year counts as 0 and is skipped, as are 0 and negative years. A year of 1998
            // is sent as "1998".
            if ((yearBuilt != null ? yearBuilt.intValue() : 0) > 0) {
                builder.addFormDataPart("property[year_built]", String.valueOf(yearBuilt));
            }
            Float lotSize = this.property.lotSize;
            // String.valueOf on a Float always prints a decimal point, so a lot size of 5000 is
            // sent as "5000.0". A null, zero or negative size is skipped.
            if ((lotSize != null ? lotSize.floatValue() : 0.0f) > 0.0f) {
                builder.addFormDataPart("property[lot_size]", String.valueOf(lotSize));
            }
            Float houseSize = this.property.squareFootage;
            if ((houseSize != null ? houseSize.floatValue() : 0.0f) > 0.0f) {
                // The squareFootage field is sent under the name house_size, so 1500 goes out as
                // "1500.0".
                builder.addFormDataPart("property[house_size]", String.valueOf(houseSize));
            }
            Float bedrooms = this.property.bedroomsCount;
            if ((bedrooms != null ? bedrooms.floatValue() : 0.0f) > 0.0f) {
                // Counts are Floats, so 3 bedrooms is sent as "3.0" and 2.5 bathrooms as "2.5". A
                // value of 0 drops the part rather than sending zero.
                builder.addFormDataPart("property[bedrooms]", String.valueOf(bedrooms));
            }
            Float bathrooms = this.property.bathroomsCount;
            if ((bathrooms != null ? bathrooms.floatValue() : 0.0f) > 0.0f) {
                builder.addFormDataPart("property[bathrooms]", String.valueOf(bathrooms));
            }
            Float price = this.property.price;
            if ((price != null ? price.floatValue() : 0.0f) > 0.0f) {
                // Price follows the same rule, so a zero price is omitted and 350000 is sent as
                // "350000.0". A Float keeps only about seven significant digits, so larger or
                // finer prices may be rounded before they are sent.
                builder.addFormDataPart("property[price]", String.valueOf(price));
            }
            String description = this.property.description;
            if (description != null && description.length() != 0) {
                builder.addFormDataPart("property[description]", description);
            }
            // These five agent fields are added unconditionally, unlike the optional agent fields
            // below.
            builder.addFormDataPart("sales_rep[uuid]", this.agentInfo.uuid);
            builder.addFormDataPart("sales_rep[email]", this.agentInfo.email);
            builder.addFormDataPart("sales_rep[first_name]", this.agentInfo.firstName);
            builder.addFormDataPart("sales_rep[last_name]", this.agentInfo.lastName);
            builder.addFormDataPart("sales_rep[phone]", this.agentInfo.phone);
            String broker = this.agentInfo.broker;
            // Broker, licence number, MLS, website and profile each follow the non-null, non-empty
            // rule.
            if (broker != null && broker.length() != 0) {
                builder.addFormDataPart("sales_rep[broker]", broker);
            }
            // The licenceNumber field is sent under the name license_number.
            String licenseNumber = this.agentInfo.licenceNumber;
            if (licenseNumber != null && licenseNumber.length() != 0) {
                builder.addFormDataPart("sales_rep[license_number]", licenseNumber);
            }
            String mls = this.agentInfo.mls;
            if (mls != null && mls.length() != 0) {
                builder.addFormDataPart("sales_rep[mls]", mls);
            }
            String website = this.agentInfo.website;
            if (website != null && website.length() != 0) {
                builder.addFormDataPart("sales_rep[website]", website);
            }
            // The profile part carries the agent's remote photo URL as text, not as an uploaded
            // file.
            String profile = this.agentInfo.profilePhotoUrlRemote;
            if (profile != null && profile.length() != 0) {
                builder.addFormDataPart("sales_rep[profile]", profile);
            }
            // voice_over_type is always sent, even when no voice-over file is attached. Slide
            // duration and background volume are also always sent, converted to text with
            // String.valueOf.
            builder.addFormDataPart("slideshow[voice_over_type]", this.slideshow.voiceOverType);
            builder.addFormDataPart("slideshow[slide_duration]", String.valueOf(this.slideshow.slideDurationInSeconds));
            // musicTrackName is checked only for length, not for null, so it must be non-null
            // here. An empty name means no background music part is added.
            if (this.slideshow.musicTrackName.length() > 0) {
                builder.addFormDataPart("slideshow[background_music]", this.slideshow.musicTrackName);
            }
            builder.addFormDataPart("slideshow[bg_volume]", String.valueOf(this.slideshow.musicVolumeLevel));
            String pipPosition = this.slideshow.pipPosition;
            // pip_position is sent only when set, regardless of whether a video file is present.
            if (pipPosition != null && pipPosition.length() != 0) {
                builder.addFormDataPart("slideshow[pip_position]", pipPosition);
            }
            File pipFile = this.pipVideoFile;
            // The file is sent with its own file name and a generic binary media type. OkHttp
            // reads its contents only when the body is written, so the file must still exist until
            // the request is sent.
            if (pipFile != null) {
                builder.addFormDataPart("slideshow[pip_filename]", pipFile.getName(), RequestBody.Companion.create(pipFile, MediaType.Companion.parse("application/octet-stream")));
            }
            File voiceFile = this.voiceOverFile;
            if (voiceFile != null) {
                builder.addFormDataPart("slideshow[voiceover_filename]", voiceFile.getName(), RequestBody.Companion.create(voiceFile, MediaType.Companion.parse("application/octet-stream")));
            }
            // Each effect becomes a separate part with the same name ending in [], in list order.
            // Three effects give three parts, and an empty list gives none.
            for (String effect : this.slideshow.animationEffectList) {
                builder.addFormDataPart("slideshow[animation_effects][]", effect);
            }
            // Photos are sent the same way, one text part per string entry in list order, so no
            // photo file is attached by this body.
            for (String photo : this.slideshow.photoUrlList) {
                builder.addFormDataPart("slideshow[photos][]", photo);
            }
            return builder.build();
        }

        @NotNull
        public final PropertyUploadCustomerRemote getCustomer() {
            return this.customer;
        }

        @NotNull
        public final DeviceDataRemote getDevice() {
            return this.device;
        }

        @Nullable
        public final File getPipVideoFile() {
            return this.pipVideoFile;
        }

        @NotNull
        public final PropertyUploadRemote getProperty() {
            return this.property;
        }

        @NotNull
        public final UploadPropertySlideshowRemote getSlideshow() {
            return this.slideshow;
        }

        @NotNull
        public final String getUserToken() {
            return this.userToken;
        }

        @Nullable
        public final File getVoiceOverFile() {
            return this.voiceOverFile;
        }

        /**
         * Folds the eight fields in constructor order with factor 31. A null file adds 0, so two
         * requests with the same data and no files hash alike.
         */
        public int hashCode() {
            int hashCode = this.userToken.hashCode() * 31;
            PropertyUploadCustomerRemote propertyUploadCustomerRemote = this.customer;
            DeviceDataRemote deviceDataRemote = this.device;
            PropertyUploadRemote propertyUploadRemote = this.property;
            PropertyUploadAgentRemote propertyUploadAgentRemote = this.agentInfo;
            PropertyUploadCustomerRemote propertyUploadCustomerRemote2 = propertyUploadCustomerRemote;
            DeviceDataRemote deviceDataRemote2 = deviceDataRemote;
            PropertyUploadRemote propertyUploadRemote2 = propertyUploadRemote;
            PropertyUploadAgentRemote propertyUploadAgentRemote2 = propertyUploadAgentRemote;
            UploadPropertySlideshowRemote uploadPropertySlideshowRemote = this.slideshow;
            UploadPropertySlideshowRemote uploadPropertySlideshowRemote2 = uploadPropertySlideshowRemote;
            int hashCode2 = (uploadPropertySlideshowRemote2.hashCode() + ((propertyUploadAgentRemote2.hashCode() + ((propertyUploadRemote2.hashCode() + ((deviceDataRemote2.hashCode() + ((propertyUploadCustomerRemote2.hashCode() + hashCode) * 31)) * 31)) * 31)) * 31)) * 31;
            int i10 = 0;
            File file = this.pipVideoFile;
            int hashCode3 = (hashCode2 + (file == null ? 0 : file.hashCode())) * 31;
            File file2 = this.voiceOverFile;
            if (file2 != null) {
                i10 = file2.hashCode();
            }
            return hashCode3 + i10;
        }

        /**
         * The setters replace the agent, customer, device, property, slideshow or token in place,
         * and a body built afterwards uses the new value. The two files have no setters.
         */
        public final void setAgentInfo(@NotNull PropertyUploadAgentRemote propertyUploadAgentRemote) {
            Intrinsics.checkNotNullParameter(propertyUploadAgentRemote, "<set-?>");
            this.agentInfo = propertyUploadAgentRemote;
        }

        public final void setCustomer(@NotNull PropertyUploadCustomerRemote propertyUploadCustomerRemote) {
            Intrinsics.checkNotNullParameter(propertyUploadCustomerRemote, "<set-?>");
            this.customer = propertyUploadCustomerRemote;
        }

        public final void setDevice(@NotNull DeviceDataRemote deviceDataRemote) {
            Intrinsics.checkNotNullParameter(deviceDataRemote, "<set-?>");
            this.device = deviceDataRemote;
        }

        public final void setProperty(@NotNull PropertyUploadRemote propertyUploadRemote) {
            Intrinsics.checkNotNullParameter(propertyUploadRemote, "<set-?>");
            this.property = propertyUploadRemote;
        }

        public final void setSlideshow(@NotNull UploadPropertySlideshowRemote uploadPropertySlideshowRemote) {
            Intrinsics.checkNotNullParameter(uploadPropertySlideshowRemote, "<set-?>");
            this.slideshow = uploadPropertySlideshowRemote;
        }

        public final void setUserToken(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.userToken = str;
        }

        /**
         * Lists every field by name, printing each data part through its own toString and each
         * file as its path, or null when absent.
         */
        @NotNull
        public String toString() {
            String str = this.userToken;
            PropertyUploadCustomerRemote propertyUploadCustomerRemote = this.customer;
            DeviceDataRemote deviceDataRemote = this.device;
            PropertyUploadRemote propertyUploadRemote = this.property;
            PropertyUploadAgentRemote propertyUploadAgentRemote = this.agentInfo;
            UploadPropertySlideshowRemote uploadPropertySlideshowRemote = this.slideshow;
            File file = this.pipVideoFile;
            File file2 = this.voiceOverFile;
            StringBuilder sb2 = new StringBuilder("Request(userToken=");
            sb2.append(str);
            sb2.append(", customer=");
            sb2.append(propertyUploadCustomerRemote);
            sb2.append(", device=");
            sb2.append(deviceDataRemote);
            sb2.append(", property=");
            sb2.append(propertyUploadRemote);
            sb2.append(", agentInfo=");
            sb2.append(propertyUploadAgentRemote);
            sb2.append(", slideshow=");
            sb2.append(uploadPropertySlideshowRemote);
            sb2.append(", pipVideoFile=");
            sb2.append(file);
            sb2.append(", voiceOverAudioFile=");
            sb2.append(file2);
            sb2.append(")");
            return sb2.toString();
        }

        /**
         * Bit 64 forces the video file to null and bit 128 the voice-over file. With mask 192, a
         * Request is built from the six required values alone.
         */
        public Request(String str, PropertyUploadCustomerRemote propertyUploadCustomerRemote, DeviceDataRemote deviceDataRemote, PropertyUploadRemote propertyUploadRemote, PropertyUploadAgentRemote propertyUploadAgentRemote, UploadPropertySlideshowRemote uploadPropertySlideshowRemote, File file, File file2, int i10, DefaultConstructorMarker marker) {
            this(str, propertyUploadCustomerRemote, deviceDataRemote, propertyUploadRemote, propertyUploadAgentRemote, uploadPropertySlideshowRemote, (i10 & 64) != 0 ? null : file, (i10 & 128) != 0 ? null : file2);
        }
    }

    /**
     * Gson fills this from the JSON keys status, key and message, and the key value lands in
     * videoKey.
     */
    public static final class Response {
        @Nullable
        @SerializedName("status")
        public String status;
        @NotNull
        @SerializedName("key")
        public String videoKey;
        @Nullable
        @SerializedName("message")
        public String message;

        /**
         * Mask 7 gives a null status and message and an empty videoKey, so videoKey starts as an
         * empty string rather than null.
         */
        public Response() {
            this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
        }

        /**
         * The arguments come in the order status, message, videoKey, which differs from the order
         * in which the fields are declared.
         */
        public Response(@Nullable String str, @Nullable String str2, @NotNull String str3) {
            Intrinsics.checkNotNullParameter(str3, "videoKey");
            this.status = str;
            this.message = str2;
            this.videoKey = str3;
        }

        /**
         * Bit 1 keeps the status, bit 2 the message and bit 4 the video key. For example, mask 3
         * with a new key changes only the key.
         */
        public static Response copy$default(Response response, String str, String str2, String str3, int i10, Object obj) {
            if ((i10 & 1) != 0) {
                str = response.status;
            }
            if ((i10 & 2) != 0) {
                str2 = response.message;
            }
            if ((i10 & 4) != 0) {
                str3 = response.videoKey;
            }
            return response.copy(str, str2, str3);
        }

        @Nullable
        public final String component1() {
            return this.status;
        }

        @Nullable
        public final String component2() {
            return this.message;
        }

        @NotNull
        public final String component3() {
            return this.videoKey;
        }

        @NotNull
        public final Response copy(@Nullable String str, @Nullable String str2, @NotNull String str3) {
            Intrinsics.checkNotNullParameter(str3, "videoKey");
            return new Response(str, str2, str3);
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            Response response = (Response) obj;
            return Intrinsics.areEqual(this.status, response.status) && Intrinsics.areEqual(this.message, response.message) && Intrinsics.areEqual(this.videoKey, response.videoKey);
        }

        @Nullable
        public final String getMessage() {
            return this.message;
        }

        @Nullable
        public final String getStatusCode() {
            return this.status;
        }

        @NotNull
        public final String getVideoKey() {
            return this.videoKey;
        }

        /**
         * A null status and message hash as 0, and the empty default key also hashes to 0, so an
         * empty Response hashes to 0.
         */
        public int hashCode() {
            String str = this.status;
            int i10 = 0;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.message;
            if (str2 != null) {
                i10 = str2.hashCode();
            }
            return this.videoKey.hashCode() + ((hashCode + i10) * 31);
        }

        /**
         * Same rule as the photo reply: only the exact, case-sensitive status "200" is success,
         * and a null status fails.
         */
        public final boolean isSuccess() {
            return StringsKt.equals(this.status, "200", false);
        }

        public final void setMessage(@Nullable String str) {
            this.message = str;
        }

        public final void setStatus(@Nullable String str) {
            this.status = str;
        }

        /**
         * Rejects null, so the key stays a non-null string when it is set through this method.
         */
        public final void setVideoKey(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.videoKey = str;
        }

        @NotNull
        public String toString() {
            String str = this.status;
            String str2 = this.message;
            String str3 = this.videoKey;
            StringBuilder b6 = new StringBuilder("Response(statusCode=");
            b6.append(str);
            b6.append(", message=");
            b6.append(str2);
            b6.append(", videoKey=");
            b6.append(str3);
            b6.append(")");
            return b6.toString();
        }

        /**
         * Bit 1 sets the status to null, bit 2 sets the message to null, and bit 4 sets videoKey
         * to the empty string rather than null.
         */
        public Response(String str, String str2, String str3, int i10, DefaultConstructorMarker marker) {
            this((i10 & 1) != 0 ? null : str, (i10 & 2) != 0 ? null : str2, (i10 & 4) != 0 ? "" : str3);
        }
    }
}
