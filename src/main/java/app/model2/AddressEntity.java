package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The inventory item a form presents (e.g. a listed vehicle): VIN, year, make, model, condition,
 * and the local file of its picture.
 */
public class AddressEntity implements Parcelable {

    private int id;
    private String vin;
    private String year;
    private String imagePath;
    private String make;
    private String model;
    private String condition;

    public AddressEntity(int id, String vin, String year, String imagePath, String make, String model, String condition) {
        this.id = id;
        this.vin = vin;
        this.year = year;
        this.imagePath = imagePath;
        this.make = make;
        this.model = model;
        this.condition = condition;
    }

    protected AddressEntity(Parcel in) {
        id = in.readInt();
        vin = in.readString();
        year = in.readString();
        imagePath = in.readString();
        make = in.readString();
        model = in.readString();
        condition = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getVin() {
        return vin;
    }

    public String getYear() {
        return year;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getCondition() {
        return condition;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setFilePath(String filePath) {
        this.imagePath = filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(vin);
        dest.writeString(year);
        dest.writeString(imagePath);
        dest.writeString(make);
        dest.writeString(model);
        dest.writeString(condition);
    }

    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel in) {
            return new AddressEntity(in);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };
}
