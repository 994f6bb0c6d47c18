/*
 * Carries either a vehicle description or a postal address with coordinates, chosen by the
 * constructor, and the other group of fields stays null or zero. It is passed between components
 * as a Parcelable. The picture path is the one field that can change after construction.
 */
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
    /**
     * Both setImagePath and setFilePath write this field.
     */
    private String imagePath;
    private String model;
    private String trim;
    private String condition;
    // The postal address and coordinates of the property (the form screens' location).
    private String street;
    private String city;
    private String state;
    private String country;
    private String zipCode;
    private double latitude;
    /**
     * Reads 0.0 when the vehicle constructor was used.
     */
    private double longitude;

    /**
     * The address fields stay null and the coordinates 0.0 with this constructor.
     */
    public AddressEntity(int year, String vin, String make, String imagePath, String model, String trim, String condition) {
        this.year = year;
        this.vin = vin;
        this.make = make;
        this.imagePath = imagePath;
        this.model = model;
        this.trim = trim;
        this.condition = condition;
    }

    /**
     * The postal address and coordinates of the property, as app.promo.video.PromoVideoManager
     * builds them from a form's location.
     */
    public AddressEntity(String street, String city, String state, String country, String zipCode, double latitude,
                         double longitude) {
        // The vehicle fields stay null here and the year stays 0.
        this.street = street;
        this.city = city;
        this.state = state;
        this.country = country;
        this.zipCode = zipCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads the fourteen values in writeToParcel's order; zipCode travels as the raw string, so
     * getZipCode parses it again after each unparcel.
     */
    protected AddressEntity(Parcel in) {
        year = in.readInt();
        vin = in.readString();
        make = in.readString();
        imagePath = in.readString();
        model = in.readString();
        trim = in.readString();
        condition = in.readString();
        street = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        zipCode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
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

    /**
     * Has the same effect as setImagePath.
     */
    public void setFilePath(String filePath) {
        this.imagePath = filePath;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    /** The zip code as a number, 0 when it is unset or not a number. */
    public int getZipCode() {
        try {
            // Trims before parsing, so " 90210 " gives 90210, while null gives 0 without any
            // parsing.
            return zipCode == null ? 0 : Integer.parseInt(zipCode.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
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
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        // Written as the raw string, so leading zeros as in "02134" are kept across the Parcel
        // even though getZipCode returns 2134.
        dest.writeString(zipCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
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
