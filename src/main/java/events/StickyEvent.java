package events;

/**
 * Event bus event that holds no state; only its type matters to subscribers.
 */
public class StickyEvent {
}
