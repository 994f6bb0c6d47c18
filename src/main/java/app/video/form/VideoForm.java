package app.video.form;

import java.util.ArrayList;

import app.contact.ContactItem;
import app.promo.PromoVideoItem;
import contact.ContactModel;
import headers.ItemHeader;
import model.EmailDataModel;

/**
 * A video form as the video-maker screens edit it (PromoVideoManager maps it to and from the
 * stored app.model2.VideoForm). Only the dealer id and the form id are set on construction; the
 * mapper fills the public fields.
 */
public class VideoForm {
    private final int dealerId;
    private final String id;

    public SettingsGroup status;
    public ItemHeader dealerType;
    public ContactItem contact;
    public ContactModel agent;
    public VideoLocation location;
    public VideoFormMergeInfo mergeInfo;
    public String title;
    public String description;
    public ArrayList<PromoVideoItem> promoVideos;
    public EmailDataModel emailData;
    public String videoPath;
    public String thumbnailPath;
    public long createdAt;
    public long updatedAt;
    public long duration;
    public String musicPath;
    public boolean published;
    public String voiceOverPath;
    public String templateId;
    public String language;

    public VideoForm(int dealerId, String id) {
        this.dealerId = dealerId;
        this.id = id;
    }

    /** The same form with the arguments in the session store's order: form id, then dealer id. */
    public VideoForm(String id, int dealerId) {
        this(dealerId, id);
    }

    public int getDealerId() {
        return dealerId;
    }

    public String getId() {
        return id;
    }

    public SettingsGroup getStatus() {
        return status;
    }

    public ItemHeader getDealerType() {
        return dealerType;
    }

    public ContactItem getContact() {
        return contact;
    }

    public ContactModel getAgent() {
        return agent;
    }

    public VideoLocation getLocation() {
        return location;
    }

    public void setLocation(VideoLocation location) {
        this.location = location;
    }

    public String getStreet() {
        return location == null ? null : location.getStreet();
    }

    public String getCity() {
        return location == null ? null : location.getCity();
    }

    public String getState() {
        return location == null ? null : location.getState();
    }

    public String getCountry() {
        return location == null ? null : location.getCountry();
    }

    public String getZipCode() {
        return location == null ? null : location.getZipCode();
    }

