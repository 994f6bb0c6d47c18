package events;

/**
 * Posted when the Next button is clicked; the current step fragment answers it.
 */
public class ActionEvent {
    public ActionEvent(int unused) {
    }
}
