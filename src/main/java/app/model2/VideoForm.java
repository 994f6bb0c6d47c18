package app.model2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import java.util.ArrayList;

/**
 * One video form as stored (table video_form with its property, recipient and sender rows, linked
 * by form id): the dealer, the form type and status, the customer it is for, the sending agent,
 * the property, and flags for the signed release and the SMS notice. The merged video, the
 * recorded clips and the prepared e-mail are attached after loading.
 */
public class VideoForm implements Parcelable {

    private int dealerId;
    private String formId;
    public DealerTypes dealerType;
    private ContactInfo contactInfo;
    public AgentInfo agent;
    public VideoFormStatus status;
    private PropertyInfo propertyInfo;
    private MergedVideo mergedVideo;
    private EmailData emailData;
    private boolean releaseSigned;
    private boolean smsNotifyOn;
    private String seoCities;
    private String title;
    private String description;
    private boolean published;
    private boolean opened;
    private boolean flagged;
    private long createdAt;
    private String agreementFilePath;
    private ArrayList<TempVideo> tempVideos = new ArrayList<>();
    private AddressEntity address;
    // Kept with the form while the screens edit it (app.promo.video.PromoVideoManager); not stored
    // in the database.
    private long updatedAt;
    private long duration;
    private String musicPath;
    private String voiceOverPath;
    private String templateId;
    public String language;

    /**
     * A new, empty form (status and type unset) under the given form id.
     */
    public VideoForm(String formId) {
        this.formId = formId;
    }

    /** A new, empty form of the given dealer, under a new unique form id. */
    public VideoForm(int dealerId) {
        this(java.util.UUID.randomUUID().toString());
        this.dealerId = dealerId;
    }

    public VideoForm(int dealerId, String formId, DealerTypes dealerType, ContactInfo contactInfo, AgentInfo agent, VideoFormStatus status, PropertyInfo propertyInfo, MergedVideo mergedVideo, EmailData emailData, boolean releaseSigned, boolean smsNotifyOn, String seoCities, String title, String description, boolean published, boolean opened, boolean flagged, long createdAt, String agreementFilePath) {
        this.dealerId = dealerId;
        this.formId = formId;
        this.dealerType = dealerType;
        this.contactInfo = contactInfo;
        this.agent = agent;
        this.status = status;
        this.propertyInfo = propertyInfo;
        this.mergedVideo = mergedVideo;
        this.emailData = emailData;
        this.releaseSigned = releaseSigned;
        this.smsNotifyOn = smsNotifyOn;
        this.seoCities = seoCities;
        this.title = title;
        this.description = description;
        this.published = published;
        this.opened = opened;
        this.flagged = flagged;
        this.createdAt = createdAt;
        this.agreementFilePath = agreementFilePath;
    }

    /**
     * A form as app.promo.video.PromoVideoManager builds it from the screens' form: the property's
     * postal address and coordinates in address, and the editing data. The video and thumbnail
     * paths are those of mergedVideo (getVideoPath and getThumbnailPath read them there), so they
     * are not kept a second time.
     */
    public VideoForm(int dealerId, String formId, DealerTypes dealerType, ContactInfo contactInfo, AgentInfo agent,
                     VideoFormStatus status, AddressEntity address, MergedVideo mergedVideo, EmailData emailData,
                     String title, String description, String videoPath, String thumbnailPath, long createdAt,
                     long updatedAt, long duration, String musicPath, String voiceOverPath, String templateId) {
        this.dealerId = dealerId;
        this.formId = formId;
        this.dealerType = dealerType;
        this.contactInfo = contactInfo;
        this.agent = agent;
        this.status = status;
        this.address = address;
        this.mergedVideo = mergedVideo;
        this.emailData = emailData;
        this.title = title;
        this.description = description;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.duration = duration;
        this.musicPath = musicPath;
        this.voiceOverPath = voiceOverPath;
        this.templateId = templateId;
    }

