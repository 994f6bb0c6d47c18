/*
 * Abstract supplier of the EventBuilder used to build and send events.
 */
package app.event;

public abstract class EventSettings {

    public abstract EventBuilder getBuilder();
}
