package event;

/**
 * One-shot wrapper for a value sent through LiveData: the content is handed out once, so an
 * observer that subscribes again (after a configuration change) does not act on it twice.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    /**
     * The content on the first call, null on every later call.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * Same as getContentIfNotHandled: the content once, then null.
     */
    public T getContent() {
        return getContentIfNotHandled();
    }
}
