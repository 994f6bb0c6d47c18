/*
 * Holds one agent's profile as public mutable fields: name, postal address, zip code, contact
 * details, broker, license number, avatar locations, two flags and a required uuid. Values are
 * compared by content, since equals and hashCode both cover all eighteen fields in the same order,
 * and toString prints them. copy builds a new instance from a full argument list. copy$default and
 * the mask constructor let a bit mask choose which arguments fall back to the source's value or to
 * a default. Many getters come in pairs that read the same field.
 */
package app.agent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Agent information
 */
public final class AgentInfo {
    /**
     * Comes first in the constructor, equals, hashCode and both masks, where it is bit value 1;
     * the mask constructor defaults it to 0.
     */
    public int id;

    /**
     * The mask constructor has no bit for this field, so a uuid must always be passed. It is
     * compared last in equals and folded in last in hashCode.
     */
    @NotNull
    public String uuid;

    @Nullable
    public String firstName;

    @Nullable
    public String lastName;

    @Nullable
    public String address;

    @Nullable
    public String city;

    @Nullable
    public String state;

    @Nullable
    public String country;

    /**
     * Held as an int, so a zip code written with leading zeros, such as 02115, is stored as 2115.
     * Mask bit 128 defaults it to 0.
     */
    public int zipCode;

    @Nullable
    public String phone;

    @Nullable
    public String email;

    @Nullable
    public String webSite;

    @Nullable
    public String broker;

    @Nullable
    public String licenseNumber;

    /**
     * Read by both isShowLicenseNumber() and isShowLicense(); mask bit 8192 defaults it to false.
     */
    public boolean isShowLicenseNumber;

    @Nullable
    public String avatarLocalUrl;

    @Nullable
    public String avatarRemoteUrl;

    /**
     * Read by both isDefaultSalesRep() and isSalesRepDefault(); mask bit 65536 defaults it to
     * false.
     */
    public boolean isDefaultSalesRep;

    /**
     * Takes the fields in comparison order with uuid moved last, while the field declarations list
     * uuid second, so arguments must follow this parameter order.
     */
    public AgentInfo(
            int id,
            @Nullable String firstName,
            @Nullable String lastName,
            @Nullable String address,
            @Nullable String city,
            @Nullable String state,
            @Nullable String country,
            int zipCode,
            @Nullable String phone,
            @Nullable String email,
            @Nullable String webSite,
            @Nullable String broker,
            @Nullable String licenseNumber,
            boolean isShowLicenseNumber,
            @Nullable String avatarLocalUrl,
            @Nullable String avatarRemoteUrl,
            boolean isDefaultSalesRep,
            @NotNull String uuid) {
        this.uuid = uuid;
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
        this.webSite = webSite;
        this.broker = broker;
        this.licenseNumber = licenseNumber;
        this.isShowLicenseNumber = isShowLicenseNumber;
        this.avatarLocalUrl = avatarLocalUrl;
        this.avatarRemoteUrl = avatarRemoteUrl;
        this.isDefaultSalesRep = isDefaultSalesRep;
    }

    @NotNull
    public final String getFullName() {
        // Joins the two names with one space by string concatenation, so a null part prints as the
        // text null: first name Ann with a null last name gives "Ann null", and two empty names
        // give a single space.
        return firstName + " " + lastName;
    }

    /**
     * Returns the same field as getIdValue; since id is public, a direct field write is seen by
     * both getters.
     */
    public final int getId() {
        return id;
    }

    public final int getIdValue() {
        return id;
    }

    /**
     * The get...Value getters from here on return the same fields as the plain getters further
     * down, so either form gives the same result.
     */
    @Nullable
    public final String getFirstNameValue() {
        return firstName;
    }

    @Nullable
    public final String getLastNameValue() {
        return lastName;
    }

    @Nullable
    public final String getAddressValue() {
        return address;
    }

    @Nullable
    public final String getCityValue() {
        return city;
    }

    @Nullable
    public final String getStateValue() {
        return state;
    }

