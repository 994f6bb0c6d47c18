/*
 * Holds the facts of one listed property and lets them travel through Parcels. Numeric facts are
 * floats, except the year built, and text facts are strings that may be null. Most accessors are
 * other names for a single field. A second set, named after the property form and the video form
 * screens, reads and writes the same fields under other names, so getCountry returns the price and
 * setZipCode writes the bedrooms. writeToParcel and the Parcel constructor must keep the fifteen
 * fields in the same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The property a form presents (table video_form_property_info): price, bedrooms, bathrooms,
 * approximate square footage, lot size, year built, type, MLS number, description, SEO text,
 * address and thumbnail.
 */
public class PropertyInfo implements Parcelable {

    private float price;
    private float beds;
    private float baths;
    private float approx;
    private float lotSize;
    private int yearBuilt;
    private String type;
    private String mls;
    /**
     * May be null; getDescription turns null into "", while setDescription and writeToParcel keep
     * null as it is.
     */
    private String description;
    /**
     * Holds the SEO text; getSeo, getCities and getSummary all read it, and setSummary writes it.
     */
    private String seo;
    private String address;
    private String city;
    private String state;
    private String zip;
    private String thumbnail;

    public PropertyInfo(float price, float beds, float baths, float approx, float lotSize, int yearBuilt, String type, String mls, String description, String seo, String address, String city, String state, String zip, String thumbnail) {
        this.price = price;
        this.beds = beds;
        this.baths = baths;
        this.approx = approx;
        this.lotSize = lotSize;
        this.yearBuilt = yearBuilt;
        this.type = type;
        this.mls = mls;
        this.description = description;
        this.seo = seo;
        this.address = address;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.thumbnail = thumbnail;
    }

    /**
     * Reads five floats, one int and nine strings in the order writeToParcel uses; any mismatch
     * shifts all later fields.
     */
    protected PropertyInfo(Parcel in) {
        price = in.readFloat();
        beds = in.readFloat();
        baths = in.readFloat();
        approx = in.readFloat();
        lotSize = in.readFloat();
        yearBuilt = in.readInt();
        type = in.readString();
        mls = in.readString();
        description = in.readString();
        seo = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
        thumbnail = in.readString();
    }

    public float getPrice() {
        return price;
    }

    public float getBeds() {
        return beds;
    }

    public float getBedroomsCount() {
        return beds;
    }

    public float getBaths() {
        return baths;
    }

    public float getBathroomsCount() {
        return baths;
    }

    public float getBathrooms() {
        return baths;
    }

    public float getApprox() {
        return approx;
    }

    public float getSquareFeet() {
        return approx;
    }

    public float getSquareFootage() {
        return approx;
    }

    public float getArea() {
        return approx;
    }

    public float getLotSize() {
        return lotSize;
    }

    public int getYearBuilt() {
        return yearBuilt;
    }

    public String getType() {
        return type;
    }

    public String getPropertyType() {
        return type;
    }

    public String getMls() {
        return mls;
    }

    public String getMlsId() {
        return mls;
    }

    /** Never null: a form saved without a description has none, and callers use the text as it is. */
    public String getDescription() {
        return description == null ? "" : description;
    }

    /** The second text of the description step: its SEO cities. */
    public String getSummary() {
        return seo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSummary(String summary) {
        this.seo = summary;
    }

    public String getSeo() {
        return seo;
    }

    public String getCities() {
        return seo;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getZipCode() {
        return zip;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImgThumbnail() {
        return thumbnail;
    }

    public String getImageUrl() {
        return thumbnail;
    }

    public int getRooms() {
        // Casting drops the fraction, so a count of 2.5 beds gives 2 rooms.
        return (int) beds;
    }

    // The property form's names (app.customer.add.VideoDetailsPresenter with PropertyFormContract):
    // its eight fields are read back in the stored order of the numbers and codes above: price,
    // bedrooms, bathrooms, approximate square footage, lot size, year built, type, MLS number.

    public String getCountry() {
        // Returns the price as float text, for example 250000.0f gives "250000.0"; a price of ten
        // million or more comes out in exponent form, such as "1.25E7".
        return String.valueOf(price);
    }

    /**
     * With the setters below it, writes the eight form fields in stored order: setCountry the
     * price, setZipCode the bedrooms, setCity the bathrooms, setState the square footage, setEmail
     * the lot size, setWebsite the year built, setPhone the type and setStreet the MLS number.
     */
    public void setCountry(float price) {
        this.price = price;
    }

    public void setZipCode(float beds) {
        this.beds = beds;
    }

    public void setCity(float baths) {
        this.baths = baths;
    }

    public void setState(float approx) {
        this.approx = approx;
    }

    /**
     * Returns the lot size as a float, not as text.
     */
    public float getEmail() {
        return lotSize;
    }

    public void setEmail(float lotSize) {
        this.lotSize = lotSize;
    }

    public int getWebsite() {
        return yearBuilt;
    }

    public void setWebsite(int yearBuilt) {
        this.yearBuilt = yearBuilt;
    }

    public String getPhone() {
        return type;
    }

    public void setPhone(String type) {
        this.type = type;
    }

    public void setStreet(String mls) {
        this.mls = mls;
    }

    // The video form screen's names (app.presenter.VideoFormPresenter).

    /** The property's name as the screen titles it: its address. */
    public String getName() {
        return address;
    }

    /** The outdoor space the form records (the lot size), "" when none. */
    public String getParking() {
        // Only a positive lot size is shown, for example 0.25f gives "0.25", while 0 or a negative
        // value gives "".
        return lotSize > 0 ? String.valueOf(lotSize) : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the floats first, then the year, then the strings; null strings survive the round
        // trip.
        dest.writeFloat(price);
        dest.writeFloat(beds);
        dest.writeFloat(baths);
        dest.writeFloat(approx);
        dest.writeFloat(lotSize);
        dest.writeInt(yearBuilt);
        dest.writeString(type);
        dest.writeString(mls);
        dest.writeString(description);
        dest.writeString(seo);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
        dest.writeString(thumbnail);
    }

    /**
     * Android uses this field by name when unparcelling a PropertyInfo.
     */
    public static final Creator<PropertyInfo> CREATOR = new Creator<PropertyInfo>() {
        @Override
        public PropertyInfo createFromParcel(Parcel in) {
            return new PropertyInfo(in);
        }

        @Override
        public PropertyInfo[] newArray(int size) {
            return new PropertyInfo[size];
        }
    };
}
