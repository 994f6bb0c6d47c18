package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The processing status of a form, by status id: 0 is a draft; higher ids mark later stages.
 */
public class VideoFormStatus implements Parcelable {

    public int type;

    public VideoFormStatus(int type) {
        this.type = type;
    }

    protected VideoFormStatus(Parcel in) {
        type = in.readInt();
    }

    public int getType() {
        return type;
    }

    public int getStatusId() {
        return type;
    }

    public int getValue() {
        return type;
    }

    public int getCode() {
        return type;
    }

    public String getTitle() {
        return String.valueOf(type);
    }

    public String getName() {
        return getTitle();
    }

    public String getSubtitle() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    public static final Creator<VideoFormStatus> CREATOR = new Creator<VideoFormStatus>() {
        @Override
        public VideoFormStatus createFromParcel(Parcel in) {
            return new VideoFormStatus(in);
        }

        @Override
        public VideoFormStatus[] newArray(int size) {
            return new VideoFormStatus[size];
        }
    };
}
