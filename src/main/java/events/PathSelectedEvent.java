package events;

/**
 * Sticky event carrying the path of one file picked for the playlist.
 */
public class PathSelectedEvent {
    public final String path;

    public PathSelectedEvent(String path) {
        this.path = path;
    }
}
