/*
 * Wraps a numeric source id as a Parcelable and builds the list of known sources from a fixed id
 * array, one new object per id in array order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Where a message template is used (e-mail, SMS ...), by source id. The known sources are listed
 * by getAll().
 */
public class MessageSource implements Parcelable {

    private int id;

    /**
     * Source ids in display order: 1 e-mail, 2 SMS.
     */
    private static final int[] SOURCE_IDS = {1, 2};

    /**
     * Returns a fresh list on each call, here holding ids 1 and 2, so a caller may modify it
     * without affecting later calls.
     */
    public static ArrayList<MessageSource> getAll() {
        ArrayList<MessageSource> all = new ArrayList<>();
        for (int id : SOURCE_IDS) {
            all.add(new MessageSource(id));
        }
        return all;
    }

    public MessageSource(int id) {
        this.id = id;
    }

    protected MessageSource(Parcel in) {
        id = in.readInt();
    }

    public int getId() {
        return id;
    }

    /**
     * No display text is kept; the name is the id as text, for example "2" for source 2.
     */
    public String getName() {
        return String.valueOf(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }

    public static final Creator<MessageSource> CREATOR = new Creator<MessageSource>() {
        @Override
        public MessageSource createFromParcel(Parcel in) {
            return new MessageSource(in);
        }

        @Override
        public MessageSource[] newArray(int size) {
            return new MessageSource[size];
        }
    };
}
