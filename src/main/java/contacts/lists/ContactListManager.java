/*
 * Contract for managing a list of PromoVideoItem entries. It has three list queries, a Single for
 * sync status, and several asynchronous operations. Each operation reports through one of three
 * callback interfaces that share the same shape, onSuccess or onFail with a message, so callers
 * can handle them the same way.
 */
package contacts.lists;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import io.reactivex.Single;

import app.promo.PromoVideoItem;

/**
 * Strategy for list controller
 */

public interface ContactListManager {

    interface SyncCallback {
        void onSuccess();

        void onFail(String message);
    }

    interface ItemCallback {
        void onSuccess();
        void onFail(String message);
    }

    interface ListCallback {
        void onSuccess();
        void onFail(String message);
    }

    boolean hasTimedOut();

    ArrayList<PromoVideoItem> getAllItems();

    ArrayList<PromoVideoItem> getPendingItems();

    ArrayList<PromoVideoItem> getFailedItems();

    Single<Boolean> observeSyncStatus();

    void syncAll(@NonNull SyncCallback callback);

    void syncItems(ArrayList<PromoVideoItem> selected, @NonNull SyncCallback callback);

    void deleteItems(ArrayList<PromoVideoItem> selected, @NonNull ItemCallback callback);

    /**
     * The boolean is passed through with the names; the implementation forwards both to its
     * repository.
     */
    void removeItemsByName(ArrayList<String> compressionInput, boolean b, @NonNull ListCallback callback);

    void deleteAll(@NonNull ItemCallback callback);

}
