package app.video.maker;

import java.util.ArrayList;

import ka.K_2;
import ka.c_2;

import org.jetbrains.annotations.NotNull;

import tb.L_2;

import app.local.OldVideoFormLocalSource;
import app.model2.VideoForm;

/**
 * Every method forwards straight to localSource and adds no logic. The wrapped source is the only
 * state held.
 */
public final class VideoFormRepositoryImpl implements VideoFormRepository {
    @NotNull
    public final OldVideoFormLocalSource localSource;

    /**
     * localSource is final and set once here. Every call made through this instance reaches that
     * same source.
     */
    public VideoFormRepositoryImpl(@NotNull OldVideoFormLocalSource oldVideoFormLocalSource) {
        L_2.p(oldVideoFormLocalSource, "oldVideoFormLocalSource");
        this.localSource = oldVideoFormLocalSource;
    }

    @NotNull
    @Override
    public K_2<Boolean> validate(@NotNull VideoForm videoForm) {
        L_2.p(videoForm, "videoForm");

        return localSource.validate(videoForm);
    }

    @NotNull
    @Override
    public K_2<VideoForm> loadForm(int id) {
        return localSource.loadForm(id);
    }

    @NotNull
    @Override
    public c_2 removeFormById(@NotNull String videoFormId) {
        L_2.p(videoFormId, "videoFormId");

        return localSource.removeFormById(videoFormId);
    }

    /**
     * page and size go through unchanged, so any range rule belongs to localSource.
     */
    @NotNull
    @Override
    public K_2<ArrayList<VideoForm>> listForms(int page, int size) {

        return localSource.listForms(page, size);
    }

    @NotNull
    @Override
    public c_2 delete(@NotNull String videoFormId) {
        L_2.p(videoFormId, "videoFormId");

        return localSource.delete(videoFormId);
    }

    @NotNull
    @Override
    public K_2<ArrayList<VideoForm>> listFormsByPage(int page) {
        return localSource.listFormsByPage(page);
    }

    @NotNull
    @Override
    public K_2<VideoForm> get(@NotNull String videoFormId) {
        L_2.p(videoFormId, "videoFormId");

        return localSource.get(videoFormId);
    }
}
