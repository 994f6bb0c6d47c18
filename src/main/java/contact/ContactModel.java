package contact;

import app.model2.AgentInfo;

/**
 * A contact (agent or sender) as the screens see it. Holds the same values as
 * {@link AgentInfo}, which is how it is stored; fromAgentInfo and toAgentInfo convert.
 */
public class ContactModel {
    private final int id;
    private String firstName;
    private String lastName;
    private String address;
    private String city;
    private String state;
    private String country;
    private int zipCode;
    private String phone;
    private String email;
    private String siteUrl;
    private String broker;
    private String licenseNumber;
    private boolean showLicenseNumber;
    private String avatarLocalUrl;
    private String avatarRemoteUrl;
    private boolean selected;
    private final String uuid;

    public ContactModel(int id, String firstName, String lastName, String address, String city, String state,
                        String country, int zipCode, String phone, String email, String siteUrl, String broker,
                        String licenseNumber, boolean showLicenseNumber, String avatarLocalUrl,
                        String avatarRemoteUrl, boolean selected, String uuid) {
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
        this.selected = selected;
        this.uuid = uuid;
    }

    /**
     * A new contact (no id, no uuid yet) as the profile editor builds it, in the order its view
     * reads the fields (see AddSellerDetailsFragment): first name, phone, address, city, state,
     * country, zip, last name, e-mail, site, broker, license number, the show-license flag, the
     * avatar file and URL, and the default flag.
     */
    public ContactModel(String firstName, String phone, String address, String city, String state, String country,
                        int zipCode, String lastName, String email, String siteUrl, String broker,
                        String licenseNumber, boolean showLicenseNumber, String avatarLocalUrl,
                        String avatarRemoteUrl, boolean selected) {
        this(0, firstName, lastName, address, city, state, country, zipCode, phone, email, siteUrl, broker,
                licenseNumber, showLicenseNumber, avatarLocalUrl, avatarRemoteUrl, selected, null);
    }

    /**
     * A new contact (no id) with no license number, as the first-run guide builds the user's own
     * contact (app.guide.GuideScreenInteractor): the stored order without the id, license number
     * and show-license flag.
     */
    public ContactModel(String firstName, String lastName, String address, String city, String state,
                        String country, int zipCode, String phone, String email, String siteUrl, String broker,
                        String avatarLocalUrl, String avatarRemoteUrl, boolean selected, String uuid) {
        this(0, firstName, lastName, address, city, state, country, zipCode, phone, email, siteUrl, broker,
                "", false, avatarLocalUrl, avatarRemoteUrl, selected, uuid);
    }

    public static ContactModel fromAgentInfo(AgentInfo agent) {
        return new ContactModel(agent.getId(), agent.getFirstName(), agent.getLastName(), agent.getAddress(),
                agent.getCity(), agent.getState(), agent.getCountry(), agent.getZipCode(), agent.getPhone(),
                agent.getEmail(), agent.getSiteUrl(), agent.getBroker(), agent.getLicenseNumber(),
                agent.isShowLicenseNumber(), agent.getAvatarLocalUrl(), agent.getAvatarRemoteUrl(),
                agent.isDefaultAgent(), agent.getUuid());
    }

    public static AgentInfo toAgentInfo(ContactModel model) {
        return new AgentInfo(model.id, model.firstName, model.lastName, model.address, model.city, model.state,
                model.country, model.zipCode, model.phone, model.email, model.siteUrl, model.broker,
                model.licenseNumber, model.showLicenseNumber, model.avatarLocalUrl, model.avatarRemoteUrl,
                model.selected, model.uuid);
    }

    public int getId() {
        return id;
    }

    /**
     * First and last name joined by a space; empty when both are missing.
     */
    public String getName() {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        return (first + " " + last).trim();
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The name, or the phone number when the contact has no name.
     */
    public String displayName() {
        String name = getName();
        return name.isEmpty() && phone != null ? phone : name;
    }

    /**
     * True for the default contact, the one picked as sender.
     */
    public boolean isSelected() {
        return selected;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The profile editor's second name field; it holds the surname, which is what its view reads
     * there (AddSellerDetailsFragment.getLastName).
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    // The profile editor (app.profile.ContactEditPresenterImpl) names its accessors apart from
    // the fields they carry, getter and setter separately; its view (AddSellerDetailsFragment)
    // decides which field is which: getNickname is what it shows as the phone, getMiddleName the
    // license number it shows, setMiddleName the phone it reads back.

    /** The license number, as the profile editor shows it. */
    public String getMiddleName() {
        return licenseNumber;
    }

    /** The phone, as the profile editor saves it. */
    public void setMiddleName(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    /** The e-mail, as the profile editor names it (its view reads the e-mail field there). */
    public void setCompany(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    /** The country, as the profile editor names it (its view's spinner value). */
    public void setMobile(String country) {
        this.country = country;
    }

    /** The zip code, as the profile editor names it. */
    public int getSortIndex() {
        return zipCode;
    }

    public void setSortIndex(int zipCode) {
        this.zipCode = zipCode;
    }

    public String getWebsite() {
        return siteUrl;
    }

    public void setWebsite(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /** The broker, as the profile editor names it (its view reads the broker field there). */
    public String getNote() {
        return broker;
    }

    public void setNote(String broker) {
        this.broker = broker;
    }

    /** The phone, as the profile editor shows it. */
    public String getNickname() {
        return phone;
    }

    public void setDepartment(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    /** Whether the license number is shown, as the profile editor names it. */
    public boolean isFavorite() {
        return showLicenseNumber;
    }

    public void setPrimary(boolean showLicenseNumber) {
        this.showLicenseNumber = showLicenseNumber;
    }

    /** True for the default contact; the same flag as isSelected. */
    public boolean isPrimary() {
        return selected;
    }

    public void setDefaultSet(boolean selected) {
        this.selected = selected;
    }

    public String getAvatarPath() {
        return avatarLocalUrl;
    }

    public void setAvatarPath(String avatarLocalUrl) {
        this.avatarLocalUrl = avatarLocalUrl;
    }

    public void setAvatarUrl(String avatarRemoteUrl) {
        this.avatarRemoteUrl = avatarRemoteUrl;
    }

    /** The name as lists show it; the same as displayName. */
    public String getDisplayName() {
        return displayName();
    }
}
