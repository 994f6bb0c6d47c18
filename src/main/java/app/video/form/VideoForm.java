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
}
