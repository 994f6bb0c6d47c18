/*
 * Holds the state of one form's merged video, from the local file through the YouTube upload to
 * the social posts, and moves it between Android components through Parcel. The one-argument
 * constructor creates a blank record, and the eleven-argument one defaults the Facebook-cancel
 * flag to false; both end in the twelve-argument constructor. Many getters and setters are other
 * names for the same field, so a change through one name is seen through all of them;
 * setVideoFormId, setYoutubeVideoId and setRemoteId all write youtubeVideoId. writeToParcel and
 * the Parcel constructor must list the fields in the same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import java.io.File;

/**
 * The merged video of one form (table merged_video, one row per form id): local file and
 * thumbnails, creation time (ms since the epoch), YouTube id/url and view count, upload progress
 * and the social post links.
 */
public class MergedVideo implements Parcelable {

    /**
     * Identifies the row; getFormId, getVideoFormId and getFormName all return it, and no setter
     * changes it.
     */
    private String formId;
    private String localPath;
    private String thumbnailLocalPath;
    private String thumbnailRemotePath;
    /**
     * Read through getViewsCounter or getViewCount and written only through setViewCount; nothing
     * here increments it.
     */
    private int viewsCounter;
    private long createdDate;
    /**
     * Shared by the YouTube id, the remote id and the slide-show landing key: whichever of
     * setYoutubeVideoId, setRemoteId or setVideoFormId is called last decides the value.
     */
    private String youtubeVideoId;
    private String youtubeVideoUrl;
    /**
     * Holds whatever setProgress last stored, with no range enforced here; reset sets it back to
     * 0.
     */
    private int uploadProgress;
    private String facebookPostUrl;
    private String twitterPostUrl;
    /**
     * Kept as a boolean here but parcelled as the int 1 or 0.
     */
    private boolean facebookShareCancelled;

    /**
     * An empty record for the form: nothing merged or uploaded yet.
     */
    public MergedVideo(String formId) {
        // Empty strings and zeros, not nulls, so getters on a fresh record return "" and callers
        // can test emptiness without a null check; createdDate starts at 0.
        this(formId, "", "", "", 0, 0L, "", "", 0, "", "");
    }

    public MergedVideo(String formId, String localPath, String thumbnailLocalPath, String thumbnailRemotePath, int viewsCounter, long createdDate,
                       String youtubeVideoId, String youtubeVideoUrl, int uploadProgress, String facebookPostUrl, String twitterPostUrl) {
        // Passes false, so a record built without the flag starts with the Facebook share not
        // cancelled.
        this(formId, localPath, thumbnailLocalPath, thumbnailRemotePath, viewsCounter, createdDate, youtubeVideoId, youtubeVideoUrl,
                uploadProgress, facebookPostUrl, twitterPostUrl, false);
    }

    public MergedVideo(String formId, String localPath, String thumbnailLocalPath, String thumbnailRemotePath, int viewsCounter, long createdDate, String youtubeVideoId, String youtubeVideoUrl, int uploadProgress, String facebookPostUrl, String twitterPostUrl, boolean facebookShareCancelled) {
        this.formId = formId;
        this.localPath = localPath;
        this.thumbnailLocalPath = thumbnailLocalPath;
        this.thumbnailRemotePath = thumbnailRemotePath;
        this.viewsCounter = viewsCounter;
        this.createdDate = createdDate;
        this.youtubeVideoId = youtubeVideoId;
        this.youtubeVideoUrl = youtubeVideoUrl;
        this.uploadProgress = uploadProgress;
        this.facebookPostUrl = facebookPostUrl;
        this.twitterPostUrl = twitterPostUrl;
        this.facebookShareCancelled = facebookShareCancelled;
    }

    protected MergedVideo(Parcel in) {
        formId = in.readString();
        localPath = in.readString();
        thumbnailLocalPath = in.readString();
        thumbnailRemotePath = in.readString();
        viewsCounter = in.readInt();
        createdDate = in.readLong();
        youtubeVideoId = in.readString();
        youtubeVideoUrl = in.readString();
        uploadProgress = in.readInt();
        facebookPostUrl = in.readString();
        twitterPostUrl = in.readString();
        // Only exactly 1 maps to true, which matches the 1/0 encoding in writeToParcel.
        facebookShareCancelled = in.readInt() == 1;
    }

