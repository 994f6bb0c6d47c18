/*
 * Converts contact data between the Android contacts provider and the app's contact types.
 * readContact takes the id from a picked contact's Uri and runs four separate ContentResolver
 * queries for name, postal address, email and mobile phone. It then folds their nullable results
 * into one CustomerInfo, with empty strings for anything missing. The other methods copy fields
 * between ContactInfo, CustomerInfo and PropertyCustomerInfoData without touching the provider.
 */
package app.data.mapper;

import app.agent.CustomerInfo;
import app.data.PropertyCustomerInfoData;
import app.model2.ContactInfo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.jetbrains.annotations.NotNull;

public final class ContactMapperKt {

    /**
     * Read single contact info
     *
     * @return CustomerInfo object
     */
    @NotNull
    public static final CustomerInfo readContact(@NotNull Uri uri, @NotNull ContentResolver contentResolver) {

        // The last path segment is used as the contact id for every query below; for a Uri whose
        // path ends in /42 the id is "42".
        String id = uri.getLastPathSegment();

        // Each query helper closes its own cursor and returns null when nothing matched, so the
        // four lookups are independent and their order does not matter.
        String[] name = queryName(contentResolver, id);
        String[] address = queryPostalAddress(contentResolver, id);
        String email = queryEmail(contentResolver, id);
        String phone = queryPhone(contentResolver, id);

        // The arrays follow the layouts the helpers build: name is {given, family} and address is
        // {region, city, country}. A null array or a null slot becomes "", so a contact with no
        // postal row gets empty state, city and country.
        String firstName = (name != null && name[0] != null) ? name[0] : "";
        String lastName = (name != null && name[1] != null) ? name[1] : "";
        String state = (address != null && address[0] != null) ? address[0] : "";
        String city = (address != null && address[1] != null) ? address[1] : "";
        String country = (address != null && address[2] != null) ? address[2] : "";
        String mainPhone = (phone != null) ? phone : "";
        String mailAddress = (email != null) ? email : "";

        // The id argument is always 0 here, so the contact id from the Uri is not carried into the
        // record; the trailing null, 769 and null arguments are passed as given.
        return new CustomerInfo(
                0,
                firstName,
                lastName,
                state,
                city,
                country,
                mainPhone,
                mailAddress,
                null,
                null,
                769,
                null
        );
    }

    /**
     * Filters ContactsContract.Data on both contact id and MIME type, so rows of other kinds that
     * share the contact id are excluded. Only the first matching row is read. The result is
     * {givenName, familyName}, where either element may be null, or null when no row matched or
     * the cursor is null.
     */
    public static final String[] queryName(ContentResolver resolver, String id) {

        final String where = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        final String[] whereParams = new String[]{id, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};

        final Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                null,
                where, whereParams,
                null);

        String[] name = null;
        if (cursor != null && cursor.moveToFirst()) {
            String firstName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
            String lastName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
            name = new String[]{firstName, lastName};
        }
        // Closing runs whether or not a row was found, so a contact with no name row does not
        // leave the cursor open.
        if (cursor != null) {
            cursor.close();
        }
        return name;
    }

    /**
     * Selects by contact id only and reads just the first address row when the contact has
     * several. It returns {region, city, country} in that order, which readContact indexes by
     * position, or null when no row matched.
     */
    public static final String[] queryPostalAddress(ContentResolver resolver, String contactId) {

        final Cursor cursor = resolver.query(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?",
                new String[]{contactId},
                null);

        String[] address = null;
        if (cursor != null && cursor.moveToFirst()) {
            String city = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
            String state = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
            String country = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
            address = new String[]{state, city, country};
        }
        if (cursor != null) {
            cursor.close();
        }
        return address;
    }

    /**
     * TYPE_MOBILE is concatenated into the selection, so a contact whose only numbers are home or
     * work numbers yields null. The projection limits the cursor to the NUMBER column, and the
     * first matching row wins.
     */
    public static final String queryPhone(ContentResolver resolver, String contactId) {

        String[] PHONES_PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};

        final Cursor cursor = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PHONES_PROJECTION,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                new String[]{contactId},
                null);

        String mobilePhone = null;
        if (cursor != null && cursor.moveToFirst()) {
            mobilePhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        if (cursor != null) {
            cursor.close();
        }
        return mobilePhone;
    }

    /**
     * Returns the first email address of any type for the contact, or null when it has none.
     */
    public static final String queryEmail(ContentResolver resolver, String contactId) {

        final String where = ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?";
        final String[] whereParams = new String[]{contactId};

        final Cursor cursor = resolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS},
                where, whereParams,
                null);

        String email = null;
        if (cursor != null && cursor.moveToFirst()) {
            email = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
        }
        if (cursor != null) {
            cursor.close();
        }
        return email;
    }

    /**
     * Keeps only the first name, last name, email and phone of the ContactInfo; its other fields
     * are dropped.
     */
    @NotNull
    public static final PropertyCustomerInfoData toContactDomain(@NotNull ContactInfo contactInfo) {

        return new PropertyCustomerInfoData(
                contactInfo.getFirstName(),
                contactInfo.getLastName(),
                contactInfo.getEmail(),
                contactInfo.getPhone()
        );
    }

    /**
     * Uses the ten-argument CustomerInfo constructor and, unlike readContact, carries the
     * ContactInfo id across.
     */
    @NotNull
    public static final CustomerInfo toContactRecord(@NotNull ContactInfo contactInfo) {

        return new CustomerInfo(
                contactInfo.getId(),
                contactInfo.getFirstName(),
                contactInfo.getLastName(),
                contactInfo.getState(),
                contactInfo.getCity(),
                contactInfo.getCountry(),
                contactInfo.getPhone(),
                contactInfo.getEmail(),
                contactInfo.getSpouseName(),
                contactInfo.getAddress()
        );
    }

    /**
     * Reads the ten CustomerInfo fields directly and passes them in the same order that
     * toContactRecord reads them from ContactInfo.
     */
    @NotNull
    public static final ContactInfo toContactData(@NotNull CustomerInfo customerInfo) {

        return new ContactInfo(
                customerInfo.id,
                customerInfo.firstName,
                customerInfo.lastName,
                customerInfo.state,
                customerInfo.city,
                customerInfo.country,
                customerInfo.phone,
                customerInfo.email,
                customerInfo.spouseName,
                customerInfo.address);
    }
}
