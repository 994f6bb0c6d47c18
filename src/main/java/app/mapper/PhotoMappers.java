/*
 * Copies the seven photo fields one-to-one in each direction and converts lists element by
 * element, in order, into presized ArrayLists. It can also turn stored urls into File objects.
 * Every call builds new objects and only reads its input.
 */
package app.mapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.data.PropertyPhotoData;
import app.entity.PropertyPhotoEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts property photos between the data layer (PropertyPhotoData) and the Room table
 * (PropertyPhotoEntity), field by field; the lists keep their order.
 */
public final class PhotoMappers {

    private PhotoMappers() {
    }

    @NotNull
    public static PropertyPhotoEntity toEntity(@NotNull PropertyPhotoData photo) {
        Intrinsics.checkNotNullParameter(photo, "<this>");
        // Arguments are positional, so reordering them would silently swap same-typed values such
        // as width and height. Note the data field slideDirection feeds the entity's slide slot.
        return new PropertyPhotoEntity(photo.videoFormId, photo.url, photo.position, photo.selected,
                photo.slideDirection, photo.imageWidth, photo.imageHeight);
    }

    @NotNull
    private static PropertyPhotoData toPhotoData(@NotNull PropertyPhotoEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        // Private: only toPhotoData list conversion uses it. The entity's isSelected and
        // slideAnimDirection fill the slots that selected and slideDirection came from in
        // toEntity.
        return new PropertyPhotoData(entity.videoFormId, entity.url, entity.position, entity.isSelected,
                entity.slideAnimDirection, entity.imageWidth, entity.imageHeight);
    }

    @NotNull
    public static ArrayList<PropertyPhotoEntity> toEntityList(@NotNull List<PropertyPhotoData> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Sized to the input so adding never regrows. An empty list gives an empty result, and a
        // null element fails in toEntity's parameter check.
        ArrayList<PropertyPhotoEntity> result = new ArrayList<>(list.size());
        for (PropertyPhotoData photo : list) {
            result.add(toEntity(photo));
        }
        return result;
    }

    @NotNull
    public static ArrayList<PropertyPhotoData> toPhotoDataList(@NotNull List<PropertyPhotoEntity> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<PropertyPhotoData> result = new ArrayList<>(list.size());
        for (PropertyPhotoEntity entity : list) {
            result.add(toPhotoData(entity));
        }
        return result;
    }

    /** The file of each photo's url, which callers have already checked to be local. */
    @NotNull
    public static List<File> toFiles(@NotNull ArrayList<PropertyPhotoEntity> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<File> result = new ArrayList<>(list.size());
        for (PropertyPhotoEntity entity : list) {
            // new File does not touch the disk, so a missing file is not detected here. A null url
            // throws NullPointerException from the File constructor.
            result.add(new File(entity.url));
        }
        return result;
    }
}
