package events;

/**
 * Sticky event carrying one string (a video form id or a token) to the screen that handles it.
 */
public class ResultEvent {
    public final String message;

    public ResultEvent(String message) {
        this.message = message;
    }
}