    public double getLatitude() {
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    public VideoFormMergeInfo getMergeInfo() {
        return mergeInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public EmailDataModel getEmailData() {
        return emailData;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public long getCreatedAt() {
        return createdAt;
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

    public boolean isPublished() {
        return published;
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

    /**
     * True when the form carries promo videos, so saving it also has to add or remove its promo
     * entry on the server.
     */
    public boolean isPromoVideo() {
        return promoVideos != null && !promoVideos.isEmpty();
    }

    // The names the form screens (app.presenter/app.videoform6.VideoFormPresenter,
    // app.auth.SignInPresenter, the forms list) use for the parts above.

    /** The form's status group (the status field). */
    public SettingsGroup getSettings() {
        return status;
    }

    public SettingsGroup getSettingsGroup() {
        return status;
    }

    public void setSettings(SettingsGroup settings) {
        this.status = settings;
    }

    /** Sets the status group, as the screens do with the repository's default group. */
    public void setDefaults(SettingsGroup settings) {
        this.status = settings;
    }

    /** The form type (the dealerType field). */
    public ItemHeader getItemHeader() {
        return dealerType;
    }

    public void setItemHeader(ItemHeader itemHeader) {
        this.dealerType = itemHeader;
    }

    /** The customer the form is for (the contact field). */
    public ContactItem getContactItem() {
        return contact;
    }

    public ContactItem getSecondaryContact() {
        return contact;
    }

    /** The sending agent (the agent field). */
    public ContactModel getContactModel() {
        return agent;
    }

    public ContactModel getPrimaryContact() {
        return agent;
    }

    /** True when the customer has a spouse (a spouse name), who signs the form as well. */
    public boolean hasSpouse() {
        return contact != null && contact.getSpouseName() != null && !contact.getSpouseName().trim().isEmpty();
    }

    public void setMergeInfo(VideoFormMergeInfo mergeInfo) {
        this.mergeInfo = mergeInfo;
    }

    /** The form's videos (the promoVideos list). */
    public ArrayList<PromoVideoItem> getVideos() {
        return promoVideos;
    }

    public ArrayList<PromoVideoItem> getPromoItems() {
        return promoVideos;
    }

    public ArrayList<PromoVideoItem> getPromoVideoItems() {
        return promoVideos;
    }

    /** The form's video file (the videoPath field). */
    public String getFilePath() {
        return videoPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    // The names the video form screen (app.presenter.VideoFormPresenter) and the forms list use.

    /** The property the form presents; the stored form (app.model2.VideoForm) keeps it too. */
    public app.model2.PropertyInfo propertyInfo;

    /** The form's SMS-notify switch (the stored form's is_sms_notify_on). */
    public boolean smsNotifyOn;

    /** The cities the video is tagged with for search (the stored form's seo_cities). */
    public String seoCities;

    public app.model2.PropertyInfo getProperty() {
        return propertyInfo;
    }

    public app.model2.PropertyInfo getPropertyInfo() {
        return propertyInfo;
    }

    /** True when the customer is to be notified by SMS on this device's send. */
    public boolean isSmsNotifyOn() {
        return smsNotifyOn;
    }

    public void setSmsNotifyOn(boolean smsNotifyOn) {
        this.smsNotifyOn = smsNotifyOn;
    }

    /**
     * True once the form's video has been made (its merge info holds a video, merged here or
     * uploaded under its key): the screen then opens it to review, with its recipient, sender and
     * property fields fixed. A stored form always has merge info (RealEstateDbHelper.findCategory's
     * placeholder), so its presence tells nothing.
     */
    public boolean isVideoMade() {
        return mergeInfo != null && (!android.text.TextUtils.isEmpty(mergeInfo.getVideoPath())
                || !android.text.TextUtils.isEmpty(mergeInfo.getVideoUrl()));
    }

    /** True when the form's email (recipient, subject, body) has been composed. */
    public boolean isSubmitted() {
        return emailData != null;
    }

    // The names the forms list (app.auth.SignInPresenter, signin.SignInPresenter) uses when it
    // resets a form to another type or decides where to open it.

    /** Whether the form was changed since it was last reset to a type. */
    public boolean edited;

    /** The chosen background-music track and its title; -1 and "" for none. */
    public int musicId = -1;
    public String musicTitle;

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    /** The form's cover image (the thumbnailPath field); null clears it. */
    public void setCover(String cover) {
        this.thumbnailPath = cover;
    }

    public int getMusicId() {
        return musicId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public String getMusicTitle() {
        return musicTitle;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    /**
     * True when a voice-over is recorded for the form: the narration goes with the property
     * details, so they have to be entered before the form opens.
     */
    public boolean isVoiceOverRequired() {
        return voiceOverPath != null && !voiceOverPath.isEmpty();
    }

    // The names the e-mail screen (app.email.EmailPresenter) and the form screen
    // (app.videoform6.VideoFormPresenter) use for the parts above.

    /** The form's videos (the promoVideos list). */
    public ArrayList<PromoVideoItem> getPhotos() {
        return promoVideos;
    }

    /** Where the property is (the location field). */
    public VideoLocation getVideoLocation() {
        return location;
    }

    /** The form type (the dealerType field). */
    public ItemHeader getVideoType() {
        return dealerType;
    }

    public void setEmailData(EmailDataModel emailData) {
        this.emailData = emailData;
    }

    /** The street address of the property; null without a location. */
    public String getAddress() {
        return location == null ? null : location.getStreet();
    }

    /** The region (state) of the property; null without a location. */
    public String getRegion() {
        return location == null ? null : location.getState();
    }
}
