package events;

/**
 * Sticky event carrying one string (a video form id or a token) to the screen that handles it.
 */
public class StatusEvent {
    public final String message;

    public StatusEvent(String message) {
        this.message = message;
    }
}
