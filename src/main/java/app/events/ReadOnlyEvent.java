package app.events;

/**
 * Event bus event that holds no state; the int given to the constructor is ignored. Posted for a form whose release
 * is not signed yet: the video form host (VideoFormActivity) receives it as its PanelFiveEvent, the agreement.
 */
public class ReadOnlyEvent extends events.PanelFiveEvent {
    public ReadOnlyEvent(int unused) {
    }
}
