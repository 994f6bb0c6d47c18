/*
 * Holds a contact either from the database constructor, which sets the stored fields, or from
 * contact(), which also fills the editing-only fields. Callers assign the signature paths and the
 * other public fields directly. The name getters turn null into "" or build a full name, and
 * toString reuses it. The Parcel constructor and writeToParcel share one order over all twenty-one
 * fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A customer, the recipient of a form (tables customer_contact and video_form_recipient_info):
 * name, address, phone, e-mail, spouse, and the files of the signatures given on the form.
 * Company, position, website, mobile, photo, notes, postal code, license and logo are kept while
 * the contact is edited but are not stored.
 */
public class ContactInfo implements Parcelable {

    private int id;
    private String firstName;
    private String lastName;
    private String state;
    private String city;
    private String country;
    private String phone;
    private String email;
    private String spouseName;
    private String address;
    /**
     * Public and mutable; no constructor sets the two signature paths, so they stay null until a
     * caller assigns them.
     */
    public String signatureFilePath;
    public String spouseSignatureFilePath;
    private String company;
    private String position;
    private String website;
    private String mobile;
    private String photoPath;
    /**
     * Like the signature paths, these four fields are public, set directly, and null by default.
     */
    public String notes;
    public String postalCode;
    public String license;
    public String logoPath;

    /**
     * Leaves the signatures and every extra field null.
     */
    public ContactInfo(int id, String firstName, String lastName, String state, String city, String country, String phone, String email, String spouseName, String address) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.state = state;
        this.city = city;
        this.country = country;
        this.phone = phone;
        this.email = email;
        this.spouseName = spouseName;
        this.address = address;
    }

    /** A contact as the contact screens hand it on (LibraryRepository.toContactInfoBody), in their field order. */
    public static ContactInfo contact(int id, String firstName, String lastName, String company, String email,
                                      String phone, String mobile, String website, String address, String photoPath) {
        // State, city, country and spouse name are passed as null; the factory then sets the four
        // extras that the constructor lacks.
        ContactInfo info = new ContactInfo(id, firstName, lastName, null, null, null, phone, email, null, address);
        info.company = company;
        info.mobile = mobile;
        info.website = website;
        info.photoPath = photoPath;
        return info;
    }

    /**
     * Reads the twenty-one values in writeToParcel's order; a new field has to be added at the
     * same position in both.
     */
    protected ContactInfo(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        state = in.readString();
        city = in.readString();
        country = in.readString();
        phone = in.readString();
        email = in.readString();
        spouseName = in.readString();
        address = in.readString();
        signatureFilePath = in.readString();
        spouseSignatureFilePath = in.readString();
        company = in.readString();
        position = in.readString();
        website = in.readString();
        mobile = in.readString();
        photoPath = in.readString();
        notes = in.readString();
        postalCode = in.readString();
        license = in.readString();
        logoPath = in.readString();
    }

    public int getId() {
        return id;
    }

    /** Never null: a form read back without a recipient has no names, and callers test isEmpty(). */
    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getLastName() {
        // Applies the same null-to-"" rule as getFirstName.
        return lastName == null ? "" : lastName;
    }

    public String getSurname() {
        // Unlike getLastName, returns null unchanged when no last name is set.
        return lastName;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public String getSecondFullName() {
        return spouseName;
    }

    public String getAddress() {
        return address;
    }

    public String getSignatureFilePath() {
        return signatureFilePath;
    }

    public String getSignaturePath() {
        return signatureFilePath;
    }

    public String getSignature() {
        return signatureFilePath;
    }

    public String getSpouseSignatureFilePath() {
        return spouseSignatureFilePath;
    }

    public String getSecondSignaturePath() {
        return spouseSignatureFilePath;
    }

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public String getWebsite() {
        return website;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getNotes() {
        return notes;
    }

    public String getNote() {
        return notes;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getLicense() {
        return license;
    }

    public String getLogoPath() {
        return logoPath;
    }

    /**
     * First and last name joined by a space, e.g. "Ann Lee"; either part may be missing.
     */
    public String getFullName() {
        // Trims each part and maps null to "", so " Ann " with null gives "Ann", and two nulls
        // give "".
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        if (TextUtils.isEmpty(first)) {
            return last;
        }
        // The space is added only when both parts are non-empty, so "Ann" and "" give "Ann" with
        // no trailing space.
        return TextUtils.isEmpty(last) ? first : first + " " + last;
    }

    /**
     * getDisplayName and getName both delegate to getFullName, so they share its trimming and
     * joining.
     */
    public String getDisplayName() {
        return getFullName();
    }

    public String getName() {
        return getFullName();
    }

    /** The contact as messages name it: the full name (the upload progress formats it with %s). */
    @Override
    public String toString() {
        // Never null, since getFullName returns "" at worst.
        return getFullName();
    }

    /** The appraiser the agreement PDF names for this contact: the contact's company. */
    public String getAppraiserName() {
        // Never null: a contact without a company gives "".
        return company == null ? "" : company;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout, and the Parcel constructor must read it in the
        // same order.
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(state);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(spouseName);
        dest.writeString(address);
        // The signature files and the edit-only fields are parcelled too, so they survive when the
        // contact is passed between components.
        dest.writeString(signatureFilePath);
        dest.writeString(spouseSignatureFilePath);
        dest.writeString(company);
        dest.writeString(position);
        dest.writeString(website);
        dest.writeString(mobile);
        dest.writeString(photoPath);
        dest.writeString(notes);
        dest.writeString(postalCode);
        dest.writeString(license);
        dest.writeString(logoPath);
    }

    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel in) {
            return new ContactInfo(in);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };
}
