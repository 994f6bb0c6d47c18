package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * The type of a form (what is being presented), by type id; 0 is no type. The known types are
 * listed by getAll().
 */
public class DealerTypes implements Parcelable {

    public int type;

    /**
     * Type ids in display order: the three form types 1..3 (see PromoVideoManager.TYPE_*_PROMO).
     */
    private static final int[] TYPE_IDS = {1, 2, 3};

    /**
     * Every known type, in display order.
     */
    public static ArrayList<DealerTypes> getAll() {
        ArrayList<DealerTypes> all = new ArrayList<>();
        for (int id : TYPE_IDS) {
            all.add(new DealerTypes(id));
        }
        return all;
    }

    public DealerTypes(int type) {
        this.type = type;
    }

    protected DealerTypes(Parcel in) {
        type = in.readInt();
    }

    public int getType() {
        return type;
    }

    public int getTypeId() {
        return type;
    }

    public int getId() {
        return type;
    }

    public int getCode() {
        return type;
    }

    /**
     * The camera a form of this type is recorded with: type 2 (PromoVideoManager.TYPE_TWO_PROMO)
     * is recorded with the front camera, as app.presenter.VideoFormPresenter does.
     */
    public int getFacing() {
        return type;
    }

    /**
     * The display name, by the hub's entry for the type: 1 the property video, 2 the social video,
     * 3 the YouTube video, 4 the wizard's slide show (as its upload screen titles it); another id keeps its number.
     */
    public String getTitle() {
        switch (type) {
            case 1: return "Property video";
            case 2: return "Social video";
            case 3: return "YouTube video";
            case 4: return "Property slideshow";
            default: return String.valueOf(type);
        }
    }

    public String getName() {
        return getTitle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    public static final Creator<DealerTypes> CREATOR = new Creator<DealerTypes>() {
        @Override
        public DealerTypes createFromParcel(Parcel in) {
            return new DealerTypes(in);
        }

        @Override
        public DealerTypes[] newArray(int size) {
            return new DealerTypes[size];
        }
    };
}
