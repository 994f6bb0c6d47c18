package app.video.form;

/**
 * The merged video of a form: the output files of the merge (video, mixed audio, intro, outro,
 * watermark), the cut in the source (ms), the frame size and the length (ms).
 */
public class VideoFormMergeInfo {
    private final String formId;
    private final String videoPath;
    private final String audioPath;
    private final String introPath;
    private final String outroPath;
    private final String watermarkPath;
    private final long startTime;
    private final long endTime;
    private final int width;
    private final int height;
    private final long duration;

    public VideoFormMergeInfo(String formId, String videoPath, String audioPath, String introPath, String outroPath,
                              String watermarkPath, long startTime, long endTime, int width, int height, long duration) {
        this.formId = formId;
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.introPath = introPath;
        this.outroPath = outroPath;
        this.watermarkPath = watermarkPath;
        this.startTime = startTime;
        this.endTime = endTime;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public String getFormId() {
        return formId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** Where the merged video is played from: its local file. */
    public String getVideoUrl() {
        return videoPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getIntroPath() {
        return introPath;
    }

    public String getOutroPath() {
        return outroPath;
    }

    public String getWatermarkPath() {
        return watermarkPath;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }
}
