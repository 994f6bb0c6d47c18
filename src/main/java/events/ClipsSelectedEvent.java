package events;

import java.util.ArrayList;

/**
 * Sticky event carrying the paths of the clips picked for the playlist.
 */
public class ClipsSelectedEvent {
    public final ArrayList<String> paths;

    public ClipsSelectedEvent(ArrayList<String> paths) {
        this.paths = paths;
    }
}
