/*
 * Holds the tag string, the same text the recording presenter passes to Log.e.
 */
package app.videocapture;

public class VideoCameraLog {
    public static final String TAG = "video.camera";
}
