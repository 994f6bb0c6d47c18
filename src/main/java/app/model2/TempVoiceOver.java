/*
 * Holds a voice-over's audio path and placement as values fixed by a constructor, with no setters.
 * Several getters return the same field under other names, and getDuration derives the length from
 * the two video times. writeToParcel and the Parcel constructor move the six fields in one fixed
 * order, so instances can pass between Android components through CREATOR.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recorded voice-over of a form (table temp_voice_over): its audio file and where it plays, as
 * a time span of the merged video (ms) and the clip positions it spans.
 */
public class TempVoiceOver implements Parcelable {

    /**
     * Row id; the five-argument constructor sets -1 for a voice-over that has no row yet.
     */
    private int id;
    private String voiceOverLocalPath;
    /**
     * Offset into the merged video where the audio starts, in ms; getStartTime and getDelay return
     * the same value.
     */
    private int startFromVideoTime;
    /**
     * Offset where the audio stops, in ms; getEndTime returns the same value.
     */
    private int stopOnVideoTime;
    /**
     * Clip positions the span starts and stops on; getFromClip and getToClip return the same
     * values as the two long-named getters.
     */
    private int startFromClipPosition;
    private int stopOnClipPosition;

    public TempVoiceOver(int id, String voiceOverLocalPath, int startFromVideoTime, int stopOnVideoTime, int startFromClipPosition, int stopOnClipPosition) {
        this.id = id;
        this.voiceOverLocalPath = voiceOverLocalPath;
        this.startFromVideoTime = startFromVideoTime;
        this.stopOnVideoTime = stopOnVideoTime;
        this.startFromClipPosition = startFromClipPosition;
        this.stopOnClipPosition = stopOnClipPosition;
    }

    /**
     * A voice-over not stored yet (no row id).
     */
    public TempVoiceOver(String voiceOverLocalPath, int startFromVideoTime, int stopOnVideoTime, int startFromClipPosition, int stopOnClipPosition) {
        this(-1, voiceOverLocalPath, startFromVideoTime, stopOnVideoTime, startFromClipPosition, stopOnClipPosition);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, path, start time, stop
     * time, start clip, stop clip. Changing one side without the other shifts every later value.
     */
    protected TempVoiceOver(Parcel in) {
        id = in.readInt();
        voiceOverLocalPath = in.readString();
        startFromVideoTime = in.readInt();
        stopOnVideoTime = in.readInt();
        startFromClipPosition = in.readInt();
        stopOnClipPosition = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getVoiceOverLocalPath() {
        return voiceOverLocalPath;
    }

    public String getPath() {
        return voiceOverLocalPath;
    }

    public String getFilePath() {
        return voiceOverLocalPath;
    }

    public int getStartFromVideoTime() {
        return startFromVideoTime;
    }

    public int getStartTime() {
        return startFromVideoTime;
    }

    public int getDelay() {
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

    /**
     * Length of the span in ms, taken from the two video times: start 2000 and stop 5500 give
     * 3500. A stop earlier than the start yields a negative length.
     */
    public int getDuration() {
        return stopOnVideoTime - startFromVideoTime;
    }

    @Override
    public int describeContents() {
        // Only ints and a string are written, with no file descriptors, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(voiceOverLocalPath);
        dest.writeInt(startFromVideoTime);
        dest.writeInt(stopOnVideoTime);
        dest.writeInt(startFromClipPosition);
        dest.writeInt(stopOnClipPosition);
    }

    /**
     * Parcel readers such as readParcelable and createTypedArrayList rebuild instances through
     * this field, which Android looks up by the name CREATOR.
     */
    public static final Creator<TempVoiceOver> CREATOR = new Creator<TempVoiceOver>() {
        @Override
        public TempVoiceOver createFromParcel(Parcel in) {
            return new TempVoiceOver(in);
        }

        @Override
        public TempVoiceOver[] newArray(int size) {
            return new TempVoiceOver[size];
        }
    };
}
