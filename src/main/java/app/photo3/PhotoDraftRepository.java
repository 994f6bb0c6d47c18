package app.photo3;

import Ma.a_2;

import app.entity.PropertyPhotoEntity;

import com.melrerix.database.AppNewDatabase;

import java.util.ArrayList;
import java.util.List;

import ka.B_2;
import ka.K_2;
import ka.M_2;
import ka.c_2;
import ka.i_2;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.L_2;
import tb.N_2;

import xa.n_2;

/**
 * Stores photo lists through the database's third DAO, keyed by a form uid. Drafts use
 * BUNDLE_DRAFT_KEY in place of a form uid.
 */
public final class PhotoDraftRepository implements PhotoDraftDataSource {

    /**
     * Used as the uid for draft rows. A video form whose uid were also "draft" would share these
     * rows.
     */
    public static final String BUNDLE_DRAFT_KEY = "draft";

    @NotNull
    public final AppNewDatabase database;

    public PhotoDraftRepository(@NotNull AppNewDatabase db) {
        this.database = db;
    }

    // queries

    /**
     * Observe the photo list of the video form, an empty list on error
     *
     * @param videoFormUid uid of the video form
     */
    @NotNull
    @Override
    public B_2<List<PropertyPhotoEntity>> get(@NotNull String videoFormUid) {
        // Errors in the observed stream are replaced with the list from EmptyPhotoList, so
        // observers see no photos rather than an error.
        return database.getThirdDao()
                .observePhotos(videoFormUid)
                .onErrorReturn(given0 -> applyFallbackList(
                        EmptyPhotoList.INSTANCE, given0));
    }

    /**
     * Save new photo from gallery or camera
     *
     * @param photo a photo taken from gallery or by camera
     */
    @NotNull
    @Override
    public K_2<Boolean> savePhoto(@NotNull PropertyPhotoEntity photo) {
        return K_2.A(emitter -> emitSavePhoto(this, photo, emitter));
    }

    // SAVE DRAFT

    /**
     * Save the new photo list drafts
     *
     * @param list list of photos
     * @return true if save was successful
     */
    @NotNull
    @Override
    public K_2<Boolean> saveDraftPhotos(@NotNull List<PropertyPhotoEntity> list) {
        return K_2.A(emitter -> emitSaveDraftList(this, list, emitter));
    }

    private static void emitSaveDraftList(PhotoDraftRepository repository, List list, M_2 emitter) {
        L_2.p(repository, "this$0");
        L_2.p(list, "$list");
        L_2.p(emitter, "emitter");
        // This is checked before the write, so a subscriber that has already disposed causes no
        // database change.
        if (emitter.isDisposed()) {
            return;
        }
        // Writes synchronously. TRUE is emitted only after savePhotos returns.
        repository.database.getThirdDao().savePhotos(list, PhotoDraftRepository.BUNDLE_DRAFT_KEY);
        emitter.onSuccess(Boolean.TRUE);
    }

    /**
     * Save all gallery changes and delete the removed photo files
     *
     * @param list list of photos
     * @return true if save was successful
     */
    @NotNull
    @Override
    public K_2<Boolean> replaceDraftPhotos(@NotNull List<PropertyPhotoEntity> list) {
        // Deletes every row stored under the draft key. The incoming value is ignored and true is
        // always returned.
        final class ClearDraftFunction
                extends N_2<Boolean>
                implements l_2<Boolean, Boolean> {
            ClearDraftFunction() {
                super(1);
            }

            @Override
            public final Boolean invoke(Boolean current) {
                database.getThirdDao().deletePhotos(BUNDLE_DRAFT_KEY);
                return true;
            }
        }
        // Inserts the new list. The incoming value is ignored and true is always returned.
        final class SaveDraftFunction
                extends N_2<Boolean>
                implements l_2<Boolean, Boolean> {
            SaveDraftFunction() {
                super(1);
            }

            @Override
            public final Boolean invoke(Boolean fileDeleted) {
                database.getThirdDao().insertPhotos(list);
                return true;
            }
        }
        l_2 clearDraftList = new ClearDraftFunction();
        l_2 saveDraftList = new SaveDraftFunction();
        // Only the first emission of the draft list is used. The steps run in this order: keep the
        // photos marked removed, delete their files, clear the draft rows, then insert the new
        // list. Clearing has to run before inserting, or the new rows would be deleted too.
        return get(BUNDLE_DRAFT_KEY)
                .firstOrError()
                .s0(given0 -> mapToDraftList(SavedPhotoFilter.INSTANCE, given0))
                .s0(given0 -> applyNonEmptyCheck(DraftFileDeleter.INSTANCE, given0))
                .s0(given0 -> applyDeleteCheck(clearDraftList, given0))
                .s0(given0 -> applySaveResultCheck(saveDraftList, given0));
    }

    // video form

