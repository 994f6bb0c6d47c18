/*
 * Takes a list of integer ids from the intent, passes them to the database helper's deleteForms,
 * and reports the outcome to an optional result receiver. onHandleIntent fills the receiver and
 * customerIds fields from the extras before it calls removeCustomers. removeCustomers reads
 * customerIds, so it only works once those fields are set. Result code 1 means success and carries
 * no extras. Code 0 carries a text message under key.result.message.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;

import java.util.ArrayList;

/**
 * Remove customer contacts from DB
 */
public class RemoveCustomerContactService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String CUSTOMERS_LIST_KEY = "key.customers.list";

    public CallbackResultReceiver receiver;
    /**
     * Overwritten by every intent. IntentService handles intents one at a time on its worker
     * thread, so one intent's list is not mixed with another's.
     */
    public ArrayList<Integer> customerIds;

    public RemoveCustomerContactService() {
        super("remove-seller-contact");
    }

    public final boolean removeCustomers() {
        return RealEstateDbHelper.getInstance(getApplicationContext()).deleteForms(customerIds);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        receiver = bundle.getParcelable(RECEIVER_KEY);
        customerIds = bundle.getIntegerArrayList(CUSTOMERS_LIST_KEY);

        // A missing or empty list is reported as failure, and the database is never touched in
        // that case.
        if (customerIds == null || customerIds.size() == 0) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Remove failed: no contacts for removing");
                receiver.send(0, bundleBad);
            }
            return;
        }

        boolean isSuccess = removeCustomers();
        if (receiver != null) {
            if (isSuccess) {
                receiver.send(1, null);
            } else {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Remove failed");
                receiver.send(0, bundleBad);
            }
        }
    }
}
