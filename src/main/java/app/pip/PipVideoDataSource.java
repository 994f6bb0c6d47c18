package app.pip;

import java.util.ArrayList;

import ka.K_2;

import org.jetbrains.annotations.NotNull;

import app.model2.Attachment;

/**
 * The str parameter is the video form id every operation is keyed on.
 */
public interface PipVideoDataSource {
    @NotNull
    K_2<ArrayList<Attachment>> get(@NotNull String str);

    @NotNull
    K_2<Boolean> save(@NotNull String str, @NotNull Attachment attachment);

    @NotNull
    K_2<Boolean> delete(@NotNull String str);
}
