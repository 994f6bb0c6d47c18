/*
 * Pairs a custom event name with a whole-number count. Equality and hashing use both parts, so the
 * same name with different counts gives distinct objects.
 */
package app.event;

/**
 * Value class for Metric.CounterMetric (what AutoValue generates): event name and value.
 */
final class AutoValue_Metric_CounterMetric extends Metric.CounterMetric {
    private final EventName.CustomEventName eventName;
    private final long value;

    /**
     * Only the name is null-checked; value may be any long, including zero or a negative number.
     */
    AutoValue_Metric_CounterMetric(EventName.CustomEventName eventName, long value) {
        if (eventName == null) {
            throw new NullPointerException("Null eventName");
        }
        this.eventName = eventName;
        this.value = value;
    }

    @Override
    public EventName.CustomEventName getEventName() {
        return eventName;
    }

    @Override
    public long getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "CounterMetric{eventName=" + eventName + ", value=" + value + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Metric.CounterMetric) {
            Metric.CounterMetric that = (Metric.CounterMetric) o;
            return eventName.equals(that.getEventName()) && value == that.getValue();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= eventName.hashCode();
        h *= 1000003;
        // Folds the 64-bit value into 32 bits by xoring its high and low halves, as Long.hashCode
        // does. For example, 1 gives 1, and 1L<<32 gives 1 too, so those two counts hash alike.
        h ^= (int) ((value >>> 32) ^ value);
        return h;
    }
}
