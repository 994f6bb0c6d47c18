package app.data.mapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import app.agent.PipVideo;
import app.data.PipVideoData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static mappers between the PipVideo model and the PipVideoData record. Start and stop positions
 * are copied unchanged in both directions.
 */
public final class FileMapperKt {

// Функция-расширение для преобразования объекта PipVideo в PipVideoData
@NotNull
public static final PipVideoData toDto(@NotNull PipVideo pipVideo) {
    // A PipVideo without a file maps to an empty path. toModel turns that path back into new
    // File(""), not null, so the null does not survive a round trip.
    Intrinsics.checkNotNullParameter(pipVideo, "<this>");

    // Возвращаем объект PipVideoData с путем к файлу, временем начала и временем остановки
    return new PipVideoData(
        pipVideo.file != null ? pipVideo.file.getAbsolutePath() : "", // Получаем путь к файлу или возвращаем пустую строку, если файл отсутствует
        pipVideo.startTimePosition, // Берем время начала
        pipVideo.stopTimePosition // Берем время остановки
    );
}

// Функция-расширение для преобразования списка PipVideoData в список PipVideo
@NotNull
public static final ArrayList<PipVideo> toModelList(@NotNull ArrayList<PipVideoData> arrayList) {
    // Both branches return a new list, so the caller never receives the input list itself.
    Intrinsics.checkNotNullParameter(arrayList, "<this>");

    // Если список пустой, возвращаем пустой список
    if (!arrayList.isEmpty()) {
        ArrayList<PipVideo> result = new ArrayList<>(); // Список для хранения преобразованных объектов

        // Перебираем все элементы списка и преобразуем их в PipVideo
        Iterator<PipVideoData> it = arrayList.iterator();
        while (it.hasNext()) {
            PipVideoData pipVideoData = it.next();
            // The output keeps the input order and has one element per input element.
            result.add(toModel(pipVideoData)); // Преобразуем каждый PipVideoData в PipVideo
        }

        return result; // Возвращаем список объектов PipVideo
    } else {
        return new ArrayList<>(); // Возвращаем пустой список, если исходный список пустой
    }
}

// Функция-расширение для преобразования объекта PipVideoData в PipVideo
@NotNull
public static final PipVideo toModel(@NotNull PipVideoData pipVideoData) {
    Intrinsics.checkNotNullParameter(pipVideoData, "<this>");

    // Создаем новый объект PipVideo с файлом, полученным из локального пути, и временными параметрами
    return new PipVideo(
        new File(pipVideoData.fileLocalPath), // Создаем объект File по локальному пути
        pipVideoData.startTimePosition, // Время начала из PipVideoData
        pipVideoData.stopTimePosition // Время остановки из PipVideoData
    );
}
}
