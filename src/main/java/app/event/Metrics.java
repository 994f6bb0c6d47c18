package app.event;

/**
 * Metrics of an event configuration (EventConfig.getMetrics); its callers use no member of it.
 */
public abstract class Metrics {
}
