package app.data.mapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import app.agent.VoiceOver;
import app.data.VoiceOverData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same mapping rules as FileMapperKt, applied to VoiceOver and VoiceOverData.
 */
public final class VoiceOverMapperKt {

    // Функция для преобразования объекта VoiceOver в VoiceOverData
    @NotNull
    public static final VoiceOverData toDto(@NotNull VoiceOver voiceOver) {
        Intrinsics.checkNotNullParameter(voiceOver, "<this>");
        // A null file yields an empty path. toModel rebuilds it as new File(""), so the null is
        // not restored.
        return new VoiceOverData(
            voiceOver.file != null ? voiceOver.file.getAbsolutePath() : "", // Получаем путь к файлу и проверяем на null
            voiceOver.startTimePosition, // Время начала
            voiceOver.stopTimePosition // Время конца
        );
    }

    // Функция для преобразования списка VoiceOverData в список VoiceOver
    @NotNull
    public static final ArrayList<VoiceOver> toModelList(@NotNull ArrayList<VoiceOverData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        
        // Если список пустой, возвращаем пустой список
        if (arrayList.isEmpty()) {
            // A fresh list is returned on both paths, so callers may change the result without
            // touching the input.
            return new ArrayList<>();
        }

        // Создаем новый список для хранения преобразованных объектов VoiceOver
        ArrayList<VoiceOver> result = new ArrayList<>();
        
        Iterator<VoiceOverData> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            VoiceOverData voiceOverData = iterator.next();
            result.add(toModel(voiceOverData)); // Преобразуем каждый VoiceOverData в VoiceOver
        }
        
        return result;
    }

    // Функция для преобразования VoiceOverData в VoiceOver
    @NotNull
    public static final VoiceOver toModel(@NotNull VoiceOverData voiceOverData) {
        Intrinsics.checkNotNullParameter(voiceOverData, "<this>");
        return new VoiceOver(
            new File(voiceOverData.fileLocalPath), // Создаем объект File из пути
            voiceOverData.startTimePosition, // Время начала
            voiceOverData.stopTimePosition // Время конца
        );
    }
}
