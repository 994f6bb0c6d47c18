package events;

/**
 * Event bus event that holds no state; both constructors do nothing and the int is ignored.
 */
public class DismissRecordingEvent {
    public DismissRecordingEvent() {
    }

    public DismissRecordingEvent(int unused) {
    }
}
