package events;

/**
 * Sticky event carrying one string (a video form id or a token) to the screen that handles it.
 */
public class ErrorEvent {
    public final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }
}
