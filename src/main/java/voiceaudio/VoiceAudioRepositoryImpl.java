package voiceaudio;

import app.data.VoiceOverData;
import app.videoform.VideoFormDataSource;

import java.util.ArrayList;

import ka.K_2;

import org.jetbrains.annotations.NotNull;

/**
 * Backed by a VideoFormDataSource. It converts between VoiceOverData and the stored TempVoiceOver,
 * so callers only handle VoiceOverData.
 */
public final class VoiceAudioRepositoryImpl implements VoiceAudioRepository {

    @NotNull
    public final VideoFormDataSource voiceAudioLocalSource;

    public VoiceAudioRepositoryImpl(@NotNull VideoFormDataSource voiceAudioLocalSource) {
        this.voiceAudioLocalSource = voiceAudioLocalSource;
    }

    @Override
    @NotNull
    public K_2<Boolean> save(
            @NotNull String videoFormId,
            @NotNull VoiceOverData voiceAudio) {
        // The voice-over is converted to TempVoiceOver before the data source saves it under
        // videoFormId.
        return K_2.q0(voiceAudio)
                .s0(VideoFormMapper.INSTANCE::invoke)
                .a0(it -> voiceAudioLocalSource.save(videoFormId, it));
    }

    @Override
    @NotNull
    public K_2<Boolean> delete(@NotNull String videoFormId) {
        return voiceAudioLocalSource.delete(videoFormId);
    }

    @Override
    @NotNull
    public K_2<ArrayList<VoiceOverData>> getVoiceAudios(@NotNull String videoFormId) {
        // The stored TempVoiceOver list is converted back to VoiceOverData on the way out.
        return voiceAudioLocalSource.get(videoFormId)
                .s0(VoiceAudioListMapper.INSTANCE::invoke);
    }
}
