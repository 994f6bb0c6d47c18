/*
 * The two states EventConfig reports and, through a deprecated setter, accepts.
 */
package app.event;

public enum EventStatus {
    ENABLED,
    DISABLED
}
