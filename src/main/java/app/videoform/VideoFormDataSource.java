/*
 * Declares reactive save, delete and lookup of TempVoiceOver records keyed by a video form id,
 * each returning a Single.
 */
package app.videoform;

import java.util.ArrayList;

import app.model2.TempVoiceOver;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface VideoFormDataSource {

    @NotNull
    Single<Boolean> save(@NotNull String videoFormId, @NotNull TempVoiceOver voiceAudio);

    @NotNull
    Single<Boolean> delete(@NotNull String videoFormId);

    @NotNull
    Single<ArrayList<TempVoiceOver>> get(@NotNull String videoFormId);
}