    /**
     * Save the given photos followed by the saved photos of the video form,
     * renumbering their positions
     *
     * @param videoFormUid uid of the video form
     */
    @NotNull
    @Override
    public c_2 saveVideoFormPhotos(@NotNull String videoFormUid, @NotNull List<PropertyPhotoEntity> list) {
        // Replaces the form's rows with the merged list. When the merged list is empty, the stored
        // rows are left untouched.
        final class SaveFormPhotosFunction
                extends N_2<i_2>
                implements l_2<ArrayList<PropertyPhotoEntity>, i_2> {
            SaveFormPhotosFunction() {
                super(1);
            }

            @Override
            public final i_2 invoke(ArrayList<PropertyPhotoEntity> photos) {
                // An empty merge means nothing was given and nothing was saved, so deleting would
                // change nothing.
                if (!photos.isEmpty()) {
                    database.getThirdDao().deletePhotos(videoFormUid);
                    database.getThirdDao().insertPhotos(photos);
                }
                return a_2.Q(n_2.n);
            }
        }
        // The given photos come first, then the saved ones, with one counter across both. For
        // example, with 2 given and 3 saved, the positions are 0, 1, then 2, 3, 4.
        l_2 indexer = new PhotoIndexer(list);
        l_2 saveFormPhotos = new SaveFormPhotosFunction();
        // Reads the form's current photos once, merges them after the given list, then replaces
        // the form's rows.
        return database.getThirdDao().observePhotos(videoFormUid)
                .firstOrError()
                .s0(given0 -> mapToArrayList(indexer, given0))
                .b0(given0 -> applyPhotoSource(saveFormPhotos, given0));
    }

    // clear draft

    /**
     * Restore photo drafts from previous unfinished video creation session
     */
    @Override
    @NotNull
    public K_2<List<PropertyPhotoEntity>> loadDraftPhotos() {
        // Any error becomes an empty list through EmptyListOnErrorFunction, so a failed restore
        // looks the same as having no draft.
        return database.getThirdDao()
                .loadPhotos(BUNDLE_DRAFT_KEY, true)
                .K0(new EmptyListOnErrorFunction());
    }

    /**
     * Clear photo draft list from the database
     */
    @NotNull
    @Override
    public K_2<Boolean> clearDraft() {
        return K_2.A(emitter -> emitClearDraft(this, emitter));
    }

    // Private methods

    private static void emitClearDraft(PhotoDraftRepository repository, M_2 emitter) {
        L_2.p(repository, "this$0");
        L_2.p(emitter, "emitter");
        // Skips the delete when the subscriber has already disposed. TRUE is emitted only after
        // clearPhotos returns.
        if (emitter.isDisposed()) {
            return;
        }
        repository.database.getThirdDao().clearPhotos(PhotoDraftRepository.BUNDLE_DRAFT_KEY);
        emitter.onSuccess(Boolean.TRUE);
    }

    /**
     * This is public so EmptyListOnErrorFunction can call it. The error is not otherwise used, and
     * every call returns a new mutable list.
     */
    public static List emptyListOnError(Throwable it) {
        L_2.p(it, "it");
        return new ArrayList();
    }

    /**
     * This helper and the ones below only pass the value to the given function and cast the
     * result. A result of the wrong type throws ClassCastException.
     */
    private static ArrayList mapToArrayList(l_2 function1, Object object) {
        L_2.p(function1, "$tmp0");
        L_2.p(object, "p0");
        return (ArrayList) function1.invoke(object);
    }

    private static Boolean applyNonEmptyCheck(l_2 function1, Object object) {
        L_2.p(function1, "$tmp0");
        L_2.p(object, "p0");
        return (Boolean) function1.invoke(object);
    }

    private static List applyFallbackList(l_2 function1, Object object) {
        L_2.p(function1, "$tmp0");
        L_2.p(object, "p0");
        return (List) function1.invoke(object);
    }

    private static i_2 applyPhotoSource(l_2 function1, Object object) {
        L_2.p(function1, "$tmp0");
        L_2.p(object, "p0");
        return (i_2) function1.invoke(object);
    }

    private static Boolean applyDeleteCheck(l_2 function1, Object object) {
        L_2.p(function1, "$tmp0");
        L_2.p(object, "p0");
        return (Boolean) function1.invoke(object);
    }

    private static List mapToDraftList(l_2 function1, Object object) {
        L_2.p(function1, "$tmp0");
        L_2.p(object, "p0");
        return (List) function1.invoke(object);
    }

    private static Boolean applySaveResultCheck(l_2 function1, Object object) {
        L_2.p(function1, "$tmp0");
        L_2.p(object, "p0");
        return (Boolean) function1.invoke(object);
    }

    private static void emitSavePhoto(PhotoDraftRepository repository, PropertyPhotoEntity photo, M_2 emitter) {
        L_2.p(repository, "this$0");
        L_2.p(photo, "$photo");
        L_2.p(emitter, "emitter");
        // Skips the insert when the subscriber has already disposed. TRUE is emitted only after
        // insertPhoto returns.
        if (emitter.isDisposed()) {
            return;
        }
        repository.database.getThirdDao().insertPhoto(photo);
        emitter.onSuccess(Boolean.TRUE);
    }

    // Puts the given photos first, then the saved ones, numbering positions from 0.
    private static final class PhotoIndexer
            extends N_2
            implements l_2<List<PropertyPhotoEntity>, ArrayList<PropertyPhotoEntity>> {
        /**
         * These are the caller's own entity objects. invoke overwrites their position fields in
         * place, along with those of the saved photos.
         */
        private final List<PropertyPhotoEntity> list;

        PhotoIndexer(List<PropertyPhotoEntity> list) {
            super(1);
            this.list = list;
        }

        @Override
        public final ArrayList<PropertyPhotoEntity> invoke(List<PropertyPhotoEntity> savedPhotosList) {
            L_2.p(savedPhotosList, "savedPhotosList");
            ArrayList<PropertyPhotoEntity> merged = new ArrayList<>();
            // A single counter runs across both lists, so the saved photos continue numbering
            // after the given ones.
            int position = 0;
            for (PropertyPhotoEntity item : list) {
                item.position = position;
                merged.add(item);
                position++;
            }
            for (PropertyPhotoEntity item : savedPhotosList) {
                item.position = position;
                merged.add(item);
                position++;
            }
            return merged;
        }
    }

}
