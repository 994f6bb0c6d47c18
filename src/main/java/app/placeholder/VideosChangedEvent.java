package app.placeholder;

/**
 * Event bus event that holds no state; the int given to the constructor is ignored. The property
 * step host (ChoosePropertyVideoActivity) receives it as its RestoreStepEvent.
 */
public class VideosChangedEvent extends events.RestoreStepEvent {
    public VideosChangedEvent(int unused) {
    }
}
