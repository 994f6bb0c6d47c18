/*
 * Adapts a TempVideoRepository to the list-manager contract. Queries copy repository TempVideo
 * lists into new PromoVideoItem lists. Operations copy view items back into TempVideo objects and
 * start a repository task. The task's completion or failure is relayed unchanged to the caller's
 * callback, on whatever thread the repository calls it.
 */
package contacts.lists;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.promo.PromoVideoItem;

import app.model2.TempVideo;

import app.tempvideo.TempVideoRepository;
import app.tempvideo.TempVideoRepositoryImpl;

/**
 * List manager that forwards list operations to the video repository
 * and maps stored entries to view items and back.
 */
public class ContactListManagerImpl implements ContactListManager {

    /**
     * Created in the constructor from the given context; ResultMapper reaches it through
     * loadEntryFor.
     */
    public TempVideoRepository storage;

    public ContactListManagerImpl(Context context) {
        storage = new TempVideoRepositoryImpl(context);
    }

    @Override
    public boolean hasTimedOut() {
        // True only when the reported available space is strictly above 1000; exactly 1000 gives
        // false.
        return storage.getAvailableSpace() > 1000L;
    }

    @Override
    public ArrayList<PromoVideoItem> getAllItems() {
        return toViewItems(storage.getTempVideos());
    }

    @Override
    public ArrayList<PromoVideoItem> getPendingItems() {
        return toViewItems(storage.getPreparedVideos());
    }

    @Override
    public ArrayList<PromoVideoItem> getFailedItems() {
        // Built from the repository's pending-video list, the same list syncAll hands to removal.
        return toViewItems(storage.getPendingVideos());
    }

    @Override
    public Single<Boolean> observeSyncStatus() {
        // ResultMapper turns the emitted TempVideo into the savePromoVideo source. Work runs on
        // the RxJava io scheduler and results arrive on the Android main thread, but only once the
        // Single is subscribed.
        return storage.createPromoVideo()
                .flatMap(new ResultMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Pass all pending videos to the repository's removal task
     */
    @Override
    public void syncAll(@NonNull ContactListManager.SyncCallback callback) {
        // The pending list is read once at call time; videos that become pending later are not in
        // this removal.
        ArrayList<TempVideo> videos = storage.getPendingVideos();
        storage.removeTempVideos(videos, new TempVideoRepository.RemoveCallback() {
            @Override
            public void onComplete() {
                callback.onSuccess();
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
    }

    /**
     * Pass the selected items to the repository's removal task
     */
    @Override
    public void syncItems(ArrayList<PromoVideoItem> selected, @NonNull ContactListManager.SyncCallback callback) {
        // Selected items are first copied into new TempVideo objects; a null selection becomes an
        // empty list.
        storage.removeTempVideos(toStorageItems(selected), new TempVideoRepository.RemoveCallback() {
            @Override
            public void onComplete() {
                callback.onSuccess();
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
    }

    @Override
    public void deleteItems(ArrayList<PromoVideoItem> selected, @NonNull ContactListManager.ItemCallback callback) {
        storage.updateTempVideoPositions(toStorageItems(selected), new TempVideoRepository.TaskCallback() {
            @Override
            public void onComplete() {
                callback.onSuccess();
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
    }

    @Override
    public void removeItemsByName(ArrayList<String> failedName, boolean withFailed, @NonNull ContactListManager.ListCallback callback) {
        // The name list and flag go to the repository's insert task unchanged.
        storage.insertTempVideos(failedName, withFailed, new TempVideoRepository.InsertCallback() {
            @Override
            public void onComplete() {
                callback.onSuccess();
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
    }

    @Override
    public void deleteAll(@NonNull ContactListManager.ItemCallback callback) {
        storage.prepareFilesToMerge(new TempVideoRepository.TaskCallback() {
            @Override
            public void onComplete() {
                callback.onSuccess();
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }
        });
    }

    /**
     * Copies id, name, path and status of each item into a new TempVideo, keeping order; null
     * input gives an empty list.
     */
    public final ArrayList<TempVideo> toStorageItems(ArrayList<PromoVideoItem> views) {
        ArrayList<TempVideo> storageItems = new ArrayList<>();
        if (views != null) {
            for (PromoVideoItem item : views) {
                TempVideo storageItem = new TempVideo(item.getId(), item.getName(), item.getPath(), item.getStatus());
                storageItems.add(storageItem);
            }
        }
        return storageItems;
    }

    /**
     * A null repository list gives an empty list, so the query methods never return null.
     */
    public final ArrayList<PromoVideoItem> toViewItems(ArrayList<TempVideo> storageItems) {
        ArrayList<PromoVideoItem> viewItems = new ArrayList<>();
        if (storageItems != null) {
            for (TempVideo item : storageItems) {
                PromoVideoItem viewItem = new PromoVideoItem(item.getId(), item.getName(), item.getPath(), item.getStatus());
                viewItems.add(viewItem);
            }
        }
        return viewItems;
    }

    public final SingleSource loadEntry(TempVideo video) throws Exception {
        return storage.savePromoVideo(video);
    }

    /**
     * Static form used by ResultMapper, which holds only a manager reference and reads its storage
     * field.
     */
    public static SingleSource loadEntryFor(ContactListManagerImpl contactListManagerImpl, TempVideo tempVideo) {
        return contactListManagerImpl.storage.savePromoVideo(tempVideo);
    }
}
