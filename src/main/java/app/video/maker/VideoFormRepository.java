/*
 * Declares RxJava operations on stored video forms. update yields a Single Boolean, removeFormById
 * and delete complete without a value, and the two list queries filter by an int status, with type
 * as an extra filter in one of them.
 */
package app.video.maker;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import app.model2.VideoForm;

/**
 * Lookups take a String form id, except loadDraftForm, which takes an int.
 */
public interface VideoFormRepository {

    @NotNull
    Single<Boolean> update(@NotNull VideoForm videoForm);

    @NotNull
    Single<VideoForm> loadDraftForm(int type);

    /**
     * Has the same signature as delete; which records each one removes is decided by the
     * implementation.
     */
    @NotNull
    Completable removeFormById(@NotNull String videoFormId);

    @NotNull
    Single<ArrayList<VideoForm>> listFormsByStatusAndType(int status, int type);

    @NotNull
    Completable delete(@NotNull String videoFormId);

    @NotNull
    Single<ArrayList<VideoForm>> listFormsByStatus(int status);

    @NotNull
    Single<VideoForm> get(@NotNull String videoFormId);
}
