/*
 * Stores a user profile as ten public strings, five of them guarded against null and five
 * optional. The main constructor checks the guarded five before it assigns anything. The mask
 * constructor feeds it, turning each optional argument whose bit is set into null. After
 * construction, each field changes only through its setter or by direct assignment.
 */
package app.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * uuid, email, firstName, lastName and phone are required. company, middleName, website, fax and
 * mlsId may be null. Every field has a setter.
 */
public final class UserProfileData {

    /**
     * The null guard on required fields runs only in the constructor and the setters. Because the
     * fields are public, direct assignment does not pass through it.
     */
    @NotNull
    public String uuid;
    @NotNull
    public String email;
    @NotNull
    public String firstName;
    @NotNull
    public String lastName;
    @NotNull
    public String phone;
    /**
     * Optional fields keep whatever the constructor received, including null. Only the mask
     * constructor substitutes null on its own.
     */
    @Nullable
    public String company;
    @Nullable
    public String middleName;
    @Nullable
    public String website;
    @Nullable
    public String fax;
    @Nullable
    public String mlsId;

    /**
     * Checks run in the order uuid, email, firstName, lastName, phone, so the first null among
     * them is the one reported. Because all checks come before the assignments, a rejected call
     * leaves no field set.
     */
    public UserProfileData(@NotNull String uuid, @NotNull String email, @NotNull String firstName, @NotNull String lastName, @NotNull String phone, @Nullable String company, @Nullable String middleName, @Nullable String website, @Nullable String fax, @Nullable String mlsId) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.uuid = uuid;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.company = company;
        this.middleName = middleName;
        this.website = website;
        this.fax = fax;
        this.mlsId = mlsId;
    }

    @Nullable
    public final String getCompany() {
        return this.company;
    }

    @NotNull
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getFax() {
        return this.fax;
    }

    @NotNull
    public final String getFirstName() {
        return this.firstName;
    }

    @NotNull
    public final String getLastName() {
        return this.lastName;
    }

    @Nullable
    public final String getMiddleName() {
        return this.middleName;
    }

    @Nullable
    public final String getMlsId() {
        return this.mlsId;
    }

    @NotNull
    public final String getPhone() {
        return this.phone;
    }

    @NotNull
    public final String getUuid() {
        return this.uuid;
    }

    @Nullable
    public final String getWebsite() {
        return this.website;
    }

    /**
     * Like every optional setter here, this skips the null check, so passing null clears the
     * stored value.
     */
    public final void setCompany(@Nullable String company) {
        this.company = company;
    }

    /**
     * The label "<set-?>" is the parameter name that Intrinsics reports if null is passed. Each
     * required setter uses the same label.
     */
    public final void setEmail(@NotNull String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public final void setFax(@Nullable String fax) {
        this.fax = fax;
    }

    public final void setFirstName(@NotNull String firstName) {
        Intrinsics.checkNotNullParameter(firstName, "<set-?>");
        this.firstName = firstName;
    }

    public final void setLastName(@NotNull String lastName) {
        Intrinsics.checkNotNullParameter(lastName, "<set-?>");
        this.lastName = lastName;
    }

    public final void setMiddleName(@Nullable String middleName) {
        this.middleName = middleName;
    }

    public final void setMlsId(@Nullable String mlsId) {
        this.mlsId = mlsId;
    }

    public final void setPhone(@NotNull String phone) {
        Intrinsics.checkNotNullParameter(phone, "<set-?>");
        this.phone = phone;
    }

    /**
     * Only null is rejected, so an empty string is accepted as uuid. The value can be replaced at
     * any time after construction.
     */
    public final void setUuid(@NotNull String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "<set-?>");
        this.uuid = uuid;
    }

    public final void setWebsite(@Nullable String website) {
        this.website = website;
    }

    /** Uses null for every optional argument whose bit is set in mask. */
    public UserProfileData(String uuid, String email, String firstName, String lastName, String phone, String company, String middleName, String website, String fax, String mlsId, int mask, DefaultConstructorMarker marker) {
        // Bits 0x1 to 0x10 are never tested, so the five required arguments always pass through.
        // Bits 0x20, 0x40, 0x80, 0x100 and 0x200 null company, middleName, website, fax and
        // mlsId. Mask 0x3E0 sets all five, leaving only the required fields with values. Mask
        // 0x40 nulls middleName alone.
        this(uuid, email, firstName, lastName, phone, (mask & 0x20) != 0 ? null : company, (mask & 0x40) != 0 ? null : middleName,
                (mask & 0x80) != 0 ? null : website, (mask & 0x100) != 0 ? null : fax, (mask & 0x200) != 0 ? null : mlsId);
    }
}