    protected VideoForm(Parcel in) {
        dealerId = in.readInt();
        formId = in.readString();
        dealerType = in.readParcelable(DealerTypes.class.getClassLoader());
        contactInfo = in.readParcelable(ContactInfo.class.getClassLoader());
        agent = in.readParcelable(AgentInfo.class.getClassLoader());
        status = in.readParcelable(VideoFormStatus.class.getClassLoader());
        propertyInfo = in.readParcelable(PropertyInfo.class.getClassLoader());
        mergedVideo = in.readParcelable(MergedVideo.class.getClassLoader());
        emailData = in.readParcelable(EmailData.class.getClassLoader());
        releaseSigned = in.readInt() == 1;
        smsNotifyOn = in.readInt() == 1;
        seoCities = in.readString();
        title = in.readString();
        description = in.readString();
        published = in.readInt() == 1;
        opened = in.readInt() == 1;
        flagged = in.readInt() == 1;
        createdAt = in.readLong();
        agreementFilePath = in.readString();
        tempVideos = in.createTypedArrayList(TempVideo.CREATOR);
        address = in.readParcelable(AddressEntity.class.getClassLoader());
    }

    public String getFormId() {
        return formId;
    }

    public String getId() {
        return formId;
    }

    public String getVideoFormId() {
        return formId;
    }

    public int getDealerId() {
        return dealerId;
    }

    public DealerTypes getDealerType() {
        return dealerType;
    }

    public DealerTypes getFormType() {
        return dealerType;
    }

    public DealerTypes getType() {
        return dealerType;
    }

    public DealerTypes getVideoType() {
        return dealerType;
    }

    public void setDealerType(DealerTypes dealerType) {
        this.dealerType = dealerType;
    }

    public VideoFormStatus getStatus() {
        return status;
    }

    public VideoFormStatus getFormStatus() {
        return status;
    }

