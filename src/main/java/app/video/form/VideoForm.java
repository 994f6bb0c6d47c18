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
}
