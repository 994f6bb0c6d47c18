/*
 * Abstract builder for one event, meant for use on one thread. Callers set a double value under a
 * standard name or a long value under a custom name, add attributes and context, then call send.
 */
package app.event;

import attachment.AttachmentValue;
import attachment.StringAttachmentValue;
import context.EventContext;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public abstract class EventBuilder {

    /**
     * Rejects a null key or value with NullPointerException and returns this for chaining. The
     * base version stores nothing.
     */
    public EventBuilder putAttribute(String key, AttachmentValue value) {
        Preconditions.checkNotNull(key, "key");
        Preconditions.checkNotNull(value, "value");
        return this;
    }

    public abstract EventBuilder setDoubleValue(EventName.StandardEventName eventName, double eventValue);

    public abstract EventBuilder setLongValue(EventName.CustomEventName eventName, long eventValue);

    @Deprecated
    public EventBuilder putStringAttribute(String key, String value) {
        return putAttribute(key, new StringAttachmentValue(value));
    }

    public abstract void setContext(EventContext eventContext);

    public abstract void send();
}
