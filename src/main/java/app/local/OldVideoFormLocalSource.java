package app.local;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import app.model2.VideoForm;

/**
 * Local store of the video forms kept in the old SQLite database (realestate.db), the source
 * behind app.video.maker.VideoFormRepository.
 */
public interface OldVideoFormLocalSource {

    @NotNull
    Single<Boolean> update(@NotNull VideoForm videoForm);

    @NotNull
    Single<VideoForm> loadDraftForm(int type);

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
