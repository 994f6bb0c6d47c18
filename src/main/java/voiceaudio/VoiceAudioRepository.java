package voiceaudio;

import app.data.VoiceOverData;

import java.util.ArrayList;

import ka.K_2;

import org.jetbrains.annotations.NotNull;

/**
 * Voice-over audio keyed by video form id. Each operation returns its result wrapped in K_2.
 */
public interface VoiceAudioRepository {

    @NotNull
    K_2<Boolean> save(
            @NotNull String videoFormId,
            @NotNull VoiceOverData voiceAudio);

    @NotNull
    K_2<Boolean> delete(@NotNull String videoFormId);

    @NotNull
    K_2<ArrayList<VoiceOverData>> getVoiceAudios(@NotNull String videoFormId);
}
