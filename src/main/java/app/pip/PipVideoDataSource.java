/*
 * Contract for loading, saving and deleting attachments by video form id, with each operation
 * returned as an RxJava Single.
 */
package app.pip;

import java.util.ArrayList;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import app.model2.Attachment;

public interface PipVideoDataSource {
    @NotNull
    Single<ArrayList<Attachment>> get(@NotNull String str);

    @NotNull
    Single<Boolean> save(@NotNull String str, @NotNull Attachment attachment);

    @NotNull
    Single<Boolean> delete(@NotNull String str);
}
