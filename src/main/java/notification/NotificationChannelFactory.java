/*
 * Wraps the Android NotificationChannel constructor, which requires API level 26 or later.
 */
package notification;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
