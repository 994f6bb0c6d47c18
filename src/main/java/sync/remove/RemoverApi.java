/*
 * Contract for removing contact items by their ids, reporting the outcome through Callback2 once
 * finished.
 */
package sync.remove;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.contact.ContactItem;

public interface RemoverApi {
    void removeByIds(ArrayList<ContactItem> contactItems, @NonNull Callback2 callback2);
    interface Callback2 {
        void onSuccess();
        void onFail(String error);
    }
}
