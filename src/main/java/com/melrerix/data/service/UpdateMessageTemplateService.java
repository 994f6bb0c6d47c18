/*
 * Saves a MessageTemplate under the current dealer by calling the database helper's saveSetting
 * with the dealer id stored in AppPreferences. onHandleIntent reads the receiver and the template
 * into fields, rejects a null template, calls updateTemplate and reports the result. Unlike the
 * sibling services, success here also carries a message bundle, "Template saved", alongside code
 * 1.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.model2.MessageTemplate;
import app.preferences.AppPreferences;

/**
 * Update a message template in DB
 */
public class UpdateMessageTemplateService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String MESSAGE_TEMPLATE_KEY = "key.message.template";

    public CallbackResultReceiver receiver;
    public MessageTemplate template;

    public UpdateMessageTemplateService() {
        super("update-message-template");
    }

    public final boolean updateTemplate() {
       // The dealer id is read at call time, so the template is saved under whichever dealer is
       // current when the intent is handled.
       return RealEstateDbHelper.getInstance(getApplicationContext())
                .saveSetting(AppPreferences.getInstance(getApplicationContext()).getCurrentDealer(), template);
    }

    @Override
    public void onHandleIntent(Intent intent) {

        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        receiver = bundle.getParcelable(RECEIVER_KEY);
        template = bundle.getParcelable(MESSAGE_TEMPLATE_KEY);

        // A null template is answered with code 0 without reading preferences or the database.
        if (template == null) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Update failed: Template is null");
                receiver.send(0, bundleBad);
            }
            return;
        }

        boolean isResult = updateTemplate();
        if (receiver != null) {
            if (isResult) {
                // Receivers that show key.result.message get a confirmation text on success as
                // well as on failure.
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Template saved");
                receiver.send(1, bundleBad);
            } else {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Update failed");
                receiver.send(0, bundleBad);
            }
        }
    }
}
