/*
 * Immutable event names come in two subclasses, standard and custom, which differ only in the
 * visitor branch accept takes. Each create checks the name, then builds the concrete value class
 * holding name, domain and description. EventBuilder and Metric use this split to pair standard
 * names with double values and custom names with long values.
 */
package app.event;

import io.opencensus.common.Function;
import com.google.common.base.Preconditions;
import util.StringUtils;

import javax.annotation.concurrent.Immutable;

@Immutable
public abstract class EventName {
    public static final String NAME_ERROR_MESSAGE = "Name should be a ASCII string with a length no greater than 255 characters.";
    public static final int MAX_NAME_LENGTH = 255;

    public EventName() {
    }

    public abstract String getName();

    public abstract String getDomain();

    public abstract String getDescription();

    /**
     * Visitor dispatch. Each subclass here applies only its own function and returns that result;
     * other is left for subclasses beyond these two.
     */
    public abstract <T> T accept(Function<? super StandardEventName, T> standard, Function<? super CustomEventName, T> custom, Function<? super EventName, T> other);

    @Immutable
    public abstract static class StandardEventName extends EventName {
        public StandardEventName() {
        }

        public static StandardEventName create(String name, String domain, String description) {
            // Throws IllegalArgumentException with NAME_ERROR_MESSAGE unless the name is ASCII and
            // at most 255 characters: 255 passes, 256 fails. Domain and description are not
            // checked.
            Preconditions.checkArgument(StringUtils.isAscii(name) && name.length() <= 255, NAME_ERROR_MESSAGE);
            return new AutoValue_EventName_StandardEventName(name, domain, description);
        }

        @Override
        public <T> T accept(Function<? super StandardEventName, T> standard, Function<? super CustomEventName, T> custom, Function<? super EventName, T> other) {
            return standard.apply(this);
        }

        @Override
        public abstract String getName();

        @Override
        public abstract String getDomain();

        @Override
        public abstract String getDescription();
    }

    @Immutable
    public abstract static class CustomEventName extends EventName {
        public CustomEventName() {
        }

        public static CustomEventName create(String name, String domain, String description) {
            // Same name check as StandardEventName.create.
            Preconditions.checkArgument(StringUtils.isAscii(name) && name.length() <= 255, NAME_ERROR_MESSAGE);
            return new AutoValue_EventName_CustomEventName(name, domain, description);
        }

        @Override
        public <T> T accept(Function<? super StandardEventName, T> standard, Function<? super CustomEventName, T> custom, Function<? super EventName, T> other) {
            return custom.apply(this);
        }

        @Override
        public abstract String getName();

        @Override
        public abstract String getDomain();

        @Override
        public abstract String getDescription();
    }
}
