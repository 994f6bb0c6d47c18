package events;

import app.videocapture.VideoCameraView;

/**
 * Carries the picture-in-picture player state: whether it starts (x) and its camera view (y).
 */
public class PipPositionEvent {
    private final boolean x;
    private final VideoCameraView y;

    public PipPositionEvent(boolean x, VideoCameraView y) {
        this.x = x;
        this.y = y;
    }

    public boolean getX() {
        return x;
    }

    public VideoCameraView getY() {
        return y;
    }
}
