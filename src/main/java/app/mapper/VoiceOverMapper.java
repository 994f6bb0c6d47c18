package app.mapper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.data.VoiceOverData;
import app.model2.TempVoiceOver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts voice-overs between the data layer (VoiceOverData) and the temp_voice_over rows
 * (TempVoiceOver). The data layer knows only times in the video, so the clip positions are 0.
 */
public final class VoiceOverMapper {

    private VoiceOverMapper() {
    }

    @NotNull
    public static TempVoiceOver toTempVoiceOver(@NotNull VoiceOverData voiceOver) {
        Intrinsics.checkNotNullParameter(voiceOver, "<this>");
        return new TempVoiceOver(voiceOver.fileLocalPath, voiceOver.startTimePosition, voiceOver.stopTimePosition, 0, 0);
    }

    @NotNull
    public static ArrayList<VoiceOverData> toVoiceOverList(@NotNull ArrayList<TempVoiceOver> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<VoiceOverData> result = new ArrayList<>(list.size());
        for (TempVoiceOver voiceOver : list) {
            result.add(new VoiceOverData(voiceOver.getVoiceOverLocalPath(), voiceOver.getStartFromVideoTime(),
                    voiceOver.getStopOnVideoTime()));
        }
        return result;
    }
}
