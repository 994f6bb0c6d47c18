/*
 * Pairs a form id with a dealer id for a queued SMS and lets the pair pass through Parcels;
 * getFormId, getId and getNumber all return the same form id.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A form whose SMS notice has not been sent yet (table pending_sms, one row per form id).
 */
public class PendingSms implements Parcelable {

    private String formId;
    private int dealerId;

    public PendingSms(String formId, int dealerId) {
        this.formId = formId;
        this.dealerId = dealerId;
    }

    /**
     * Reads the form id string and then the dealer int, mirroring writeToParcel; the order must
     * match on both sides.
     */
    protected PendingSms(Parcel in) {
        formId = in.readString();
        dealerId = in.readInt();
    }

    public String getFormId() {
        return formId;
    }

    public String getId() {
        return formId;
    }

    public String getNumber() {
        return formId;
    }

    public int getDealerId() {
        return dealerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formId);
        dest.writeInt(dealerId);
    }

    /**
     * Android uses this field by name to rebuild a PendingSms from a Parcel.
     */
    public static final Creator<PendingSms> CREATOR = new Creator<PendingSms>() {
        @Override
        public PendingSms createFromParcel(Parcel in) {
            return new PendingSms(in);
        }

        @Override
        public PendingSms[] newArray(int size) {
            return new PendingSms[size];
        }
    };
}
