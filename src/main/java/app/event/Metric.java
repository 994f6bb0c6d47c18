/*
 * Immutable metric values in two shapes: a gauge pairs a standard event name with a double, and a
 * counter pairs a custom event name with a long. Each exposes its typed name through getEventName
 * and the same object, widened, through getName. accept picks the matching visitor function, so
 * callers can branch on the kind without instanceof.
 */
package app.event;

import io.opencensus.common.Function;

import javax.annotation.concurrent.Immutable;

@Immutable
public abstract class Metric {
    public Metric() {
    }

    public abstract EventName getName();

    /**
     * Each subclass here applies only its own function: a gauge the first, a counter the second.
     */
    public abstract <T> T accept(Function<? super GaugeMetric, T> gauge, Function<? super CounterMetric, T> counter, Function<? super Metric, T> other);

    @Immutable
    public abstract static class GaugeMetric extends Metric {
        public GaugeMetric() {
        }

        public static GaugeMetric create(EventName.StandardEventName eventName, double value) {
            return new AutoValue_Metric_GaugeMetric(eventName, value);
        }

        public abstract EventName.StandardEventName getEventName();

        @Override
        public EventName getName() {
            return this.getEventName();
        }

        public abstract double getValue();

        @Override
        public <T> T accept(Function<? super GaugeMetric, T> gauge, Function<? super CounterMetric, T> counter, Function<? super Metric, T> other) {
            return gauge.apply(this);
        }
    }

    @Immutable
    public abstract static class CounterMetric extends Metric {
        public CounterMetric() {
        }

        public static CounterMetric create(EventName.CustomEventName eventName, long value) {
            return new AutoValue_Metric_CounterMetric(eventName, value);
        }

        public abstract EventName.CustomEventName getEventName();

        @Override
        public EventName getName() {
            return this.getEventName();
        }

        public abstract long getValue();

        @Override
        public <T> T accept(Function<? super GaugeMetric, T> gauge, Function<? super CounterMetric, T> counter, Function<? super Metric, T> other) {
            return counter.apply(this);
        }
    }
}
