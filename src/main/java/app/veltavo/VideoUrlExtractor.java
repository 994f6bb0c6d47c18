/*
 * Maps a video response to its video URL and gives an empty string when the field is null, because
 * a map function on an RxJava Single must not return null.
 */
package app.veltavo;

import api.upload.VideoContracts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VideoUrlExtractor extends Lambda<String> implements Function1<VideoContracts.VideoResponse, String> {
    public static final VideoUrlExtractor EXTRACTOR = new VideoUrlExtractor();

    public VideoUrlExtractor() {
        super(1);
    }

    @Override
    public final String invoke(@NotNull VideoContracts.VideoResponse it) {
        String video = it.video;
        return video == null ? "" : video;
    }
}
