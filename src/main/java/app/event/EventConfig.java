/*
 * Abstract view of event status, settings (which supply the builder) and metrics.
 */
package app.event;

public abstract class EventConfig {

    public abstract EventStatus getStatus();

    @Deprecated
    public abstract void setStatus(EventStatus status);

    public abstract EventSettings getSettings();

    public abstract Metrics getMetrics();
}
