package contact;

import app.model2.AgentInfo;

/**
 * A contact (agent or sender) as the screens see it. Holds the same values as
 * {@link AgentInfo}, which is how it is stored; fromAgentInfo and toAgentInfo convert.
 */
public class ContactModel {
    private final int id;
    private final String firstName;
    private final String lastName;
    private final String address;
    private final String city;
    private final String state;
    private final String country;
    private final int zipCode;
    private final String phone;
    private final String email;
    private final String siteUrl;
    private final String broker;
    private final String licenseNumber;
    private final boolean showLicenseNumber;
    private final String avatarLocalUrl;
    private final String avatarRemoteUrl;
    private final boolean selected;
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
}
