/*
 * A small address-book entry passed between components as a Parcelable; its three strings are set
 * once and only read afterwards.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One contact of the device address book: its id, display name and phone number.
 */
public class ContactItem implements Parcelable {

    /**
     * The id is kept as the string it was given, not parsed.
     */
    private String id;
    private String name;
    private String phone;

    public ContactItem(String id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Reads id, name and phone in the same order writeToParcel writes them; any other order would
     * swap the values.
     */
    protected ContactItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
    }

    public static final Creator<ContactItem> CREATOR = new Creator<ContactItem>() {
        @Override
        public ContactItem createFromParcel(Parcel in) {
            return new ContactItem(in);
        }

        @Override
        public ContactItem[] newArray(int size) {
            return new ContactItem[size];
        }
    };
}
