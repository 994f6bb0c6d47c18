package app.events;

/**
 * Event bus event that holds no state; the int given to the constructor is ignored. The video form
 * host (VideoFormActivity) receives it as its StartScreenEvent.
 */
public class HelpEvent extends events.StartScreenEvent {
    public HelpEvent(int unused) {
    }
}
