/*
 * Maps a list of stored PipVideoData to PipVideo models by delegating to FileMapperKt.toModelList,
 * for the map step in PipVideoListUseCase.
 */
package app.pip2;

import app.agent.PipVideo;
import app.data.PipVideoData;
import app.data.mapper.FileMapperKt;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoItemListMapper extends Lambda<ArrayList<PipVideo>> implements Function1<ArrayList<PipVideoData>, ArrayList<PipVideo>> {

    /**
     * Holds no state, so one shared instance serves every call; it is built with arity 1, the same
     * as the no-arg constructor.
     */
    public static final VideoItemListMapper INSTANCE = new VideoItemListMapper(1);

    public VideoItemListMapper() {
        super(1);
    }

    @Override
    public final ArrayList<PipVideo> invoke(@NotNull ArrayList<PipVideoData> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return FileMapperKt.toModelList(it);
    }

    public VideoItemListMapper(int arity) {
        super(arity);
    }
}
