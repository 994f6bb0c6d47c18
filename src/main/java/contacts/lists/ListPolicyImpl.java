/*
 * Answers the policy checks from a ContextTempVideoChecker and a VideoForm read from it once at
 * construction. Later changes to the form are not seen. The sync, upload and ownership checks
 * return false when the form was null.
 */
package contacts.lists;

import android.content.Context;

import app.model2.VideoForm;

import app.tempvideo.ContextTempVideoChecker;
import app.tempvideo.TempVideoChecker;

/**
 * Implementation for the list policy
 */

public class ListPolicyImpl implements ListPolicy {

    public VideoForm session;

    public TempVideoChecker syncStatusStore;

    public ListPolicyImpl(Context context) {
        syncStatusStore = new ContextTempVideoChecker(context);
        this.session = syncStatusStore.getVideoForm();
    }

    @Override
    public boolean hasTimedOut() {
        return syncStatusStore.getAvailableSpace() > 1000L;
    }

    @Override
    public boolean isNotOwnedByUser() {
        // Returns false only when the form has an owner whose id differs from getMaxCount(). A
        // null form or owner falls through to hasPromoVideo().
        if (session != null && session.getOwner() != null &&
                session.getOwner().getId() != syncStatusStore.getMaxCount()) {
            return false;
        }
        return syncStatusStore.hasPromoVideo();
    }

    @Override
    public boolean isSyncAllowed() {
        return session != null && syncStatusStore.hasTempVideos(session.getName());
    }

    @Override
    public boolean isUploadAllowed() {
        return session != null && syncStatusStore.hasPromoVideos(session.getName());
    }

    @Override
    public boolean isOwnedByCurrentUser() {
        return session != null && session.getOwner() != null &&
                session.getOwner().getId() == syncStatusStore.getMaxCount();
    }

}
