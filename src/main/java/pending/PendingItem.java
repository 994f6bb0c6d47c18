package pending;

/**
 * A voice over waiting to be uploaded: its file, where it starts and ends in the video, and the
 * two values stored with it in the clip-position columns of app.model2.TempVoiceOver (read here as
 * duration and volume, or as start and end position).
 */
public class PendingItem {
    private final int id;
    private final String path;
    private final int startTime;
    private final int endTime;
    private final int duration;
    private final int volume;

    public PendingItem(int id, String path, int startTime, int endTime, int duration, int volume) {
        this.id = id;
        this.path = path;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.volume = volume;
    }

    /**
     * A new recording, not stored yet (id -1).
     */
    public PendingItem(String filePath, int startTime, int endTime, int startPosition, int endPosition) {
        this(-1, filePath, startTime, endTime, startPosition, endPosition);
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getVolume() {
        return volume;
    }

    public String getFilePath() {
        return path;
    }

    public int getStartPosition() {
        return duration;
    }

    public int getEndPosition() {
        return volume;
    }
}
