package app.bus;

/**
 * Message bus event that holds no state; only its type matters to subscribers.
 */
public class SignOutEvent {
}