    public void setStatus(VideoFormStatus status) {
        this.status = status;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public ContactInfo getContact() {
        return contactInfo;
    }

    public ContactInfo getCustomer() {
        return contactInfo;
    }

    public ContactInfo getCustomerContact() {
        return contactInfo;
    }

    public ContactInfo getRecipientInfo() {
        return contactInfo;
    }

    public ContactInfo getRecipient() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setContact(ContactInfo contact) {
        this.contactInfo = contact;
    }

    public AgentInfo getAgent() {
        return agent;
    }

    public AgentInfo getAgentInfo() {
        return agent;
    }

    public AgentInfo getSenderInfo() {
        return agent;
    }

    public DealerTypes getOwner() {
        return dealerType;
    }

    public void setAgent(AgentInfo agent) {
        this.agent = agent;
    }

    public void setAgentInfo(AgentInfo agentInfo) {
        this.agent = agentInfo;
    }

    public void setSenderInfo(AgentInfo senderInfo) {
        this.agent = senderInfo;
    }

    public PropertyInfo getPropertyInfo() {
        return propertyInfo;
    }

    public void setPropertyInfo(PropertyInfo propertyInfo) {
        this.propertyInfo = propertyInfo;
    }

    public MergedVideo getVideo() {
        return getMergedVideo();
    }

    public MergedVideo getMergedVideo() {
        return mergedVideo;
    }

    public void setMergedVideo(MergedVideo mergedVideo) {
        this.mergedVideo = mergedVideo;
    }

    public EmailData getEmailData() {
        return emailData;
    }

    public void setEmailData(EmailData emailData) {
        this.emailData = emailData;
    }

    public ArrayList<TempVideo> getTempVideos() {
        return tempVideos;
    }

    public ArrayList<TempVideo> getClips() {
        return tempVideos;
    }

    public void setTempVideos(ArrayList<TempVideo> tempVideos) {
        this.tempVideos = tempVideos;
    }

    public AddressEntity getAddress() {
        return address;
    }

    public void setAddress(AddressEntity address) {
        this.address = address;
    }

    public boolean isReleaseSigned() {
        return releaseSigned;
    }

    public void setSigned(boolean signed) {
        this.releaseSigned = signed;
    }

    public boolean isSmsNotifyOn() {
        return smsNotifyOn;
    }

    public boolean isSmsEnabled() {
        return smsNotifyOn;
    }

    public void setSmsNotifyOn(boolean smsNotifyOn) {
        this.smsNotifyOn = smsNotifyOn;
    }

    public String getSeoCities() {
        return seoCities;
    }

    public String getTags() {
        return seoCities;
    }

    public void setSeoCities(String seoCities) {
        this.seoCities = seoCities;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** Published once its release is signed (video_form.is_release_signed, set when the signed agreement is mailed). */
    public boolean isPublished() {
        return releaseSigned;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getAgreementFilePath() {
        return agreementFilePath;
    }

    public String getAgreementPath() {
        return agreementFilePath;
    }

    public void setPdfPath(String pdfPath) {
        this.agreementFilePath = pdfPath;
    }

    /**
     * The signed form document of this form, "" when none was made yet.
     */
    public String getFormPath(Context context) {
        return agreementFilePath == null ? "" : agreementFilePath;
    }

    /**
     * The title to show: the form's own title, else the property address, else the customer's address,
     * else the form id.
     */
    public String getTitle(Context context) {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        if (propertyInfo != null && !TextUtils.isEmpty(propertyInfo.getAddress())) {
            return propertyInfo.getAddress();
        }
        if (contactInfo != null && !TextUtils.isEmpty(contactInfo.getAddress())) {
            return contactInfo.getAddress();
        }
        return formId == null ? "" : formId;
    }

    public String getName(Context context) {
        return getTitle(context);
    }

    public String getName() {
        return getTitle(null);
    }

    public String getYoutubeTitle(Context context) {
        return getTitle(context);
    }

    /**
     * The text of the agreement the customer signs (PdfReportCreator): the form's description,
     * else the property's, else "".
     */
    public String getAgreementText(Context context) {
        return getYoutubeDescription(context);
    }

    /** The form type, which also decides the camera (see DealerTypes.getFacing). */
    public DealerTypes getCameraSettings() {
        return dealerType;
    }

    /**
     * The form's description, else the property description, else "".
     */
    public String getYoutubeDescription(Context context) {
        if (!TextUtils.isEmpty(description)) {
            return description;
        }
        if (propertyInfo != null && !TextUtils.isEmpty(propertyInfo.getDescription())) {
            return propertyInfo.getDescription();
        }
        return "";
    }

    /**
     * YouTube privacy of the upload: published forms are public, others unlisted.
     */
    public String getPrivacyStatus() {
        return published ? "public" : "unlisted";
    }

    /**
     * The form's number (its id), as a pending text message names it (PendingSms.getNumber).
     */
    public String getNumber() {
        return formId;
    }

    public String getVideoPath() {
        return mergedVideo == null ? null : mergedVideo.getLocalPath();
    }

    public String getThumbnailPath() {
        return mergedVideo == null ? null : mergedVideo.getThumbnailLocalPath();
    }

    /**
     * The folder this form's files are kept in: the per-form folder under the app folder
     * (StorageHelper.getVideoFormFolder), named by the form id. Only the path; it is not created.
     */
    public java.io.File getVideoFolder() {
        return app.preferences.StorageHelper.getInstance(com.melrerix.videosuite.App.getContext())
                .getVideoFormFolder(formId);
    }

    public String getStreet() {
        return propertyInfo == null ? null : propertyInfo.getAddress();
    }

    public String getCity() {
        return propertyInfo == null ? null : propertyInfo.getCity();
    }

    public String getState() {
        return propertyInfo == null ? null : propertyInfo.getState();
    }

    public String getZipCode() {
        return propertyInfo == null ? null : propertyInfo.getZip();
    }

    /** The country of the property's postal address (address); null without one. */
    public String getCountry() {
        return address == null ? null : address.getCountry();
    }

    /** The latitude of the property (address); 0 without an address. */
    public double getLatitude() {
        return address == null ? 0 : address.getLatitude();
    }

    /** The longitude of the property (address); 0 without an address. */
    public double getLongitude() {
        return address == null ? 0 : address.getLongitude();
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getDuration() {
        return duration;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getVoiceOverPath() {
        return voiceOverPath;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dealerId);
        dest.writeString(formId);
        dest.writeParcelable(dealerType, flags);
        dest.writeParcelable(contactInfo, flags);
        dest.writeParcelable(agent, flags);
        dest.writeParcelable(status, flags);
        dest.writeParcelable(propertyInfo, flags);
        dest.writeParcelable(mergedVideo, flags);
        dest.writeParcelable(emailData, flags);
        dest.writeInt(releaseSigned ? 1 : 0);
        dest.writeInt(smsNotifyOn ? 1 : 0);
        dest.writeString(seoCities);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(published ? 1 : 0);
        dest.writeInt(opened ? 1 : 0);
        dest.writeInt(flagged ? 1 : 0);
        dest.writeLong(createdAt);
        dest.writeString(agreementFilePath);
        dest.writeTypedList(tempVideos);
        dest.writeParcelable(address, flags);
    }

    public static final Creator<VideoForm> CREATOR = new Creator<VideoForm>() {
        @Override
        public VideoForm createFromParcel(Parcel in) {
            return new VideoForm(in);
        }

        @Override
        public VideoForm[] newArray(int size) {
            return new VideoForm[size];
        }
    };
}
