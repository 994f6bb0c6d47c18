/*
 * Describes a single photo upload. createRequest wraps the user token, photo file and type into a
 * Request, and a subclass's uploadPhoto sends it. Request.toMultipartBody turns the request into a
 * form with jwt, type and photo parts. Response holds the parsed reply, a status string and a file
 * link, and isSuccess treats only the exact status "200" as success. The token can be replaced
 * through setToken after creation while the file and type stay fixed, so each body built later
 * carries the latest token.
 */
package api.upload;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.File;

import io.reactivex.Single;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public abstract class PhotoUploadApi {

    public PhotoUploadApi() {
    }

    public PhotoUploadApi(DefaultConstructorMarker marker) {
    }

    /**
     * The request for one photo upload: the user's token, the file and its type ("profile" or
     * "property").
     */
    @NotNull
    public Single<Request> createRequest(@NotNull String userToken, @NotNull File photoFile, String photoType) {
        // fromCallable builds the Request only on subscription, so a null argument makes the
        // Request's checks throw there and the Single emits that as an error instead of throwing
        // at this call. photoType carries no not-null mark here, yet it is checked like the
        // others.
        return Single.fromCallable(() -> new Request(userToken, photoFile, photoType));
    }

    /**
     * Sends the request (as its multipart body) and emits the link of the uploaded file.
     */
    @NotNull
    public abstract Single<String> uploadPhoto(@NotNull Request request);

    public static final class Request {
        @NotNull
        public final File photoFile;
        @NotNull
        public final String photoType;

        /**
         * Each argument is checked for null before any field is set, so a Request never holds a
         * null token, file or type.
         */
        public Request(@NotNull String str, @NotNull File file, @NotNull String str2) {
            Intrinsics.checkNotNullParameter(str, "userToken");
            Intrinsics.checkNotNullParameter(file, "photoFile");
            Intrinsics.checkNotNullParameter(str2, "photoType");
            this.userToken = str;
            this.photoFile = file;
            this.photoType = str2;
        }

        /**
         * Bit 1 of the mask keeps the current token, bit 2 the current file and bit 4 the current
         * type. For example, mask 5 with a new file gives a copy with the old token and type and
         * only the file changed.
         */
        public static Request copy$default(Request request, String str, File file, String str2, int i10, Object obj) {
            if ((i10 & 1) != 0) {
                str = request.userToken;
            }
            if ((i10 & 2) != 0) {
                file = request.photoFile;
            }
            if ((i10 & 4) != 0) {
                str2 = request.photoType;
            }
            return request.copy(str, file, str2);
        }

        @NotNull
        public final String component1() {
            return this.userToken;
        }

        @NotNull
        public final File component2() {
            return this.photoFile;
        }

        @NotNull
        public final String component3() {
            return this.photoType;
        }

        @NotNull
        public final Request copy(@NotNull String str, @NotNull File file, @NotNull String str2) {
            Intrinsics.checkNotNullParameter(str, "userToken");
            Intrinsics.checkNotNullParameter(file, "photoFile");
            Intrinsics.checkNotNullParameter(str2, "photoType");
            return new Request(str, file, str2);
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            Request request = (Request) obj;
            return Intrinsics.areEqual(this.userToken, request.userToken) && Intrinsics.areEqual(this.photoFile, request.photoFile) && Intrinsics.areEqual(this.photoType, request.photoType);
        }

        @NotNull
        public final File getFile() {
            return this.photoFile;
        }

        @NotNull
        public final String getToken() {
            return this.userToken;
        }

        @NotNull
        public final String getType() {
            return this.photoType;
        }

        /**
         * Combines the three hashes in field order with factor 31. A token hash of 1, file hash of
         * 2 and type hash of 3 give (1 * 31 + 2) * 31 + 3 = 1026. This matches equals, which
         * compares the same three fields.
         */
        public int hashCode() {
            return this.photoType.hashCode() + ((this.photoFile.hashCode() + (this.userToken.hashCode() * 31)) * 31);
        }

        /**
         * userToken is the only mutable field of Request, and later toMultipartBody calls send the
         * new value.
         */
        public final void setToken(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.userToken = str;
        }

        @NotNull
        public String toString() {
            String str = this.userToken;
            File file = this.photoFile;
            String str2 = this.photoType;
            StringBuilder sb2 = new StringBuilder("Request(userToken=");
            sb2.append(str);
            sb2.append(", photoFile=");
            sb2.append(file);
            sb2.append(", photoType=");
            sb2.append(str2);
            sb2.append(")");
            return sb2.toString();
        }

        @NotNull
        public final MultipartBody toMultipartBody() {
            Gson gson = new Gson();
            // The logged JSON comes from a copy whose token is replaced by a fixed literal, so the
            // real token goes only into the jwt part and not into the Crashlytics log.
            String string = gson.toJson(copy("<redacted>", this.photoFile, this.photoType)).toString();
            Objects.toString(this.photoFile);
            FirebaseCrashlytics d10 = FirebaseCrashlytics.getInstance();
            d10.log("ApiUploadPhoto.Request Data:  " + string);
            FirebaseCrashlytics d11 = FirebaseCrashlytics.getInstance();
            d11.log("ApiUploadPropertySlideShow.Request Photo file:  " + this.photoFile);
            // Builds a multipart/form-data body with parts in this order: jwt, type, then the
            // photo under the name photo, carrying the file's own name and a generic binary media
            // type.
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("jwt", this.userToken);
            builder.addFormDataPart("type", this.photoType);
            // OkHttp reads the file's contents when the body is written, not here, so the file
            // must still exist until the upload is sent.
            builder.addFormDataPart("photo", this.photoFile.getName(), RequestBody.Companion.create(this.photoFile, MediaType.Companion.parse("application/octet-stream")));
            return builder.build();
        }

        @NotNull
        public String userToken;
    }

    /**
     * Gson fills this from the reply by the JSON keys status and file_link, and either field stays
     * null if its key is missing.
     */
    public static final class Response {
        @Nullable
        @SerializedName("file_link")
        public String fileLink;
        @Nullable
        @SerializedName("status")
        public String status;

        /**
         * Passes mask 3, which the marker constructor turns into null for both fields, so an empty
         * Response has no status and no link.
         */
        public Response() {
            this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
        }

        public Response(@Nullable String str, @Nullable String str2) {
            this.status = str;
            this.fileLink = str2;
        }

        public static Response copy$default(Response response, String str, String str2, int i10, Object obj) {
            if ((i10 & 1) != 0) {
                str = response.status;
            }
            if ((i10 & 2) != 0) {
                str2 = response.fileLink;
            }
            return response.copy(str, str2);
        }

        @Nullable
        public final String component1() {
            return this.status;
        }

        @Nullable
        public final String component2() {
            return this.fileLink;
        }

        @NotNull
        public final Response copy(@Nullable String str, @Nullable String str2) {
            return new Response(str, str2);
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            Response response = (Response) obj;
            return Intrinsics.areEqual(this.status, response.status) && Intrinsics.areEqual(this.fileLink, response.fileLink);
        }

        @Nullable
        public final String getStatusCode() {
            return this.status;
        }

        @Nullable
        public final String getUrl() {
            return this.fileLink;
        }

        /**
         * Null fields hash as 0, so an empty Response hashes to 0.
         */
        public int hashCode() {
            String str = this.status;
            int i10 = 0;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.fileLink;
            if (str2 != null) {
                i10 = str2.hashCode();
            }
            return hashCode + i10;
        }

        /**
         * Case-sensitive match on the exact string "200". A null status or any other value, such
         * as "201" or "OK", counts as failure.
         */
        public final boolean isSuccess() {
            return StringsKt.equals(this.status, "200", false);
        }

        public final void setFileLink(@Nullable String str) {
            this.fileLink = str;
        }

        public final void setStatus(@Nullable String str) {
            this.status = str;
        }

        @NotNull
        public String toString() {
            String str = this.status;
            String str2 = this.fileLink;
            StringBuilder sb2 = new StringBuilder("Response(statusCode=");
            sb2.append(str);
            sb2.append(", url=");
            sb2.append(str2);
            sb2.append(")");
            return sb2.toString();
        }

        /**
         * Bit 1 of the mask replaces the status with null and bit 2 replaces the link with null,
         * so mask 3 nulls both.
         */
        public Response(String str, String str2, int i10, DefaultConstructorMarker marker) {
            this((i10 & 1) != 0 ? null : str, (i10 & 2) != 0 ? null : str2);
        }
    }
}
