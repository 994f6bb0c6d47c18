package events;

/**
 * Shows (true) or hides (false) the playlist panel.
 */
public class PlaylistVisibilityEvent {
    public final boolean visible;

    public PlaylistVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
