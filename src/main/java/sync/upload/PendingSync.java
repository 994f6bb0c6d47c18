/*
 * Contract for reading and removing the voice-overs pending for the current video form; the two
 * removal calls that take a callback report through it, while clearPending reports nothing and
 * getPendingItems returns directly.
 */
package sync.upload;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.voiceover.TempVoiceOverSource;

import pending.PendingItem;

public interface PendingSync {
    void uploadPending(@NonNull TempVoiceOverSource.RemoveCallback removeCallback);
    void uploadItems(ArrayList<PendingItem> pendingItems, @NonNull SyncCallback syncCallback);
    void clearPending();
    ArrayList<PendingItem> getPendingItems();

    interface SyncCallback {
        void onSuccess();
        void onFail(String error);
    }
}
