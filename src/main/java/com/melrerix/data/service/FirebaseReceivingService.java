/*
 * Handles Firebase Cloud Messaging callbacks. A new token is passed to PushRepository, and
 * incoming messages become local notifications. The data payload and the notification payload are
 * checked separately, so a message that carries both posts two notifications. showNotification
 * creates the manager, a shared builder and, on Android O and later, channel "1003" on first use.
 * It then reuses that builder for every later notification, each with its own id.
 */
package com.melrerix.data.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import res.R;

import app.push.PushRepository;

public class FirebaseReceivingService extends FirebaseMessagingService {

    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Incremented before each notify, so the first notification gets id 301 and the next gets 302.
     * Distinct ids make notifications stack instead of replacing each other, for as long as this
     * service instance lives.
     */
    public int notificationId = 300;

    @Override
    public void onNewToken(String token) {
        // A new token goes to the server with the list of uploaded videos to push about (wsAPNS.php);
        // PushRepository logs a failure itself.
        new PushRepository(getApplicationContext()).updateVideos(token).subscribe(sent -> { }, error -> { });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Reads the "title" and "body" keys; a missing key gives a null title or text.
            showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String text = remoteMessage.getNotification().getBody();
            showNotification(remoteMessage.getNotification().getTitle(), text);
        }
    }


    public final void createNotificationChannel() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this,
                "1003");
        builder.setContentTitle(
                getApplicationContext()
                        .getResources()
                        .getString(R.string.notification_default_title));
        builder.setAutoCancel(true);
        notificationBuilder = builder.setDefaults(1);

        // Notification channels exist only from API 26 on; earlier versions ignore the builder's
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            final NotificationChannel notificationChannel =
                    new NotificationChannel(
                            "1003",
                            "Someone watched your video",
                            NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(null);
            // On O and later the channel's settings decide sound and vibration, so notifications
            // posted to this channel play no sound.
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public final void showNotification(String title, String text) {
        // Both fields are set together in createNotificationChannel, so this check runs that setup
        // once per service instance.
        if (notificationManager == null && notificationBuilder == null)
            createNotificationChannel();

        // The shared builder is changed in place, so each call overwrites the title, text, style
        // and intent left by the previous notification.
        NotificationCompat.Builder builder = notificationBuilder
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification);

        NotificationCompat.BigTextStyle howToUseNotificationStyle = new NotificationCompat.BigTextStyle();
        howToUseNotificationStyle.bigText(text);

        builder.setStyle(howToUseNotificationStyle);

        // The implicit intent carries only an action, so tapping opens an activity only if one
        // declares this action in its intent filter. The same request code and intent let
        // notifications share one PendingIntent.
        Intent intent = new Intent();
        intent.setAction("com.example.realestate.OPEN_APP");
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(pendingIntent);

        notificationId++;

        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
