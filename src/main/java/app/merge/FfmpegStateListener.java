/*
 * Forwards each FFmpegKit statistics update unchanged to the static VideoMerger.onVideoSkipped
 * handler.
 */
package app.merge;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

public final class FfmpegStateListener implements StatisticsCallback {

    @Override public final void apply(Statistics statistics) {
        VideoMerger.onVideoSkipped(statistics);
    }
}
