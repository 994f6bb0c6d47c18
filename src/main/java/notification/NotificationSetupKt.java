/*
 * Provides a static setup entry point whose body does nothing.
 */
package notification;

public final class NotificationSetupKt {

    public static void setup() {
    }
}
