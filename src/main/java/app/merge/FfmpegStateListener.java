package app.merge;

import J2.D_2;
import J2.E_2;

/**
 * Passes every statistics callback to VideoMerger.onVideoSkipped unchanged.
 */
public final class FfmpegStateListener implements E_2 {

    @Override public final void a(D_2 statistics) {
        VideoMerger.onVideoSkipped(statistics);
    }
}
