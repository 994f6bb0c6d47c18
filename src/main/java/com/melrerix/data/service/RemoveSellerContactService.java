/*
 * Takes a list of integer ids from the intent, hands them to the database helper's
 * deleteSignatures, and tells an optional result receiver how it went. onHandleIntent first stores
 * the receiver and sellerIds fields from the extras and then calls removeSellers. removeSellers
 * depends on those fields already being set. Success is reported as code 1 with no bundle. Failure
 * is code 0 with a message under key.result.message.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;

import java.util.ArrayList;

/**
 * Remove seller contacts from DB
 */
public class RemoveSellerContactService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String SELLERS_LIST_KEY = "key.sellers.list";

    public CallbackResultReceiver receiver;
    /**
     * Replaced by each incoming intent. IntentService processes intents one after another, so
     * lists from separate requests never overlap.
     */
    public ArrayList<Integer> sellerIds;

    public RemoveSellerContactService() {
        super("remove-seller-contact");
    }

    public final boolean removeSellers() {
        return RealEstateDbHelper.getInstance(getApplicationContext()).deleteSignatures(sellerIds);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        receiver = bundle.getParcelable(RECEIVER_KEY);
        sellerIds = bundle.getIntegerArrayList(SELLERS_LIST_KEY);

        // A null or empty list ends the request as a failure before any database call is made.
        if (sellerIds == null || sellerIds.size() == 0) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Remove failed: no contacts for removing");
                receiver.send(0, bundleBad);
            }
            return;
        }

        boolean isSuccess = removeSellers();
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
