package events;

/**
 * Event bus event that holds no state; both constructors do nothing and the int is ignored.
 */
public class DiscardRecordingEvent {
    public DiscardRecordingEvent() {
    }

    public DiscardRecordingEvent(int unused) {
    }
}
