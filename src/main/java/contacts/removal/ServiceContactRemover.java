/*
 * Removes contacts by starting RemoveCustomerContactService with the id list and a result
 * receiver. The method returns once the service is started. The callback fires later, and only if
 * a known result code reaches the receiver.
 */
package contacts.removal;

import app.receiver.CallbackResultReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.melrerix.data.service.RemoveCustomerContactService;

import java.util.ArrayList;

public class ServiceContactRemover implements ContactRemover {
    public Context context;

    public ServiceContactRemover(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void removeContacts(ArrayList<Integer> contactsIdsList,
                               final @NonNull RemoveCallback callback) {
        // new Handler() binds to the calling thread's Looper, so the caller needs a Looper and
        // onResult runs on that thread.
        CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(),
                new CallbackResultReceiver.ResultCallback() {
                    @Override
                    public void onResult(int resultCode, Bundle resultData) {
                        // Code 0 maps to onFail and code 1 to onSuccess; any other code is ignored
                        // and the callback is never called.
                        switch (resultCode) {
                            // error
                            case 0:
                                // Stays empty when no bundle arrives; a bundle without the key
                                // makes getString return null.
                                String errorMessage = "";
                                if (resultData != null) {
                                    errorMessage = resultData.getString("key.result.message");
                                }
                                callback.onFail(errorMessage);
                                break;
                            // success
                            case 1:
                                callback.onSuccess();
                                break;
                        }
                    }
                });

        Intent removeIntent = new Intent(context, RemoveCustomerContactService.class);
        removeIntent.putExtra("key.receiver", receiver);
        removeIntent.putExtra("key.customers.list", contactsIdsList);

        context.startService(removeIntent);
    }
}
