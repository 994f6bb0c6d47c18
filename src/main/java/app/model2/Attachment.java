/*
 * One PiP clip with the span it covers, given both in merged-video milliseconds and in clip
 * positions. Several getters alias the same fields, getDuration and getName derive values, and the
 * Parcel constructor mirrors writeToParcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import java.io.File;

/**
 * One picture-in-picture video of a form (table temp_pip_video): its file and where it plays, as a
 * time span of the merged video (ms) and the clip positions it spans.
 */
public class Attachment implements Parcelable {

    /**
     * -1 marks a clip that has no stored row yet.
     */
    private int id;
    private String videoLocalPath;
    private int startFromVideoTime;
    private int stopOnVideoTime;
    private int startFromClipPosition;
    /**
     * The clip positions bound the span by clip index rather than by time.
     */
    private int stopOnClipPosition;

    public Attachment(int id, String videoLocalPath, int startFromVideoTime, int stopOnVideoTime, int startFromClipPosition, int stopOnClipPosition) {
        this.id = id;
        this.videoLocalPath = videoLocalPath;
        this.startFromVideoTime = startFromVideoTime;
        this.stopOnVideoTime = stopOnVideoTime;
        this.startFromClipPosition = startFromClipPosition;
        this.stopOnClipPosition = stopOnClipPosition;
    }

    /**
     * A PiP video not stored yet (no row id).
     */
    public Attachment(String videoLocalPath, int startFromVideoTime, int stopOnVideoTime, int startFromClipPosition, int stopOnClipPosition) {
        // Passes -1 as the id, so getId returns -1 until the object is rebuilt with a row id.
        this(-1, videoLocalPath, startFromVideoTime, stopOnVideoTime, startFromClipPosition, stopOnClipPosition);
    }

    /**
     * Reads the six values in the order writeToParcel writes them.
     */
    protected Attachment(Parcel in) {
        id = in.readInt();
        videoLocalPath = in.readString();
        startFromVideoTime = in.readInt();
        stopOnVideoTime = in.readInt();
        startFromClipPosition = in.readInt();
        stopOnClipPosition = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public String getPath() {
        return videoLocalPath;
    }

    public String getFilePath() {
        return videoLocalPath;
    }

    /**
     * Only the path can change after construction; the times and positions are fixed.
     */
    public void setFilePath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public int getStartFromVideoTime() {
        return startFromVideoTime;
    }

    /**
     * getStartTime and getEndTime return the same fields as the longer-named getters.
     */
    public int getStartTime() {
        return startFromVideoTime;
    }

    public int getStopOnVideoTime() {
        return stopOnVideoTime;
    }

    public int getEndTime() {
        return stopOnVideoTime;
    }

    public int getStartFromClipPosition() {
        return startFromClipPosition;
    }

    public int getFromClip() {
        return startFromClipPosition;
    }

    public int getStopOnClipPosition() {
        return stopOnClipPosition;
    }

    public int getToClip() {
        return stopOnClipPosition;
    }

    public int getDuration() {
        // Milliseconds between the two times, e.g. start 2000 and stop 5500 give 3500; the result
        // is not clamped, so a stop before the start yields a negative value.
        return stopOnVideoTime - startFromVideoTime;
    }

    public String getName() {
        // Only the last path element, e.g. "clips/pip_1.mp4" gives "pip_1.mp4"; null or "" yields
        // "" without building a File.
        return TextUtils.isEmpty(videoLocalPath) ? "" : new File(videoLocalPath).getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(videoLocalPath);
        dest.writeInt(startFromVideoTime);
        dest.writeInt(stopOnVideoTime);
        dest.writeInt(startFromClipPosition);
        dest.writeInt(stopOnClipPosition);
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
