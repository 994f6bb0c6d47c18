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

    /**
     * The status as the forms list names it, by the stage each id marks in the merge, upload, email
     * and SMS steps; an id with no known stage keeps its number.
     */
    public String getTitle() {
        switch (type) {
            case 0: return "Draft";
            case 1: return "Ready to merge";
            case 2: return "Merging";
            case 4: return "Waiting for upload";
            case 5: return "Uploading";
            case 6: return "Uploaded";
            case 7: return "Not uploaded";
            case 8: return "Email sent";
            case 9: return "Waiting to merge";
            case 10: return "SMS sent";
            case 11: return "Email and SMS sent";
            case 12: return "Uploaded to YouTube";
            case 13: return "Email not sent";
            case 14: return "Ready to upload";
            case 15: return "Uploading slideshow";
            default: return String.valueOf(type);
        }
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
