/*
 * Implements VoiceAudioRepository over a VideoFormDataSource. save converts the VoiceOverData to a
 * TempVoiceOver with VideoFormMapper, then defers to the source's save. getVoiceAudios converts
 * the source's stored list back with VoiceAudioListMapper, and delete passes straight through. No
 * caching or scheduler is added here, so threading is whatever the source's Singles and the
 * subscriber choose.
 */
package voiceaudio;

import app.data.VoiceOverData;
import app.videoform.VideoFormDataSource;

import java.util.ArrayList;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class VoiceAudioRepositoryImpl implements VoiceAudioRepository {

    @NotNull
    public final VideoFormDataSource voiceAudioLocalSource;

    public VoiceAudioRepositoryImpl(@NotNull VideoFormDataSource voiceAudioLocalSource) {
        this.voiceAudioLocalSource = voiceAudioLocalSource;
    }

    @Override
    @NotNull
    public Single<Boolean> save(
            @NotNull String videoFormId,
            @NotNull VoiceOverData voiceAudio) {
        // The mapping runs only when the Single is subscribed; flatMap then chains the source's
        // Single, so its Boolean becomes the result.
        return Single.just(voiceAudio)
                .map(VideoFormMapper.INSTANCE::invoke)
                .flatMap(it -> voiceAudioLocalSource.save(videoFormId, it));
    }

    @Override
    @NotNull
    public Single<Boolean> delete(@NotNull String videoFormId) {
        return voiceAudioLocalSource.delete(videoFormId);
    }

    @Override
    @NotNull
    public Single<ArrayList<VoiceOverData>> getVoiceAudios(@NotNull String videoFormId) {
        return voiceAudioLocalSource.get(videoFormId)
                .map(VoiceAudioListMapper.INSTANCE::invoke);
    }
}
