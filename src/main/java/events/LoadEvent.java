package events;

/**
 * Sticky event carrying one string (a video form id or a token) to the screen that handles it.
 */
public class LoadEvent {
    public final String message;

    public LoadEvent(String message) {
        this.message = message;
    }
}
