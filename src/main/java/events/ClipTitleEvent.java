package events;

/**
 * Sticky event carrying the start time of the selected clip; the player seeks to it.
 */
public class ClipTitleEvent {
    private final int clipId;

    public ClipTitleEvent(int clipId) {
        this.clipId = clipId;
    }

    public int getClipId() {
        return clipId;
    }
}
