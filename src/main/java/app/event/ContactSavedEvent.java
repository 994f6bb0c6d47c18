package app.event;

/**
 * Event bus event that holds no state; the int given to the constructor is ignored.
 */
public class ContactSavedEvent {
    public ContactSavedEvent(int unused) {
    }
}
