package app.videomaker;

/**
 * Presenter of the guide host screen. It holds the view while the screen is started (between
 * attachView and detachView).
 */
public class VideoMakerPresenter {

    public VideoMakerContract.VideoMakerView view;

    /**
     * The int argument is ignored.
     */
    public VideoMakerPresenter(int marker) {
    }

    public void attachView(VideoMakerContract.VideoMakerView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
