/*
 * Stateless function object that turns the draft entities kept by SelectedFilter into File objects
 * through PhotoMappers.toFiles, as the step in syncPhotos just before deletion.
 */
package photo.repository;

import app.entity.PropertyPhotoEntity;

import app.mapper.PhotoMappers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileMapper extends Lambda<List<? extends File>>
    implements Function1<ArrayList<PropertyPhotoEntity>, List<? extends File>> {
    public static final FileMapper INSTANCE = new FileMapper();

    public FileMapper() {
        super(1);
    }

    @Override
    @NotNull
    public final List<File> invoke(@NotNull ArrayList<PropertyPhotoEntity> it) {
        // Rejects a null list before conversion; the parameter must be an ArrayList, which is why
        // SelectedFilter returns one.
        Intrinsics.checkNotNullParameter(it, "it");
        return PhotoMappers.toFiles(it);
    }

}
