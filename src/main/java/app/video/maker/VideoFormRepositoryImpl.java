/*
 * Implements VideoFormRepository by forwarding every call unchanged to the single
 * OldVideoFormLocalSource held in localSource, and returns that source's Single or Completable as
 * it is. The only work done here is rejecting null String or VideoForm arguments with Kotlin's
 * Intrinsics.checkNotNullParameter. That check throws before the source is touched. The int
 * arguments pass straight through without any check.
 */
package app.video.maker;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.local.OldVideoFormLocalSource;
import app.model2.VideoForm;

public final class VideoFormRepositoryImpl implements VideoFormRepository {
    /**
     * Set once by the constructor and never replaced, so every method reaches the same source.
     */
    @NotNull
    public final OldVideoFormLocalSource localSource;

    public VideoFormRepositoryImpl(@NotNull OldVideoFormLocalSource oldVideoFormLocalSource) {
        // A null source fails here at construction rather than on the first repository call.
        Intrinsics.checkNotNullParameter(oldVideoFormLocalSource, "oldVideoFormLocalSource");
        this.localSource = oldVideoFormLocalSource;
    }

    @NotNull
    @Override
    public Single<Boolean> update(@NotNull VideoForm videoForm) {
        Intrinsics.checkNotNullParameter(videoForm, "videoForm");

        return localSource.update(videoForm);
    }

    @NotNull
    @Override
    public Single<VideoForm> loadDraftForm(int type) {
        // Any int type, including zero or negative, reaches the source unchanged.
        return localSource.loadDraftForm(type);
    }

    @NotNull
    @Override
    public Completable removeFormById(@NotNull String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");

        // Goes to the source's removeFormById, not to its delete; the two stay separate all the
        // way down.
        return localSource.removeFormById(videoFormId);
    }

    /**
     * status and type go through unchanged, so any filtering rule belongs to localSource.
     */
    @NotNull
    @Override
    public Single<ArrayList<VideoForm>> listFormsByStatusAndType(int status, int type) {

        return localSource.listFormsByStatusAndType(status, type);
    }

    @NotNull
    @Override
    public Completable delete(@NotNull String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");

        // Goes to the source's delete, not to its removeFormById.
        return localSource.delete(videoFormId);
    }

    @NotNull
    @Override
    public Single<ArrayList<VideoForm>> listFormsByStatus(int status) {
        // status is passed unchecked, so any filtering rule belongs to localSource.
        return localSource.listFormsByStatus(status);
    }

    @NotNull
    @Override
    public Single<VideoForm> get(@NotNull String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");

        // Any failure to find the form comes from the source's Single, not from this class.
        return localSource.get(videoFormId);
    }
}
