package events;

import media.MediaClip;

/**
 * Sticky event carrying the clip chosen for picture-in-picture recording.
 */
public class ClipSelectedEvent {
    private final MediaClip mediaClip;

    public ClipSelectedEvent(MediaClip mediaClip) {
        this.mediaClip = mediaClip;
    }

    public MediaClip getMediaClip() {
        return mediaClip;
    }
}
