package app.bus;

/**
 * Message bus event that holds no state; the int given to the constructor is ignored.
 */
public class ShowMessageEvent {
    public ShowMessageEvent(int unused) {
    }
}
