package app.events;

/**
 * Event bus event that holds no state; the int given to the constructor is ignored. The property
 * step host (ChoosePropertyVideoActivity) receives it as its AgentStepEvent.
 */
public class DescriptionBackEvent extends events.AgentStepEvent {
    public DescriptionBackEvent(int unused) {
    }
}
