package videos;

/**
 * Event bus event that holds no state; the int given to the constructor is ignored.
 */
public class VideoListRefreshEvent {
    public VideoListRefreshEvent(int unused) {
    }
}
