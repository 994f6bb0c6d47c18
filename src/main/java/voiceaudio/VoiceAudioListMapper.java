/*
 * Kotlin Function1 singleton that turns an ArrayList of TempVoiceOver into an ArrayList of
 * VoiceOverData through VoiceOverMapper.toVoiceOverList. VoiceAudioRepositoryImpl.getVoiceAudios
 * maps stored lists through INSTANCE. The super(1) call gives the one-argument arity.
 */
package voiceaudio;

import app.data.VoiceOverData;
import app.mapper.VoiceOverMapper;
import app.model2.TempVoiceOver;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VoiceAudioListMapper
        extends Lambda<ArrayList<VoiceOverData>>
        implements Function1<ArrayList<TempVoiceOver>, ArrayList<VoiceOverData>> {

    public static final VoiceAudioListMapper INSTANCE = new VoiceAudioListMapper();

    public VoiceAudioListMapper() {
        super(1);
    }

    @Override
    public final ArrayList<VoiceOverData> invoke(@NotNull ArrayList<TempVoiceOver> it) {
        return VoiceOverMapper.toVoiceOverList(it);
    }
}
