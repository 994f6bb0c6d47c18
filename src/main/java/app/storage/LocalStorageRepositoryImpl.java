package app.storage;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.db.RealEstateDbHelper;
import app.local.OldVideoFormLocalSource;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

import com.melrerix.database.AppNewDatabase;

/**
 * Video forms of the current dealer in the old SQLite database, with the form's photos in the Room
 * database. Every call does its work when the returned stream is subscribed.
 */
public final class LocalStorageRepositoryImpl implements OldVideoFormLocalSource {

    @NotNull
    public final RealEstateDbHelper dbHelper;
    @NotNull
    public final AppNewDatabase database;
    @NotNull
    public final AppPreferences preferences;
    @NotNull
    public final StorageHelper storageHelper;

    public LocalStorageRepositoryImpl(@NotNull RealEstateDbHelper dbHelper, @NotNull AppNewDatabase database,
                                      @NotNull AppPreferences preferences, @NotNull StorageHelper storageHelper) {
        Intrinsics.checkNotNullParameter(dbHelper, "dbHelper");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        this.dbHelper = dbHelper;
        this.database = database;
        this.preferences = preferences;
        this.storageHelper = storageHelper;
    }

    /** Saves the form (insert or update by form id) with its merged video; emits whether the form's write succeeded. */
    @NotNull
    @Override
    public Single<Boolean> update(@NotNull VideoForm videoForm) {
        Intrinsics.checkNotNullParameter(videoForm, "videoForm");
        return Single.fromCallable(() -> {
            dbHelper.insertCategory(videoForm.getMergedVideo());
            return dbHelper.savePhoto(videoForm);
        });
    }

    /** The current dealer's unfinished (draft) form; fails when there is none. */
    @NotNull
    @Override
    public Single<VideoForm> loadDraftForm(int type) {
        return Single.fromCallable(() -> {
            VideoForm form = dbHelper.findPhoto(preferences.getCurrentDealer());
            if (form == null) {
                throw new NoSuchElementException("No draft video form (type " + type + ")");
            }
            return form;
        });
    }

    /** Removes the form row with its details, merged video, temp videos and email data. */
    @NotNull
    @Override
    public Completable removeFormById(@NotNull String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        return Completable.fromAction(() -> dbHelper.deleteAttachments(videoFormId));
    }

    /** The current dealer's forms with the given status whose type id is the given type. */
    @NotNull
    @Override
    public Single<ArrayList<VideoForm>> listFormsByStatusAndType(int status, int type) {
        return Single.fromCallable(() -> {
            ArrayList<VideoForm> result = new ArrayList<>();
            for (VideoForm form : dbHelper.getPhotosFor(preferences.getCurrentDealer(), status)) {
                if (form != null && form.getDealerType() != null && form.getDealerType().getId() == type) {
                    result.add(form);
                }
            }
            return result;
        });
    }

    /** Removes the form's photos from the Room database. */
    @NotNull
    @Override
    public Completable delete(@NotNull String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        return Completable.fromAction(() -> database.getPhotoDao().deleteByFormId(videoFormId));
    }

    /** The current dealer's forms with the given status. */
    @NotNull
    @Override
    public Single<ArrayList<VideoForm>> listFormsByStatus(int status) {
        return Single.fromCallable(() -> dbHelper.getPhotosFor(preferences.getCurrentDealer(), status));
    }

    /** The form with this id; fails when there is none. */
    @NotNull
    @Override
    public Single<VideoForm> get(@NotNull String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        return Single.fromCallable(() -> {
            VideoForm form = dbHelper.findPhotoByKey(videoFormId);
            if (form == null) {
                throw new NoSuchElementException("No video form " + videoFormId);
            }
            return form;
        });
    }
}
