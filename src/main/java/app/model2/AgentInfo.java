/*
 * Describes one agent as stored and parcelled, with several alias getters over the same fields so
 * that different callers can read them under their own names. getName builds the display name from
 * the two name parts, and hasLicenseNumber and isAuthorized test a field for presence. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * An agent, the sender of a form (tables agent_contact and video_form_sender_info): name, address,
 * phone, e-mail, web site, broker, license number and whether to show it, avatar files, whether
 * this is the default agent, and a stable uuid.
 */
public class AgentInfo implements Parcelable {

    private int id;
    private String firstName;
    private String lastName;
    private String address;
    private String city;
    private String state;
    private String country;
    /**
     * Held as a number, so a zip code with leading zeros loses them.
     */
    private int zipCode;
    private String phone;
    private String email;
    private String siteUrl;
    private String broker;
    private String licenseNumber;
    private boolean showLicenseNumber;
    private String avatarLocalUrl;
    private String avatarRemoteUrl;
    private boolean defaultAgent;
    /**
     * Identifies the agent apart from the row id; isAuthorized depends only on this field.
     */
    private String uuid;

    /**
     * Takes all eighteen fields; there is no shorter constructor, so every caller supplies the
     * uuid and both flags.
     */
    public AgentInfo(int id, String firstName, String lastName, String address, String city, String state, String country, int zipCode, String phone, String email, String siteUrl, String broker, String licenseNumber, boolean showLicenseNumber, String avatarLocalUrl, String avatarRemoteUrl, boolean defaultAgent, String uuid) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.city = city;
        this.state = state;
        this.country = country;
        this.zipCode = zipCode;
        this.phone = phone;
        this.email = email;
        this.siteUrl = siteUrl;
        this.broker = broker;
        this.licenseNumber = licenseNumber;
        this.showLicenseNumber = showLicenseNumber;
        this.avatarLocalUrl = avatarLocalUrl;
        this.avatarRemoteUrl = avatarRemoteUrl;
        this.defaultAgent = defaultAgent;
        this.uuid = uuid;
    }

    /**
     * Reads the eighteen values in writeToParcel's order; the two booleans come back as ints and
     * are true only for 1.
     */
    protected AgentInfo(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        zipCode = in.readInt();
        phone = in.readString();
        email = in.readString();
        siteUrl = in.readString();
        broker = in.readString();
        licenseNumber = in.readString();
        showLicenseNumber = in.readInt() == 1;
        avatarLocalUrl = in.readString();
        avatarRemoteUrl = in.readString();
        defaultAgent = in.readInt() == 1;
        uuid = in.readString();
    }

    public int getId() {
        return id;
    }

    public int getAgentId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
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

    /**
     * Returns the country field as stored; it is not converted to a code.
     */
    public String getCountryCode() {
        return country;
    }

    public int getZipCode() {
        return zipCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getWebsite() {
        return siteUrl;
    }

    public String getBroker() {
        return broker;
    }

    /**
     * Company and broker are one field.
     */
    public String getCompany() {
        return broker;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLicenceNumber() {
        return licenseNumber;
    }

    public boolean isShowLicenseNumber() {
        return showLicenseNumber;
    }

    public String getAvatarLocalUrl() {
        return avatarLocalUrl;
    }

    public String getAvatarRemoteUrl() {
        return avatarRemoteUrl;
    }

    /**
     * The remote avatar URL, which getAvatarRemoteUrl and getFax also return.
     */
    public String getPhotoUrl() {
        return avatarRemoteUrl;
    }

    public boolean isDefaultAgent() {
        return defaultAgent;
    }

    public boolean isDefaultSalesRep() {
        return defaultAgent;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean hasLicenseNumber() {
        // TextUtils.isEmpty is true for null and "", so a licence number of only spaces still
        // counts as present.
        return !TextUtils.isEmpty(licenseNumber);
    }

    /**
     * An agent counts as signed up once it has a uuid.
     */
    public boolean isAuthorized() {
        // Null or "" means not authorized, and any other string, even " ", means authorized.
        return !TextUtils.isEmpty(uuid);
    }

    /**
     * The names the agent mappers (app.data.mapper.UserMapperKt) read the licence (MLS) number and the avatar's remote
     * URL by, which the uploads send as the sales rep's licence, MLS and profile photo.
     */
    public String getMiddleName() {
        return licenseNumber;
    }

    public String getFax() {
        return avatarRemoteUrl;
    }

    /**
     * First and last name joined by a space; either part may be missing.
     */
    public String getName() {
        // Each part is trimmed and null becomes "", so firstName " Ann " with lastName null gives
        // "Ann", and two nulls give "".
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        if (TextUtils.isEmpty(first)) {
            return last;
        }
        // With both parts present the result is e.g. "Ann Lee"; the single space is added only
        // when both are non-empty.
        return TextUtils.isEmpty(last) ? first : first + " " + last;
    }

    public String getFullName() {
        return getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout that the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeInt(zipCode);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(siteUrl);
        dest.writeString(broker);
        dest.writeString(licenseNumber);
        // Booleans are written as 1 or 0.
        dest.writeInt(showLicenseNumber ? 1 : 0);
        dest.writeString(avatarLocalUrl);
        dest.writeString(avatarRemoteUrl);
        dest.writeInt(defaultAgent ? 1 : 0);
        dest.writeString(uuid);
    }

    public static final Creator<AgentInfo> CREATOR = new Creator<AgentInfo>() {
        @Override
        public AgentInfo createFromParcel(Parcel in) {
            return new AgentInfo(in);
        }

        @Override
        public AgentInfo[] newArray(int size) {
            return new AgentInfo[size];
        }
    };
}
