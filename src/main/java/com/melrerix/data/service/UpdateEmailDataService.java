/*
 * Saves EmailData from the intent by passing it to the database helper's insertEmailData.
 * onHandleIntent reads the receiver and the parcelable into fields, answers a null object with
 * code 0 and a message, and otherwise calls updateEmailData. That method reads the field, so it
 * only works after onHandleIntent has set it. Its boolean becomes code 1 with no extras, or code 0
 * with a message.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.model2.EmailData;

/**
 * Update email data in DB
 */
public class UpdateEmailDataService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String EMAIL_DATA_KEY = "key.email.data";

    public CallbackResultReceiver receiver;
    public EmailData emailData;

    public UpdateEmailDataService() {
        super("update-email-data");
    }

    public final boolean updateEmailData() {
        return RealEstateDbHelper.getInstance(getApplicationContext())
                .insertEmailData(emailData);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        receiver = bundle.getParcelable(RECEIVER_KEY);
        emailData = bundle.getParcelable(EMAIL_DATA_KEY);

        // A null parcel is rejected before the database is touched.
        if (emailData == null) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Update failed: Email data is null");
                receiver.send(0, bundleBad);
            }
            return;
        }

        // The boolean from insertEmailData alone decides the reply.
        boolean isResult = updateEmailData();

        if (receiver != null) {
            if (isResult) {
                receiver.send(1, null);
            } else {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Update failed");
                receiver.send(0, bundleBad);
            }
        }
    }
}
