/*
 * Holds one coordinate pair and its address text as a value with no setters that can travel inside
 * Android Parcels; nothing checks that latitude and longitude are in range.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a property is: latitude, longitude and address.
 */
public class LocationInfo implements Parcelable {

    private double latitude;
    private double longitude;
    private String address;

    public LocationInfo(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /**
     * Reads the two doubles and then the address in the order writeToParcel writes them; changing
     * one side without the other misreads every value.
     */
    protected LocationInfo(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
    }

    /**
     * Lets Android recreate a LocationInfo from a Parcel by looking up this field's name.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