    @Nullable
    public final String getCountryValue() {
        return country;
    }

    public final int getZipCodeValue() {
        return zipCode;
    }

    @Nullable
    public final String getPhoneValue() {
        return phone;
    }

    @Nullable
    public final String getEmailValue() {
        return email;
    }

    @Nullable
    public final String getWebSiteValue() {
        return webSite;
    }

    @Nullable
    public final String getBrokerValue() {
        return broker;
    }

    @Nullable
    public final String getLicenseNumberValue() {
        return licenseNumber;
    }

    /**
     * Same value as isShowLicense(), as both read isShowLicenseNumber.
     */
    public final boolean isShowLicenseNumber() {
        return isShowLicenseNumber;
    }

    @Nullable
    public final String getAvatarLocalUrlValue() {
        return avatarLocalUrl;
    }

    @Nullable
    public final String getAvatarRemoteUrlValue() {
        return avatarRemoteUrl;
    }

    /**
     * Same value as getAgentUuid().
     */
    @NotNull
    public final String getUuidValue() {
        return uuid;
    }

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    /**
     * Setters write the public fields in place. Because equals and hashCode read those fields,
     * changing one on an object held as a hash-set element or map key changes its hash.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final void setFirstName(@Nullable String firstName) {
        this.firstName = firstName;
    }

    @Nullable
    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
    }

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(@Nullable String country) {
        this.country = country;
    }

    public final int getZipCode() {
        return this.zipCode;
    }

    public final void setZipCode(int zipCode) {
        this.zipCode = zipCode;
    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    @Nullable
    public final String getWebSite() {
        return this.webSite;
    }

    public final void setWebSite(@Nullable String webSite) {
        this.webSite = webSite;
    }

    @Nullable
    public final String getBroker() {
        return this.broker;
    }

    public final void setBroker(@Nullable String broker) {
        this.broker = broker;
    }

    @Nullable
    public final String getLicenseNumber() {
        return this.licenseNumber;
    }

    public final void setLicenseNumber(@Nullable String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    /**
     * Same value as isShowLicenseNumber().
     */
    public final boolean isShowLicense() {
        return this.isShowLicenseNumber;
    }

    public final void setShowLicenseNumber(boolean showLicenseNumber) {
        this.isShowLicenseNumber = showLicenseNumber;
    }

    @Nullable
    public final String getAvatarLocalUrl() {
        return this.avatarLocalUrl;
    }

    public final void setAvatarLocalUrl(@Nullable String avatarLocalUrl) {
        this.avatarLocalUrl = avatarLocalUrl;
    }

    @Nullable
    public final String getAvatarRemoteUrl() {
        return this.avatarRemoteUrl;
    }

    public final void setAvatarRemoteUrl(@Nullable String avatarRemoteUrl) {
        this.avatarRemoteUrl = avatarRemoteUrl;
    }


    public final boolean isDefaultSalesRep() {
        return this.isDefaultSalesRep;
    }

    public final void setDefaultSalesRep(boolean defaultSalesRep) {
        this.isDefaultSalesRep = defaultSalesRep;
    }

    /**
     * Same value as isDefaultSalesRep().
     */
    public final boolean isSalesRepDefault() {
        return this.isDefaultSalesRep;
    }


