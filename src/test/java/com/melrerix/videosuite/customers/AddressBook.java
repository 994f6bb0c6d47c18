/*
 * Serves fixed contacts-provider rows from the static people map, keyed by the contact id in the
 * first selection argument. query chooses the row shape from the URI's last path segment: given
 * and family name for "data", region, city and country for "postals", email for "emails", and the
 * mobile number for anything else. Writes change nothing, so the provider only answers reads.
 */
package com.melrerix.videosuite.customers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone's address book for the tests: the contacts provider's name, postal, email and mobile rows of the
 * people put in {@link #people}, answered by contact id.
 */
public class AddressBook extends ContentProvider {
    /** One person: given and family name, region, city, country, email and mobile number (null when absent). */
    public static final Map<String, String[]> people = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // args must hold the contact id at index 0. An id not in people leaves person null, which
        // gives a cursor with the right columns but no rows.
        String[] person = people.get(args[0]);
        String kind = uri.getLastPathSegment();
        MatrixCursor rows;
        if ("data".equals(kind)) {
            rows = new MatrixCursor(new String[] {StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME});
            // The name row also needs args[1] to equal the structured-name item type, so a "data"
            // query for any other kind returns empty.
            if (person != null && StructuredName.CONTENT_ITEM_TYPE.equals(args[1])) rows.addRow(new Object[] {person[0], person[1]});
        } else if ("postals".equals(kind)) {
            rows = new MatrixCursor(new String[] {StructuredPostal.REGION, StructuredPostal.CITY, StructuredPostal.COUNTRY});
            // Only the region is checked for null, so a person with a city and country but no
            // region gets no postal row.
            if (person != null && person[2] != null) rows.addRow(new Object[] {person[2], person[3], person[4]});
        } else if ("emails".equals(kind)) {
            rows = new MatrixCursor(new String[] {Email.DATA});
            if (person != null && person[5] != null) rows.addRow(new Object[] {person[5]});
        } else {
            rows = new MatrixCursor(new String[] {Phone.NUMBER});
            // selection is read only when a number is stored. It must contain the mobile-type
            // clause built from Phone.TYPE and Phone.TYPE_MOBILE, so a query for another phone
            // type gets no row.
            if (person != null && person[6] != null && selection.contains(Phone.TYPE + " = " + Phone.TYPE_MOBILE)) {
                rows.addRow(new Object[] {person[6]});
            }
        }
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
