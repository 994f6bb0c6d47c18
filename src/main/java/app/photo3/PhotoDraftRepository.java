/*
 * Stores photo entities for drafts and video forms through the photo DAO of AppNewDatabase,
 * wrapping each DAO call in RxJava types. Draft rows are stored under the form id "draft", while
 * video-form calls use the caller's uid. The writes built with Single.create run their DAO call on
 * each subscription and emit true, skipping the work when the emitter is already disposed. The
 * replace and save-form paths instead read the current rows once with firstOrError and pass them
 * through Function1 objects, which small static helpers null-check, invoke and cast.
 */
package app.photo3;

import io.reactivex.plugins.RxJavaPlugins;

import app.entity.PropertyPhotoEntity;

import com.melrerix.database.AppNewDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class PhotoDraftRepository implements PhotoDraftDataSource {

    /**
     * Form id for draft rows; the draft read, replace, load and clear calls all pass this value to
     * the DAO.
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
    public Observable<List<PropertyPhotoEntity>> get(@NotNull String videoFormUid) {
        // A DAO error is replaced by the shared empty list from EmptyPhotoList, after which the
        // Observable completes, so subscribers never see the error.
        return database.getPhotoDao()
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
    public Single<Boolean> savePhoto(@NotNull PropertyPhotoEntity photo) {
        // Nothing reaches the database until subscription, and each new subscription inserts the
        // photo again.
        return Single.create(emitter -> emitSavePhoto(this, photo, emitter));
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
    public Single<Boolean> saveDraftPhotos(@NotNull List<PropertyPhotoEntity> list) {
        return Single.create(emitter -> emitSaveDraftList(this, list, emitter));
    }

    private static void emitSaveDraftList(PhotoDraftRepository repository, List list, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // A disposed emitter skips the write; otherwise replaceAll gets the list with the draft
        // key, and a DAO exception thrown here reaches the subscriber as an error through
        // Single.create.
        if (emitter.isDisposed()) {
            return;
        }
        repository.database.getPhotoDao().replaceAll(list, PhotoDraftRepository.BUNDLE_DRAFT_KEY);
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
    public Single<Boolean> replaceDraftPhotos(@NotNull List<PropertyPhotoEntity> list) {
        // Third step of the chain: deletes every row under the draft key, whatever its input, and
        // passes true on.
        final class ClearDraftFunction
                extends Lambda<Boolean>
                implements Function1<Boolean, Boolean> {
            ClearDraftFunction() {
                super(1);
            }

            @Override
            public final Boolean invoke(Boolean current) {
                database.getPhotoDao().deleteByFormId(BUNDLE_DRAFT_KEY);
                return true;
            }
        }
        // Last step: inserts the caller's list as given, after the old draft rows were deleted, so
        // the new list takes their place.
        final class SaveDraftFunction
                extends Lambda<Boolean>
                implements Function1<Boolean, Boolean> {
            SaveDraftFunction() {
                super(1);
            }

            @Override
            public final Boolean invoke(Boolean fileDeleted) {
                database.getPhotoDao().insertAll(list);
                return true;
            }
        }
        Function1 clearDraftList = new ClearDraftFunction();
        Function1 saveDraftList = new SaveDraftFunction();
        // The order matters because the file paths come from the old rows, so they must be read
        // before those rows are deleted. Example: old rows A and B, with B marked removed, and a
        // new list of A and C; only B's file is deleted, and then the rows become A and C. Because
        // get falls back to an empty list, a read error skips the file deletion but still replaces
        // the rows.
        return get(BUNDLE_DRAFT_KEY)
                .firstOrError()
                .map(given0 -> mapToDraftList(SavedPhotoFilter.INSTANCE, given0))
                .map(given0 -> applyNonEmptyCheck(DraftFileDeleter.INSTANCE, given0))
                .map(given0 -> applyDeleteCheck(clearDraftList, given0))
                .map(given0 -> applySaveResultCheck(saveDraftList, given0));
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
    public Completable saveVideoFormPhotos(@NotNull String videoFormUid, @NotNull List<PropertyPhotoEntity> list) {
        // When the merged list is empty the database is left untouched; otherwise all rows for the
        // form uid are deleted and the merged list is inserted, then an empty Completable is
        // returned.
        final class SaveFormPhotosFunction
                extends Lambda<CompletableSource>
                implements Function1<ArrayList<PropertyPhotoEntity>, CompletableSource> {
            SaveFormPhotosFunction() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(ArrayList<PropertyPhotoEntity> photos) {
                if (!photos.isEmpty()) {
                    database.getPhotoDao().deleteByFormId(videoFormUid);
                    database.getPhotoDao().insertAll(photos);
                }
                return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
            }
        }
        // Example: given photos X and Y and saved rows P and Q, the indexer yields X, Y, P, Q with
        // positions 0 to 3, so the saved rows are written back after the new ones.
        Function1 indexer = new PhotoIndexer(list);
        Function1 saveFormPhotos = new SaveFormPhotosFunction();
        // Only the first emission is used; if the stream completes without one, firstOrError fails
        // with NoSuchElementException, and unlike get no empty-list fallback applies here.
        return database.getPhotoDao().observePhotos(videoFormUid)
                .firstOrError()
                .map(given0 -> mapToArrayList(indexer, given0))
                .flatMapCompletable(given0 -> applyPhotoSource(saveFormPhotos, given0));
    }

    // clear draft

    /**
     * Restore photo drafts from previous unfinished video creation session
     */
    @Override
    @NotNull
    public Single<List<PropertyPhotoEntity>> loadDraftPhotos() {
        // Passes the draft key and true to the DAO; on error the Single yields a new empty
        // ArrayList instead of failing.
        return database.getPhotoDao()
                .observeByFormIdAndSelection(BUNDLE_DRAFT_KEY, true)
                .onErrorReturn(new EmptyListOnErrorFunction());
    }

    /**
     * Clear the selected photos of the draft list from the database
     */
    @NotNull
    @Override
    public Single<Boolean> clearDraft() {
        // As with the other create-based writes, the delete runs on each subscription and then
        // emits true.
        return Single.create(emitter -> emitClearDraft(this, emitter));
    }

    // Private methods

    private static void emitClearDraft(PhotoDraftRepository repository, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (emitter.isDisposed()) {
            return;
        }
        // Only the draft key is passed, so rows of other forms are not touched by this call.
        repository.database.getPhotoDao().deleteSelectedPhotos(PhotoDraftRepository.BUNDLE_DRAFT_KEY);
        emitter.onSuccess(Boolean.TRUE);
    }

    /**
     * Called through EmptyListOnErrorFunction; each error gets a new mutable ArrayList, unlike
     * get, which reuses EmptyList.INSTANCE.
     */
    public static List emptyListOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ArrayList();
    }

    /**
     * This helper and the six below it that take a Function1 share one shape: null-check both
     * arguments, invoke the function and cast the result to the type the RxJava step expects, so a
     * result of the wrong type fails with ClassCastException inside the stream.
     */
    private static ArrayList mapToArrayList(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(object, "p0");
        return (ArrayList) function1.invoke(object);
    }

    private static Boolean applyNonEmptyCheck(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(object, "p0");
        return (Boolean) function1.invoke(object);
    }

    private static List applyFallbackList(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(object, "p0");
        return (List) function1.invoke(object);
    }

    private static CompletableSource applyPhotoSource(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(object, "p0");
        return (CompletableSource) function1.invoke(object);
    }

    private static Boolean applyDeleteCheck(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(object, "p0");
        return (Boolean) function1.invoke(object);
    }

    private static List mapToDraftList(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(object, "p0");
        return (List) function1.invoke(object);
    }

    private static Boolean applySaveResultCheck(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(object, "p0");
        return (Boolean) function1.invoke(object);
    }

    private static void emitSavePhoto(PhotoDraftRepository repository, PropertyPhotoEntity photo, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(photo, "$photo");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (emitter.isDisposed()) {
            return;
        }
        // The single photo is wrapped in a one-element list to fit insertAll, the same bulk insert
        // the other save paths use.
        repository.database.getPhotoDao().insertAll(Collections.singletonList(photo));
        emitter.onSuccess(Boolean.TRUE);
    }

    // Puts the given photos first, then the saved ones, numbering positions from 0.
    private static final class PhotoIndexer
            extends Lambda<ArrayList<PropertyPhotoEntity>>
            implements Function1<List<PropertyPhotoEntity>, ArrayList<PropertyPhotoEntity>> {
        /**
         * Photos passed to saveVideoFormPhotos; their position fields are overwritten on each
         * invoke.
         */
        private final List<PropertyPhotoEntity> list;

        PhotoIndexer(List<PropertyPhotoEntity> list) {
            super(1);
            this.list = list;
        }

        @Override
        public final ArrayList<PropertyPhotoEntity> invoke(List<PropertyPhotoEntity> savedPhotosList) {
            Intrinsics.checkNotNullParameter(savedPhotosList, "savedPhotosList");
            ArrayList<PropertyPhotoEntity> merged = new ArrayList<>();
            int position = 0;
            for (PropertyPhotoEntity item : list) {
                // Positions are set on the entities themselves, so both the caller's objects and
                // the rows just read are changed in place.
                item.position = position;
                merged.add(item);
                position++;
            }
            // Numbering continues from where the given photos stopped, so the first saved row gets
            // list.size().
            for (PropertyPhotoEntity item : savedPhotosList) {
                item.position = position;
                merged.add(item);
                position++;
            }
            return merged;
        }
    }

}
