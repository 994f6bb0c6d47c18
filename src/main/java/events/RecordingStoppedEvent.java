package events;

/**
 * Event bus event that holds no state; the int given to the constructor is ignored.
 */
public class RecordingStoppedEvent {
    public RecordingStoppedEvent(int unused) {
    }
}
