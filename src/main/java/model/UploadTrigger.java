/*
 * Names six causes that can start an upload, from explicit requests to timers and thresholds.
 */
package model;

public enum UploadTrigger {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
