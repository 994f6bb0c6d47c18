/*
 * Converts a domain VoiceOver into VoiceOverData through VoiceOverMapperKt.toDto so it can be
 * saved to the voice audio repository. It holds no state, so attachVoiceOver reuses the single
 * INSTANCE created with arity 1.
 */
package voiceover;

import app.data.VoiceOverData;
import app.data.mapper.VoiceOverMapperKt;

import app.agent.VoiceOver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PropertyMapper extends Lambda<VoiceOverData> implements Function1<VoiceOver, VoiceOverData> {
    public static final PropertyMapper INSTANCE = new PropertyMapper();

    public PropertyMapper() {
        super(1);
    }

    public PropertyMapper(int arity) {
        super(arity);
    }

    @Override
    public final VoiceOverData invoke(@NotNull VoiceOver it) {
        return VoiceOverMapperKt.toDto(it);
    }
}
