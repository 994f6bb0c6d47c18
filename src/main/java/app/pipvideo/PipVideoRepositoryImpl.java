/*
 * Converts PipVideoDataSource's Attachment rows to PipVideoData and back, keyed by video form id.
 * Reads copy each row's path, start time and stop time. Saves build an Attachment from those three
 * values, and deletes pass straight through. Each method rejects null arguments before it touches
 * the data source.
 */
package app.pipvideo;

import java.util.ArrayList;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.data.PipVideoData;
import app.model2.Attachment;
import app.pip.PipVideoDataSource;

/**
 * PipVideoRepository over the temp_pip_video rows of PipVideoDataSource. The data layer knows only
 * times in the video, so the clip positions are written as 0.
 */
public final class PipVideoRepositoryImpl implements PipVideoRepository {

    @NotNull
    public final PipVideoDataSource dataSource;

    public PipVideoRepositoryImpl(@NotNull PipVideoDataSource dataSource) {
        // Throws when the object is built, rather than at first use, if the source is null.
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    @NotNull
    @Override
    public Single<ArrayList<PipVideoData>> getVideos(@NotNull String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        // The conversion runs on each list the source emits, and an empty list gives an empty
        // result.
        return dataSource.get(videoFormId).map(list -> {
            // Sized to the source list, so adding the rows never grows the array.
            ArrayList<PipVideoData> result = new ArrayList<>(list.size());
            for (Attachment video : list) {
                result.add(new PipVideoData(video.getVideoLocalPath(), video.getStartFromVideoTime(), video.getStopOnVideoTime()));
            }
            return result;
        });
    }

    @NotNull
    @Override
    public Single<Boolean> saveVideo(@NotNull String videoFormId, @NotNull PipVideoData video) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        Intrinsics.checkNotNullParameter(video, "video");
        // The argument order matters: path, start time and stop time, then the two positions.
        return dataSource.save(videoFormId, new Attachment(video.fileLocalPath, video.startTimePosition, video.stopTimePosition, 0, 0));
    }

    @NotNull
    @Override
    public Single<Boolean> deleteVideo(@NotNull String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        return dataSource.delete(videoFormId);
    }
}
