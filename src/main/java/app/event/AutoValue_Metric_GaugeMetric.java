/*
 * Pairs a standard event name with a floating-point reading. Equality and hashing compare the
 * reading's exact bit pattern rather than its numeric value.
 */
package app.event;

/**
 * Value class for Metric.GaugeMetric (what AutoValue generates): event name and value.
 */
final class AutoValue_Metric_GaugeMetric extends Metric.GaugeMetric {
    private final EventName.StandardEventName eventName;
    private final double value;

    /**
     * The name must be non-null; any double is stored, including NaN and infinities.
     */
    AutoValue_Metric_GaugeMetric(EventName.StandardEventName eventName, double value) {
        if (eventName == null) {
            throw new NullPointerException("Null eventName");
        }
        this.eventName = eventName;
        this.value = value;
    }

    @Override
    public EventName.StandardEventName getEventName() {
        return eventName;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "GaugeMetric{eventName=" + eventName + ", value=" + value + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Metric.GaugeMetric) {
            Metric.GaugeMetric that = (Metric.GaugeMetric) o;
            // Compares bit patterns via doubleToLongBits, so NaN equals NaN while 0.0 and -0.0
            // differ, unlike ==. This keeps equals consistent with hashCode.
            return eventName.equals(that.getEventName()) && Double.doubleToLongBits(value) == Double.doubleToLongBits(that.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= eventName.hashCode();
        h *= 1000003;
        // Hashes the same bits that equals compares, folding high and low halves as
        // Double.hashCode does, so values that are equal here always hash alike.
        h ^= (int) ((Double.doubleToLongBits(value) >>> 32) ^ Double.doubleToLongBits(value));
        return h;
    }
}
