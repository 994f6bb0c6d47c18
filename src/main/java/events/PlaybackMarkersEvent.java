package events;

import java.util.ArrayList;

/**
 * Sticky event carrying the marker positions shown on the seek bar; null clears them.
 */
public class PlaybackMarkersEvent {
    private final ArrayList<Integer> markers;

    public PlaybackMarkersEvent(ArrayList<Integer> markers) {
        this.markers = markers;
    }

    public ArrayList<Integer> getMarkers() {
        return markers;
    }
}
