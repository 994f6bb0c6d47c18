/*
 * RxJava Function for observeSyncStatus's flatMap. It casts each value to TempVideo, so other
 * types throw ClassCastException, and returns the savePromoVideo source.
 */
package contacts.lists;

import app.model2.TempVideo;

import io.reactivex.functions.Function;

public final class ResultMapper implements Function {
    public final ContactListManagerImpl manager;

    public ResultMapper(ContactListManagerImpl contactListManagerImpl) {
        this.manager = contactListManagerImpl;
    }

    @Override
    public final Object apply(Object obj) {
        return ContactListManagerImpl.loadEntryFor(this.manager, (TempVideo) obj);
    }
}
