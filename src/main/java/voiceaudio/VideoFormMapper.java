/*
 * Kotlin Function1 singleton that turns one VoiceOverData into a TempVoiceOver through
 * VoiceOverMapper.toTempVoiceOver. VoiceAudioRepositoryImpl.save applies INSTANCE before handing
 * the result to its data source.
 */
package voiceaudio;

import app.data.VoiceOverData;
import app.mapper.VoiceOverMapper;
import app.model2.TempVoiceOver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VideoFormMapper
        extends Lambda<TempVoiceOver>
        implements Function1<VoiceOverData, TempVoiceOver> {
    public static final VideoFormMapper INSTANCE = new VideoFormMapper();

    public VideoFormMapper() {
        super(1);
    }

    @Override
    public final TempVoiceOver invoke(@NotNull VoiceOverData it) {
        return VoiceOverMapper.toTempVoiceOver(it);
    }
}
