/*
 * Converts one PipVideo to its PipVideoData form through FileMapperKt.toDto, as the step between
 * FileToVideoMapper and saveVideo in PipVideoSaveUseCase.
 */
package app.pip2;

import app.agent.PipVideo;
import app.data.PipVideoData;
import app.data.mapper.FileMapperKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoToModelMapper extends Lambda<PipVideoData> implements Function1<PipVideo, PipVideoData> {

    public static final VideoToModelMapper INSTANCE = new VideoToModelMapper(1);

    public VideoToModelMapper() {
        super(1);
    }

    @Override
    public final PipVideoData invoke(@NotNull PipVideo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The conversion runs from PipVideo to PipVideoData, the type that saveVideo takes.
        return FileMapperKt.toDto(it);
    }

    public VideoToModelMapper(int arity) {
        super(arity);
    }
}
