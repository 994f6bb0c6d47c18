package app.event;

/**
 * Event bus event that holds no state; the int given to the constructor is ignored. The video form host
 * (VideoFormActivity) receives it as its PanelSixEvent: the made agreement goes on to its email.
 */
public class PdfCreatedEvent extends events.PanelSixEvent {
    public PdfCreatedEvent(int unused) {
    }
}
