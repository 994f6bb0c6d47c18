package app.contact;

import android.text.TextUtils;

/**
 * A contact as shown and edited on the contact screens: name, phone, e-mail, company, position,
 * web site, address (one line or three lines), photo, notes, an external id from the address book,
 * and the signature files given on a form.
 */
public class ContactItem {

    private int id;
    private String firstName;
    private String lastName;
    private String phone;
    private String email;
    private String company;
    private String position;
    private String website;
    private String address;
    private String photoPath;
    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    private String externalId;
    public String notes;
    public String postalCode;
    public String savedPhotoPath;
    private String mobile;
    private String state;
    private String city;
    private String country;
    private String spouseName;
    private String license;
    private String logoPath;
    private String customerSignaturePath;
    private String spouseSignaturePath;

    public ContactItem(int id, String firstName, String lastName, String phone, String email, String company, String position, String website, String address, String photoPath) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
        this.company = company;
        this.position = position;
        this.website = website;
        this.address = address;
        this.photoPath = photoPath;
    }

    /**
     * A form's recipient as the video form's store keeps it: region, city, country and spouse
     * included; company, position, website and photo are not kept there.
     */
    public static ContactItem recipient(int id, String firstName, String lastName, String state, String city,
                                       String country, String phone, String email, String spouseName, String address) {
        ContactItem item = new ContactItem(id, firstName, lastName, phone, email, null, null, null, address, null);
        item.setDetails(state, city, country, spouseName);
        return item;
    }

    /**
     * A contact picked from the address book or typed in, not stored yet (id -1): the address comes
     * as up to three lines.
     */
    public ContactItem(String firstName, String lastName, String addressLine1, String addressLine2, String addressLine3, String phone,
                       String email, String notes, String externalId) {
        this.id = -1;
        this.firstName = firstName;
        this.lastName = lastName;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.addressLine3 = addressLine3;
        this.phone = phone;
        this.email = email;
        this.notes = notes;
        this.externalId = externalId;
    }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSurname() {
        return lastName;
    }

    /**
     * First and last name joined by a space, e.g. "Ann Lee"; either part may be missing.
     */
    public String getName() {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        if (TextUtils.isEmpty(first)) {
            return last;
        }
        return TextUtils.isEmpty(last) ? first : first + " " + last;
    }

    /**
     * The name to list the contact under: the full name, else the company, else the e-mail.
     */
    public String getDisplayName() {
        String name = getName();
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return !TextUtils.isEmpty(company) ? company : (email == null ? "" : email);
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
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

    /**
     * The address as one line: the stored address, else the non-empty address lines joined by ", ".
     */
    public String getAddress() {
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        StringBuilder joined = new StringBuilder();
        for (String line : new String[]{addressLine1, addressLine2, addressLine3}) {
            if (!TextUtils.isEmpty(line)) {
                if (joined.length() > 0) {
                    joined.append(", ");
                }
                joined.append(line);
            }
        }
        return joined.toString();
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    /** The street: the first address line, else the stored one-line address, else "". */
    public String getStreet() {
        if (!TextUtils.isEmpty(addressLine1)) {
            return addressLine1;
        }
        return address == null ? "" : address;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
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

    public String getPostalCode() {
        return postalCode;
    }

    public String getNotes() {
        return notes;
    }

    public String getNote() {
        return notes;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getSpouseName() {
        return spouseName;
    }

    /** The region, city, country and spouse of a stored customer. */
    public void setDetails(String state, String city, String country, String spouseName) {
        this.state = state;
        this.city = city;
        this.country = country;
        this.spouseName = spouseName;
    }

    public String getCustomerPath() {
        return customerSignaturePath;
    }

    public void setCustomerSignature(String customerSignaturePath) {
        this.customerSignaturePath = customerSignaturePath;
    }

    public void setSignature(String signaturePath) {
        this.customerSignaturePath = signaturePath;
    }

    public String getSpousePath() {
        return spouseSignaturePath;
    }

    public void setSpouseSignature(String spouseSignaturePath) {
        this.spouseSignaturePath = spouseSignaturePath;
    }

}
