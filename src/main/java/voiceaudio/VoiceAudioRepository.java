package voiceaudio;

import app.data.VoiceOverData;

import java.util.ArrayList;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Voice-over audio keyed by video form id. Each operation returns its result wrapped in Single.
 */
public interface VoiceAudioRepository {

    @NotNull
    Single<Boolean> save(
            @NotNull String videoFormId,
            @NotNull VoiceOverData voiceAudio);

    @NotNull
    Single<Boolean> delete(@NotNull String videoFormId);

    @NotNull
    Single<ArrayList<VoiceOverData>> getVoiceAudios(@NotNull String videoFormId);
}