    // Each set bit of mask keeps the source's value for that argument
    public static /* synthetic */ AgentInfo copy$default(AgentInfo source, int id, String firstName, String lastName, String address,
                                                        String city, String state, String country, int zipCode, String phone,
                                                        String email, String webSite, String broker, String licenseNumber,
                                                        boolean isShowLicenseNumber, String avatarLocalUrl, String avatarRemoteUrl, boolean isDefaultSalesRep,
                                                        String uuid, int mask, Object marker) {
        // Bit n of mask stands for argument n in copy's order, from id at bit 0 (value 1) to uuid
        // at bit 17 (value 131072). For example, mask 6 sets bits 1 and 2, so the copy keeps
        // source.firstName and source.lastName and takes every other value from the arguments;
        // marker is not read.
        return source.copy((mask & 1) != 0 ? source.id : id, (mask & 2) != 0 ? source.firstName : firstName, (mask & 4) != 0 ? source.lastName : lastName, (mask & 8) != 0 ? source.address : address, (mask & 16) != 0 ? source.city : city, (mask & 32) != 0 ? source.state : state, (mask & 64) != 0 ? source.country : country, (mask & 128) != 0 ? source.zipCode : zipCode, (mask & 256) != 0 ? source.phone : phone, (mask & 512) != 0 ? source.email : email, (mask & 1024) != 0 ? source.webSite : webSite, (mask & 2048) != 0 ? source.broker : broker, (mask & 4096) != 0 ? source.licenseNumber : licenseNumber, (mask & 8192) != 0 ? source.isShowLicenseNumber : isShowLicenseNumber, (mask & 16384) != 0 ? source.avatarLocalUrl : avatarLocalUrl, (mask & 32768) != 0 ? source.avatarRemoteUrl : avatarRemoteUrl, (mask & 65536) != 0 ? source.isDefaultSalesRep : isDefaultSalesRep, (mask & 131072) != 0 ? source.uuid : uuid);
    }