    public String getFormId() {
        return formId;
    }

    public String getVideoFormId() {
        return formId;
    }

    public String getFormName() {
        return formId;
    }

    /**
     * The slide-show upload's landing key (PropertySlideshowUploader.VideoFormUpdater), kept as the video's remote id,
     * where the real-video landing upload keeps its key; the row stays under its form.
     */
    public void setVideoFormId(String key) {
        this.youtubeVideoId = key;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getFilePath() {
        return localPath;
    }

    public String getPath() {
        return localPath;
    }

    public String getVideoPath() {
        return localPath;
    }

    public void setFilePath(String localPath) {
        this.localPath = localPath;
    }

    public String getThumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public String getImagePath() {
        return thumbnailLocalPath;
    }

    public void setThumbnailPath(String thumbnailLocalPath) {
        this.thumbnailLocalPath = thumbnailLocalPath;
    }

    public String getThumbnailRemotePath() {
        return thumbnailRemotePath;
    }

    public String getThumbnailUrl() {
        return thumbnailRemotePath;
    }

    public String getPreviewUrl() {
        return thumbnailRemotePath;
    }

    public void setThumbnailUrl(String thumbnailRemotePath) {
        this.thumbnailRemotePath = thumbnailRemotePath;
    }

    public int getViewsCounter() {
        return viewsCounter;
    }

    public int getViewCount() {
        return viewsCounter;
    }

    public void setViewCount(int viewCount) {
        this.viewsCounter = viewCount;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public long getMergedDate() {
        return createdDate;
    }

    public long getTimestamp() {
        return createdDate;
    }

    public String getYoutubeVideoId() {
        return youtubeVideoId;
    }

    public String getYoutubeId() {
        return youtubeVideoId;
    }

    public String getVideoId() {
        return youtubeVideoId;
    }

    public void setYoutubeVideoId(String youtubeVideoId) {
        this.youtubeVideoId = youtubeVideoId;
    }

    public void setRemoteId(String remoteId) {
        this.youtubeVideoId = remoteId;
    }

    public String getYoutubeVideoUrl() {
        return youtubeVideoUrl;
    }

    public String getUrl() {
        return youtubeVideoUrl;
    }

    public String getLink() {
        return youtubeVideoUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeVideoUrl = youtubeUrl;
    }

    public void setUrl(String url) {
        this.youtubeVideoUrl = url;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public int getProgress() {
        return uploadProgress;
    }

    public void setProgress(int progress) {
        this.uploadProgress = progress;
    }

    public String getFacebookPostUrl() {
        return facebookPostUrl;
    }

    public String getTwitterPostUrl() {
        return twitterPostUrl;
    }

    public boolean isFacebookShareCancelled() {
        return facebookShareCancelled;
    }

    public void setCanceled(boolean canceled) {
        this.facebookShareCancelled = canceled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formId);
        dest.writeString(localPath);
        dest.writeString(thumbnailLocalPath);
        dest.writeString(thumbnailRemotePath);
        dest.writeInt(viewsCounter);
        dest.writeLong(createdDate);
        dest.writeString(youtubeVideoId);
        dest.writeString(youtubeVideoUrl);
        dest.writeInt(uploadProgress);
        dest.writeString(facebookPostUrl);
        dest.writeString(twitterPostUrl);
        // The flag goes out as the last value, 1 for cancelled and 0 otherwise, and the Parcel
        // constructor reads it last.
        dest.writeInt(facebookShareCancelled ? 1 : 0);
    }

    /**
     * Android finds this field by name when unparcelling a MergedVideo, for example from an Intent
     * extra.
     */
    public static final Creator<MergedVideo> CREATOR = new Creator<MergedVideo>() {
        @Override
        public MergedVideo createFromParcel(Parcel in) {
            return new MergedVideo(in);
        }

        @Override
        public MergedVideo[] newArray(int size) {
            return new MergedVideo[size];
        }
    };

    /** Clears the upload progress this copy holds. */
    public void reset() {
        // Only the progress changes; paths, ids, URLs, counts and the cancel flag keep their
        // values.
        uploadProgress = 0;
    }
}
