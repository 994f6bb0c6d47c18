package media;

import java.io.File;

/**
 * One recorded PiP clip as the presenters see it: the domain mirror of app.model2.Attachment
 * (row id, file path, its start and end in the main video, and its start and end positions in the
 * clip itself, all in ms). An id of -1 marks a clip not stored yet.
 */
public class MediaClip {
    private final int id;
    private final String path;
    private final int startTime;
    private final int endTime;
    private final int startPosition;
    private final int endPosition;

    public MediaClip(int id, String path, int startTime, int endTime, int startPosition, int endPosition) {
        this.id = id;
        this.path = path;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public MediaClip(String path, int startTime, int endTime, int startPosition, int endPosition) {
        this(-1, path, startTime, endTime, startPosition, endPosition);
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    /** The file name of the clip, or "" without a path. */
    public String getName() {
        return path == null || path.isEmpty() ? "" : new File(path).getName();
    }

    public String getTitle() {
        return getName();
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getDuration() {
        return endTime - startTime;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }
}
