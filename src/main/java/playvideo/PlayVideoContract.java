package playvideo;

/**
 * Extras contract of the video player screen.
 */
public interface PlayVideoContract {

    /**
     * Kind of video to play, passed as a Serializable extra under "extra.key.play.video.type".
     */
    enum VideoType {
        VIRTUAL_TOUR
    }
}
