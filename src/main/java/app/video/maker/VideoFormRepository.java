package app.video.maker;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import app.model2.VideoForm;

/**
 * Lookups take a String form id, except loadForm, which takes an int.
 */
public interface VideoFormRepository {

    @NotNull
    Single<Boolean> update(@NotNull VideoForm videoForm);

    @NotNull
    Single<VideoForm> loadForm(int id);

    @NotNull
    Completable removeFormById(@NotNull String videoFormId);

    @NotNull
    Single<ArrayList<VideoForm>> listForms(int page, int size);

    @NotNull
    Completable delete(@NotNull String videoFormId);

    @NotNull
    Single<ArrayList<VideoForm>> listFormsByPage(int page);

    @NotNull
    Single<VideoForm> get(@NotNull String videoFormId);
}
