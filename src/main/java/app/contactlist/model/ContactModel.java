package app.contactlist.model;

import androidx.annotation.Nullable;

/**
 * One entry of the device contact list (ContactListSource.loadContacts): name, phone number and the
 * contact's id.
 */
public final class ContactModel {
    @Nullable
    private final String name;
    @Nullable
    private final String phone;
    @Nullable
    private final String id;

    public ContactModel(@Nullable String name, @Nullable String phone, @Nullable String id) {
        this.name = name;
        this.phone = phone;
        this.id = id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getPhone() {
        return phone;
    }

    @Nullable
    public String getId() {
        return id;
    }
}
