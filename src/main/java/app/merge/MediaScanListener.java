/*
 * Forwards each media scanner completion, with the scanned path and its content Uri, to
 * VideoMerger.onScanCompleted.
 */
package app.merge;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override public final void onScanCompleted(String string, Uri uri) {
        VideoMerger.onScanCompleted(string, uri);
    }
}
