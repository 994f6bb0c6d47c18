package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The inventory vehicle a form presents: model year, VIN, make, model, trim, condition, and the
 * local file of its picture.
 */
public class AddressEntity implements Parcelable {

    private int year;
    private String vin;
    private String make;
    private String imagePath;
    private String model;
    private String trim;
    private String condition;

    public AddressEntity(int year, String vin, String make, String imagePath, String model, String trim, String condition) {
        this.year = year;
        this.vin = vin;
        this.make = make;
        this.imagePath = imagePath;
        this.model = model;
        this.trim = trim;
        this.condition = condition;
    }

    protected AddressEntity(Parcel in) {
        year = in.readInt();
        vin = in.readString();
        make = in.readString();
        imagePath = in.readString();
        model = in.readString();
        trim = in.readString();
        condition = in.readString();
    }

    public int getYear() {
        return year;
    }

    public String getVin() {
        return vin;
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
        dest.writeInt(year);
        dest.writeString(vin);
        dest.writeString(make);
        dest.writeString(imagePath);
        dest.writeString(model);
        dest.writeString(trim);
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
