/*
 * Manages pending voice-overs through a TempVoiceOverSource built from the context. Three of its
 * methods load the voice-overs saved under the source's current video form id: uploadPending and
 * clearPending pass them to removeVoiceOvers, while getPendingItems converts them to PendingItem.
 * uploadItems instead converts the caller's items with toWireList and removes those. Callback
 * outcomes are forwarded unchanged, except in clearPending, whose result is dropped.
 */
package sync.upload;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.model2.TempVoiceOver;
import app.voiceover.DefaultTempVoiceOverSource;
import app.voiceover.TempVoiceOverSource;

import pending.PendingItem;

public class PendingSyncImpl implements PendingSync {
    public TempVoiceOverSource dataStore;

    public PendingSyncImpl(Context context) {
        dataStore = new DefaultTempVoiceOverSource(context);
    }

    @Override
    public void uploadPending(@NonNull TempVoiceOverSource.RemoveCallback callback) {
        // The id lookup and the load both run synchronously before removal starts, so the removed
        // list reflects the form's saved voice-overs at call time.
        String videoFormId = dataStore.getVideoFormId();
        ArrayList<TempVoiceOver> tempVoiceOvers = dataStore.loadVoiceOvers(videoFormId);

        dataStore.removeVoiceOvers(tempVoiceOvers, new TempVoiceOverSource.RemoveCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
            @Override
            public void onFail(String error) {
                callback.onFail(error);
            }
        });
    }

    @Override
    public void uploadItems(ArrayList<PendingItem> pendingItems, @NonNull SyncCallback syncCallback) {
        // A null or empty input list becomes null here before it reaches removeVoiceOvers.
        ArrayList<TempVoiceOver> tempVoiceOvers = toWireList(pendingItems);

        dataStore.removeVoiceOvers(tempVoiceOvers, new TempVoiceOverSource.RemoveCallback() {
            @Override
            public void onSuccess() {
                syncCallback.onSuccess();
            }
            @Override
            public void onFail(String error) {
                syncCallback.onFail(error);
            }
        });
    }

    @Override
    public void clearPending() {
        String videoFormId = dataStore.getVideoFormId();
        ArrayList<TempVoiceOver> tempVoiceOvers = dataStore.loadVoiceOvers(videoFormId);

        // Both callbacks are empty, so the caller gets no signal that removal finished or failed.
        dataStore.removeVoiceOvers(tempVoiceOvers, new TempVoiceOverSource.RemoveCallback() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    public ArrayList<PendingItem> getPendingItems() {
        String videoFormId = dataStore.getVideoFormId();
        ArrayList<TempVoiceOver> tempVoiceOvers = dataStore.loadVoiceOvers(videoFormId);

        // Returns null, not an empty list, when the form has no saved voice-overs.
        return fromWireList(tempVoiceOvers);
    }


    public final ArrayList<TempVoiceOver> toWireList(ArrayList<PendingItem> pendingItems) {
        if (pendingItems == null || pendingItems.isEmpty()) {
            return null;
        }
        ArrayList<TempVoiceOver> tempVoiceOvers = new ArrayList<>();
        for (PendingItem pendingItem : pendingItems) {
            // The sixth argument is the item's volume, and the id is kept, unlike in
            // FileUploader.toWireItem.
            tempVoiceOvers.add(new TempVoiceOver(
                    pendingItem.getId()
                    , pendingItem.getPath()
                    , pendingItem.getStartTime()
                    , pendingItem.getEndTime()
                    , pendingItem.getDuration()
                    , pendingItem.getVolume()));
        }

        return tempVoiceOvers;
    }

    public final ArrayList<PendingItem> fromWireList(ArrayList<TempVoiceOver> tempVoiceOvers) {
        if (tempVoiceOvers == null || tempVoiceOvers.isEmpty()) {
            return null;
        }
        ArrayList<PendingItem> pendingItems = new ArrayList<>();
        for (TempVoiceOver tempVoiceOver : tempVoiceOvers) {
            // The sixth PendingItem argument is taken from the stop-on-clip position, not from
            // volume.
            pendingItems.add(new PendingItem(
                    tempVoiceOver.getId()
                    , tempVoiceOver.getPath()
                    , tempVoiceOver.getStartTime()
                    , tempVoiceOver.getEndTime()
                    , tempVoiceOver.getDuration()
                    , tempVoiceOver.getStopOnClipPosition()));
        }
        return pendingItems;
    }
}
