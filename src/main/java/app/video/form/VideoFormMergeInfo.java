package app.video.form;

/**
 * The merged video of a form as the form screens see it: the same values as the stored
 * app.model2.MergedVideo (table merged_video), in its order: form id, local video file, local and
 * remote thumbnail, view count, merge time (ms since the epoch), YouTube id and link, upload
 * progress, and the Facebook and Twitter post links.
 */
public class VideoFormMergeInfo {
    private final String formId;
    private final String videoPath;
    private final String thumbnailLocalPath;
    private final String thumbnailRemotePath;
    private final int viewCount;
    private final long mergedDate;
    private final String youtubeVideoId;
    private final String link;
    private final int progress;
    private final String facebookPostUrl;
    private final String twitterPostUrl;
    private String email;

    public VideoFormMergeInfo(String formId, String videoPath, String thumbnailLocalPath, String thumbnailRemotePath,
                              int viewCount, long mergedDate, String youtubeVideoId, String link, int progress,
                              String facebookPostUrl, String twitterPostUrl) {
        this.formId = formId;
        this.videoPath = videoPath;
        this.thumbnailLocalPath = thumbnailLocalPath;
        this.thumbnailRemotePath = thumbnailRemotePath;
        this.viewCount = viewCount;
        this.mergedDate = mergedDate;
        this.youtubeVideoId = youtubeVideoId;
        this.link = link;
        this.progress = progress;
        this.facebookPostUrl = facebookPostUrl;
        this.twitterPostUrl = twitterPostUrl;
    }

    public String getFormId() {
        return formId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** The key the uploaded video is played by (PlayVideoActivity): the landing key its upload stored. */
    public String getVideoUrl() {
        return youtubeVideoId;
    }

    public String getThumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public String getThumbnailRemotePath() {
        return thumbnailRemotePath;
    }

    /** The uploaded thumbnail, as the forms list loads it for a preview. */
    public String getPreviewUrl() {
        return thumbnailRemotePath;
    }

    public int getViewCount() {
        return viewCount;
    }

    public long getMergedDate() {
        return mergedDate;
    }

    public String getYoutubeVideoId() {
        return youtubeVideoId;
    }

    /** The YouTube link of the uploaded video. */
    public String getLink() {
        return link;
    }

    public int getProgress() {
        return progress;
    }

    public String getFacebookPostUrl() {
        return facebookPostUrl;
    }

    public String getTwitterPostUrl() {
        return twitterPostUrl;
    }

    /** The e-mail address the merged video is to be sent to; null when none was set. */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
