package app.base2;

/**
 * Typical full screen base activity
 */
public abstract class BaseFullscreenActivity extends BaseActivity {

    public BaseFullscreenActivity() {
        super(0);
    }

    /**
     * Makes BaseActivity.onCreate request a window with no title and the fullscreen flag set.
     */
    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public void initData() {
        // None to do here
    }

    public BaseFullscreenActivity(int i) {
        super(0);
    }
}
