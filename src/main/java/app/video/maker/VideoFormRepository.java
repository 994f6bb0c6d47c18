package app.video.maker;

import java.util.ArrayList;

import ka.K_2;
import ka.c_2;

import org.jetbrains.annotations.NotNull;

import app.model2.VideoForm;

/**
 * Lookups take a String form id, except loadForm, which takes an int.
 */
public interface VideoFormRepository {

    @NotNull
    K_2<Boolean> validate(@NotNull VideoForm videoForm);

    @NotNull
    K_2<VideoForm> loadForm(int id);

    @NotNull
    c_2 removeFormById(@NotNull String videoFormId);

    @NotNull
    K_2<ArrayList<VideoForm>> listForms(int page, int size);

    @NotNull
    c_2 delete(@NotNull String videoFormId);

    @NotNull
    K_2<ArrayList<VideoForm>> listFormsByPage(int page);

    @NotNull
    K_2<VideoForm> get(@NotNull String videoFormId);
}