    @NotNull
    public final AgentInfo copy(int id, @Nullable String firstName, @Nullable String lastName, @Nullable String address,
                                @Nullable String city, @Nullable String state, @Nullable String country, int zipCode,
                                @Nullable String phone, @Nullable String email, @Nullable String webSite,
                                @Nullable String broker, @Nullable String licenseNumber, boolean isShowLicenseNumber,
                                @Nullable String avatarLocalUrl, @Nullable String avatarRemoteUrl,
                                boolean isDefaultSalesRep, @NotNull String uuid) {
        // Builds a fresh object from the arguments alone. No field of this object is read, so
        // every value to keep has to be passed back in.
        return new AgentInfo(id, firstName, lastName, address, city, state, country, zipCode, phone, email, webSite,
                broker, licenseNumber, isShowLicenseNumber, avatarLocalUrl, avatarRemoteUrl, isDefaultSalesRep, uuid);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists the fields in constructor order with uuid last; null strings appear as the text
        // null, as in firstName=null.
        return "AgentInfo(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", address=" + this.address + ", city=" + this.city + ", state=" + this.state + ", country=" + this.country + ", zipCode=" + this.zipCode + ", phone=" + this.phone + ", email=" + this.email + ", webSite=" + this.webSite + ", broker=" + this.broker + ", licenseNumber=" + this.licenseNumber + ", isShowLicenseNumber=" + this.isShowLicenseNumber + ", avatarLocalUrl=" + this.avatarLocalUrl + ", avatarRemoteUrl=" + this.avatarRemoteUrl + ", isDefaultSalesRep=" + this.isDefaultSalesRep + ", uuid=" + this.uuid + ")";
    }

    @NotNull
    public final String getAgentUuid() {
        return this.uuid;
    }

    public final void setUuid(@NotNull String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int hashCode() {
        // Starts from id and, for each later field in equals order, multiplies by 31 and adds that
        // field's hash, with null strings adding 0 and int overflow simply wrapping. Objects equal
        // under equals therefore hash alike. For example, with id 2 and a null firstName the
        // running value after the next step is 2*31+0 = 62.
        int result = this.id;
        result = result * 31 + (this.firstName == null ? 0 : this.firstName.hashCode());
        result = result * 31 + (this.lastName == null ? 0 : this.lastName.hashCode());
        result = result * 31 + (this.address == null ? 0 : this.address.hashCode());
        result = result * 31 + (this.city == null ? 0 : this.city.hashCode());
        result = result * 31 + (this.state == null ? 0 : this.state.hashCode());
        result = result * 31 + (this.country == null ? 0 : this.country.hashCode());
        // Integer.hashCode of an int is the int itself, so zip code 2115 adds 2115.
        result = result * 31 + Integer.hashCode(this.zipCode);
        result = result * 31 + (this.phone == null ? 0 : this.phone.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.webSite == null ? 0 : this.webSite.hashCode());
        result = result * 31 + (this.broker == null ? 0 : this.broker.hashCode());
        result = result * 31 + (this.licenseNumber == null ? 0 : this.licenseNumber.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(this.isShowLicenseNumber);
        result = result * 31 + (this.avatarLocalUrl == null ? 0 : this.avatarLocalUrl.hashCode());
        result = result * 31 + (this.avatarRemoteUrl == null ? 0 : this.avatarRemoteUrl.hashCode());
        result = result * 31 + Boolean.hashCode(this.isDefaultSalesRep);
        result = result * 31 + this.uuid.hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal without any field checks.
        if (this == other) {
            return true;
        } else if (!(other instanceof AgentInfo)) {
            return false;
        } else {
            AgentInfo agentInfo = (AgentInfo) other;
            // Fields are checked in hashCode order and the first mismatch returns false.
            // Primitives compare with !=, and strings go through Intrinsics.areEqual, which counts
            // two nulls as equal and otherwise calls equals.
            if (this.id != agentInfo.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstName, agentInfo.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, agentInfo.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.address, agentInfo.address)) {
                return false;
            } else if (!Intrinsics.areEqual(this.city, agentInfo.city)) {
                return false;
            } else if (!Intrinsics.areEqual(this.state, agentInfo.state)) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, agentInfo.country)) {
                return false;
            } else if (this.zipCode != agentInfo.zipCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.phone, agentInfo.phone)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, agentInfo.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.webSite, agentInfo.webSite)) {
                return false;
            } else if (!Intrinsics.areEqual(this.broker, agentInfo.broker)) {
                return false;
            } else if (!Intrinsics.areEqual(this.licenseNumber, agentInfo.licenseNumber)) {
                return false;
            } else if (this.isShowLicenseNumber != agentInfo.isShowLicenseNumber) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarLocalUrl, agentInfo.avatarLocalUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarRemoteUrl, agentInfo.avatarRemoteUrl)) {
                return false;
            } else if (this.isDefaultSalesRep != agentInfo.isDefaultSalesRep) {
                return false;
            } else {
                // uuid decides the result once every other field matches.
                return Intrinsics.areEqual(this.uuid, agentInfo.uuid);
            }
        }
    }

    // Each set bit of mask replaces that argument with its default value
    public AgentInfo(int id, String firstName, String lastName, String address, String city, String state,
                     String country, int zipCode, String phone, String email, String webSite, String broker,
                     String licenseNumber, boolean isShowLicenseNumber, String avatarLocalUrl, String avatarRemoteUrl,
                     boolean isDefaultSalesRep, String uuid, int mask, DefaultConstructorMarker marker) {
        // Each set bit swaps its argument for 0, null or false, according to its type, using the
        // same bit values as copy$default for id through isDefaultSalesRep. uuid has no bit and is
        // always used as passed. For example, mask 129 (1 + 128) gives id 0 and zipCode 0 and
        // keeps all other arguments; marker is not read.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : firstName, (mask & 4) != 0 ? null : lastName,
                (mask & 8) != 0 ? null : address, (mask & 16) != 0 ? null : city, (mask & 32) != 0 ? null : state,
                (mask & 64) != 0 ? null : country, (mask & 128) != 0 ? 0 : zipCode, (mask & 256) != 0 ? null : phone,
                (mask & 512) != 0 ? null : email, (mask & 1024) != 0 ? null : webSite,
                (mask & 2048) != 0 ? null : broker, (mask & 4096) != 0 ? null : licenseNumber,
                (mask & 8192) != 0 ? false : isShowLicenseNumber, (mask & 16384) != 0 ? null : avatarLocalUrl,
                (mask & 32768) != 0 ? null : avatarRemoteUrl, (mask & 65536) != 0 ? false : isDefaultSalesRep, uuid);
    }
}
