package app.data.mapper;

import app.agent.PropertyPhoto;
import app.data.PropertyPhotoData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFormMapperKt {

// Функция преобразования объекта PropertyPhoto в PropertyPhotoData
@NotNull
public static final PropertyPhotoData toEntity(@NotNull PropertyPhoto photo, @NotNull String videoFormId) {
    // The caller supplies videoFormId because PropertyPhoto carries no form id. toModel drops it
    // again.
    Intrinsics.checkNotNullParameter(photo, "<this>"); // Проверка на null
    Intrinsics.checkNotNullParameter(videoFormId, "videoFormId"); // Проверка на null
    
    return new PropertyPhotoData(
        videoFormId, // Идентификатор видео-формы
        photo.url, // URL изображения
        photo.position, // Позиция изображения
        photo.selected, // Выбрано ли изображение
        photo.slideDirection, // Направление слайда
        photo.imageWidth, // Ширина изображения
        photo.imageHeight // Высота изображения
    );
}

// Функция преобразования списка PropertyPhotoData в список PropertyPhoto
@NotNull
public static final List<PropertyPhoto> toModelList(@NotNull List<PropertyPhotoData> items) {
    Intrinsics.checkNotNullParameter(items, "<this>"); // Проверка на null
    
    if (items.isEmpty()) {
        // Empty input returns kotlin.collections.EmptyList.INSTANCE instead of a new ArrayList, so callers should not rely on
        // adding to the result.
        return kotlin.collections.EmptyList.INSTANCE; // Если список пуст, возвращаем пустой список
    } else {
        ArrayList<PropertyPhoto> result = new ArrayList<>(); // Список для хранения преобразованных фото
        
        // Преобразуем каждый элемент PropertyPhotoData в PropertyPhoto
        for (Object element : items) {
            // Every element must be a PropertyPhotoData, or this cast throws ClassCastException.
            PropertyPhotoData it = (PropertyPhotoData) element;
            PropertyPhoto model = toModel(it); // Преобразование
            result.add(model); // Добавляем в список
        }
        
        return result; // Возвращаем результат
    }
}

// Функция преобразования объекта PropertyPhotoData в PropertyPhoto
@NotNull
public static final PropertyPhoto toModel(@NotNull PropertyPhotoData entity) {
    Intrinsics.checkNotNullParameter(entity, "<this>"); // Проверка на null
    
    // PropertyPhoto takes selected before position, the reverse of PropertyPhotoData. Keep each
    // argument order matched to its own constructor.
    return new PropertyPhoto(
        entity.url, // URL изображения
        entity.selected, // Выбрано ли изображение
        entity.position, // Позиция изображения
        entity.slideDirection, // Направление слайда
        entity.imageWidth, // Ширина изображения
        entity.imageHeight // Высота изображения
    );
}

// Функция создания объекта PropertyPhoto из файла
@NotNull
public static final PropertyPhoto fromFile(@NotNull File file) {
    // Only the absolute path comes from the file. Selection, position, direction and size are not
    // taken from it.
    Intrinsics.checkNotNullParameter(file, "<this>"); // Проверка на null
    
    // Создание объекта PropertyPhoto с URL изображения из файла;
    // маска 62 оставляет остальным полям значения по умолчанию
    return new PropertyPhoto(
        file.getAbsolutePath(),
        false, // Значение по умолчанию
        0, // Значение по умолчанию
        0, // Значение по умолчанию
        0, // Значение по умолчанию
        0, // Значение по умолчанию
        62, // Маска параметров по умолчанию
        null
    );
}
}
