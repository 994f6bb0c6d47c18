/*
 * Removes seller contacts by starting a background service with the id list and a result receiver
 * in the Intent. The service answers through the receiver, and its result code becomes one
 * callback call: 1 for success, or 0 for failure with a message.
 */
package app.seller2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.receiver.CallbackResultReceiver;

import com.melrerix.data.service.RemoveSellerContactService;

import java.util.ArrayList;

/**
 * Remove all selected contacts using {@link RemoveSellerContactService}
 */
public class ServiceSellerContactRemover implements SellerContactRemover {

    public Context mContext;

    public ServiceSellerContactRemover(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public void removeContacts(ArrayList<Integer> contactsIdsList, @NonNull final RemoveContactsCallback callback) {
        // The no-argument Handler binds to the calling thread's Looper, so removeContacts must be
        // called on a thread that has one, and the callback runs on that thread.
        CallbackResultReceiver cleanUpResultReceiver = new CallbackResultReceiver(
                new Handler(),
                new CallbackResultReceiver.ResultCallback() {
                    @Override
                    public void onResult(int resultCode, Bundle resultData) {
                        switch (resultCode) {
                            // success
                            case 1:
                                callback.onSuccess();
                                break;
                            // fail
                            case 0:
                                // A null bundle becomes an empty message, while a bundle without
                                // the key yields null.
                                String errorMessage = (resultData != null)
                                        ? resultData.getString("key.result.message")
                                        : "";
                                callback.onFail(errorMessage);
                                break;
                            // Codes other than 1 and 0 are ignored, leaving the callback uncalled
                            // for that result.
                            default:
                                break;
                        }
                    }
                });

        Intent cleaningService = new Intent(mContext, RemoveSellerContactService.class);
        // The receiver travels in the Intent so the service can report back; the id list goes
        // under key.sellers.list.
        cleaningService.putExtra("key.receiver", cleanUpResultReceiver);
        cleaningService.putExtra("key.sellers.list", contactsIdsList);
        mContext.startService(cleaningService);
    }
}
