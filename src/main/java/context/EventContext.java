package context;

/**
 * Context an event is recorded in (EventBuilder.setContext); its callers use no member of it.
 */
public abstract class EventContext {
}
