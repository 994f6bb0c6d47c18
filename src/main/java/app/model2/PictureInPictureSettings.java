/*
 * Holds one dealer's picture-in-picture switch and position as a Parcelable value. Each setting
 * has several getters that return the same field, and getPipCount turns the switch into a window
 * count.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dealer's picture-in-picture settings (table dealer_picture_in_picture_settings): whether PiP
 * is on and the corner position of the PiP window.
 */
public class PictureInPictureSettings implements Parcelable {

    private int dealerId;
    /**
     * Parcelled as the int 1 or 0, because the read side compares with 1.
     */
    private boolean turnedOn;
    /**
     * Stored and returned as given; this class assigns no meaning or range to the number.
     */
    private int pipPosition;

    public PictureInPictureSettings(int dealerId, boolean turnedOn, int pipPosition) {
        this.dealerId = dealerId;
        this.turnedOn = turnedOn;
        this.pipPosition = pipPosition;
    }

    protected PictureInPictureSettings(Parcel in) {
        dealerId = in.readInt();
        // Any value other than 1 reads as off, so the 1/0 written by writeToParcel is the only
        // encoding that brings true back.
        turnedOn = in.readInt() == 1;
        pipPosition = in.readInt();
    }

    public int getDealerId() {
        return dealerId;
    }

    public int getId() {
        return dealerId;
    }

    public boolean isTurnedOn() {
        return turnedOn;
    }

    public boolean isEnabled() {
        return turnedOn;
    }

    public boolean isPipEnabled() {
        return turnedOn;
    }

    public int getPipPosition() {
        return pipPosition;
    }

    public int getPosition() {
        return pipPosition;
    }

    /**
     * Number of PiP windows shown at once: one when turned on, none otherwise.
     */
    public int getPipCount() {
        // For example, turnedOn true gives 1 and false gives 0.
        return turnedOn ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dealerId);
        dest.writeInt(turnedOn ? 1 : 0);
        dest.writeInt(pipPosition);
    }

    /**
     * Android finds this field by name to recreate the settings from a Parcel.
     */
    public static final Creator<PictureInPictureSettings> CREATOR = new Creator<PictureInPictureSettings>() {
        @Override
        public PictureInPictureSettings createFromParcel(Parcel in) {
            return new PictureInPictureSettings(in);
        }

        @Override
        public PictureInPictureSettings[] newArray(int size) {
            return new PictureInPictureSettings[size];
        }
    };
}
