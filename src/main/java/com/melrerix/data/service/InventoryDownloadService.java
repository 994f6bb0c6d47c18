/*
 * Downloads one remote file into a local folder as an Android service, holding a partial wake lock
 * and a foreground notification for the whole service lifetime. onStartCommand reads a command
 * code from the intent extras and either starts a DownloadTask on AsyncRunner or cancels the
 * shared FileDownloader. The task's callbacks report progress, success, cancellation or failure
 * three ways: a local broadcast with RESULT_BROADCAST_ACTION, a result saved in AppPreferences,
 * and an updated notification. Each final callback stops the service. The downloading flag, shared
 * by the service and the task, turns away a second start while a download runs.
 */
package com.melrerix.data.service;

import app.estate.video.AsyncRunner;
import app.estate.video.ErrorLogger;
import app.estate.video.FileDownloader;
import app.model2.AddressEntity;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.db.RealEstateDbHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.time.Clock;
import app.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;

public class InventoryDownloadService extends Service {

    /**
     * Action of every local broadcast sent here; receivers read the KEY_RESULT_* extras from it.
     */
    public static final String RESULT_BROADCAST_ACTION = "com.melrerix.data.service.InventoryDownloadService";
    public static final String OPEN_INVENTORY_LIST_ACTION = "com.lesa.dealervideosuite.OPEN_INVENTORY_LIST";

    /**
     * Input extras read by onStartCommand; the command code must be COMMAND_DOWNLOAD or
     * COMMAND_STOP, otherwise the start request does nothing.
     */
    public static final String KEY_COMMAND_CODE = "key.command.code";
    public static final String KEY_HTTP_URL = "key.http.url";
    public static final String KEY_LOCAL_FOLDER = "key.local.folder";
    public static final String KEY_VEHICLE_DATA = "key.vehicle.data";

    /**
     * Output extras; KEY_RESULT_PROGRESS is set only by the throttled progress callback, not by
     * the "already downloading" reply.
     */
    public static final String KEY_RESULT_CODE = "key.output.result.code";
    public static final String KEY_RESULT_MESSAGE = "key.output.result.message";
    public static final String KEY_RESULT_PROGRESS = "key.output.result.progress";

    public static final int COMMAND_DOWNLOAD = 1001;
    public static final int COMMAND_STOP = 1002;

    //download failed
    public static final int RESULT_FAILED = 0;
    //download success
    public static final int RESULT_SUCCESS = 1;
    //download in progress
    public static final int RESULT_PROGRESS = 2;
    //downloading was cancelled
    public static final int RESULT_CANCELLED = 3;

    public static final String LOG_TAG = "InventoryDownloadService";

    /**
     * Set by startDownload and onProgress, cleared by each final callback; startDownload and
     * stopDownload branch on it.
     */
    public boolean downloading;
    public PowerManager.WakeLock wakeLock;
    public Context appContext;
    public InventoryDownloadService service;

    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Starts at 0 and is bumped once per new download, so the first download posts under id 1 and
     * each later one gets a fresh notification instead of overwriting the last.
     */
    public int notificationId;

    public IBinder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();

        // The wake lock is acquired with no timeout and is held until onDestroy releases it; it
        // stays null if no PowerManager is returned.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, //do not turn off CPU
                    "dvs:InventoryDownloadService");
            wakeLock.acquire();
        }

        appContext = getApplicationContext();
        // Kept so the task's callbacks, which live in inner classes, can call stopSelf.
        service = this;

        // Promotes the service to the foreground right away so the system is less likely to kill
        // it mid-download.
        startForegroundNotification();
    }


    @Override
    public void onDestroy() {
        if (wakeLock != null) wakeLock.release();
        // Removes the fixed foreground notification (id 101); the per-download notifications
        // posted through notify stay visible.
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no extras the command falls to -1, and with extras but no command code getInt gives
        // 0; neither matches a case, so nothing happens.
        Bundle extras = intent.getExtras();

        String httpUrl =
                extras != null ? extras.getString(KEY_HTTP_URL, "") : "";
        String localFolderPath =
                extras != null ? extras.getString(KEY_LOCAL_FOLDER, "") : "";

        AddressEntity vehicle = null;
        if (extras != null)
            vehicle =
                    extras.getParcelable(KEY_VEHICLE_DATA);

        int command =
                extras != null ? extras.getInt(KEY_COMMAND_CODE) : -1;

        switch (command) {
            case COMMAND_DOWNLOAD: {
                startDownload(httpUrl, localFolderPath, vehicle);
                break;
            }
            case COMMAND_STOP: {
                stopDownload();
                break;
            }
        }

        // The system will not recreate the service after killing it, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY;
    }

    public class LocalBinder extends Binder {
        public InventoryDownloadService getService() {
            return InventoryDownloadService.this;
        }
    }

    /**
     * Persists the latest state so a screen that missed the broadcasts can read it later.
     */
    public final void saveResult(int resultCode, String message) {
        AppPreferences.getInstance(getApplicationContext())
                .saveInventoryDownload(resultCode, message);
    }

    public final void startForegroundNotification() {
        //init notification manager
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel id "1005" must match the channel created below for the notification to show
        // on API 26 and later.
        notificationBuilder = new NotificationCompat.Builder(this, "1005")
                .setContentText(getApplicationContext().getResources().getString(R.string.ipal_download_notification_text))
                .setAutoCancel(true);


        // Notification channels exist only from API 26; older versions ignore the builder's
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "1005",
                    "Main notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);

            channel.enableVibration(true);
            channel.setVibrationPattern(null);
            // With no sound set, frequent progress updates on this channel stay silent.
            channel.setSound(null, null);

            notificationManager.createNotificationChannel(channel);
        }

        int notifyId = 101;
        // Uses a fixed id separate from notificationId, so the foreground entry and the progress
        // entries are distinct notifications.
        startForeground(notifyId, notificationBuilder.build());
    }

    public final void startDownload(String httpUrl, String destLocalFolderPath, AddressEntity vehicleData) {

        // A second request is not queued: the caller gets a RESULT_PROGRESS broadcast with a wait
        // message and the new URL and vehicle are dropped.
        if (downloading) {
            Intent resultIntent = new Intent(RESULT_BROADCAST_ACTION);

            resultIntent.putExtra(KEY_RESULT_CODE,
                    RESULT_PROGRESS);

            resultIntent.putExtra(KEY_RESULT_MESSAGE,
                    "Please, wait while video will be downloaded or stop this downloading.");

            LocalBroadcastManager.getInstance(appContext).sendBroadcast(resultIntent);
        } else {
            downloading = true;
            notificationId++;
            // doInBackground ignores its arguments, so an empty array is passed.
            AsyncRunner.execute(new DownloadTask(appContext,
                    httpUrl,
                    destLocalFolderPath,
                    vehicleData), new Void[0]);
        }

    }

    /**
     * With nothing running the service just stops; otherwise the cancel is expected to reach
     * onCancelled, which clears the flag and stops the service.
     */
    public final void stopDownload() {
        if (!downloading) {
            service.stopSelf();
        } else {
            FileDownloader.getInstance().cancel();
        }
    }

    public final void showProgressNotification(String textContent, int progressValue, @DrawableRes int iconResId, PendingIntent pendingIntent) {
        if (notificationBuilder == null || notificationManager == null) return;

        // -1 and 100 mark a finished download: the bar is removed and priority raised. A value
        // such as 42 shows a 42/100 bar at default priority.
        if (progressValue == -1 || progressValue == 100) {
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        } else {
            notificationBuilder.setProgress(100, progressValue, false);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }

        notificationBuilder
                .setContentTitle(textContent)
                .setSmallIcon(iconResId)
                .setStyle(new NotificationCompat
                        .BigTextStyle()
                        .bigText(textContent));

        // With no intent given, tapping opens whatever activity handles
        // OPEN_INVENTORY_LIST_ACTION; FLAG_IMMUTABLE is required for PendingIntents on recent
        // Android versions.
        if (pendingIntent != null)
            notificationBuilder.setContentIntent(pendingIntent);
        else {
            Intent answer = new Intent();
            answer.setAction(OPEN_INVENTORY_LIST_ACTION);
            PendingIntent pi = PendingIntent.getActivity(appContext, 0, answer, PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(pi);
        }

        // Reusing notificationId updates one entry in place across all progress calls of the same
        // download.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }


    /**
     * Inner, non-static class, so its callbacks read and write the service's downloading flag and
     * notification state directly.
     */
    public class DownloadTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String httpUrl;
        public String destFolderPath;
        public AddressEntity vehicleData;

        /**
         * Throttle timestamps; lastUpdateTime starts at 0, so the first progress event is always
         * emitted.
         */
        public long currentTime;
        public long lastUpdateTime;

        public DownloadTask(Context context, String httpUrl, String localFolderPath, AddressEntity vehicleData) {
            this.context = context;
            this.httpUrl = httpUrl;
            this.destFolderPath = localFolderPath;
            this.vehicleData = vehicleData;
        }

        @Override
        public Void doInBackground(Void... voids) {
            download();
            return null;
        }

        public final void download() {
            FirebaseCrashlytics.getInstance().log("Start download from inventory");

            FileDownloader.getInstance().download(context, httpUrl, destFolderPath, new FileDownloader.DownloadCallbacks() {
                @Override
                public void onProgress(int progress, String message) {
                    //increase notification id
                    if (!downloading) notificationId++;
                    downloading = true;

                    currentTime = Clock.now();

                    // Emits only when more than 1000 ms have passed. After an update at 400 ms, an
                    // event at 1300 ms is dropped and one at 1500 ms is sent. Dropped events are
                    // not replayed.
                    if ((currentTime - lastUpdateTime) > 1000) {
                        Intent resultIntent = new Intent(RESULT_BROADCAST_ACTION);
                        resultIntent.putExtra(KEY_RESULT_CODE, RESULT_PROGRESS);
                        resultIntent.putExtra(KEY_RESULT_MESSAGE, message);
                        resultIntent.putExtra(KEY_RESULT_PROGRESS, progress);

                        LocalBroadcastManager.getInstance(context).sendBroadcast(resultIntent);

                        saveResult(RESULT_PROGRESS, message);
                        showProgressNotification(message, progress, R.drawable.ic_cloud_download_24dp, null);

                        lastUpdateTime = currentTime;
                    }
                }

                @Override
                public void onSuccess2(String resultMessage, File destLocalFile) {
                    // Cleared first so a startDownload arriving during the work below is accepted.
                    downloading = false;

                    // The record is written before the broadcast, so listeners that react to
                    // success find the stored path.
                    saveToVehicle(destLocalFile);

                    Intent resultIntent = new Intent(RESULT_BROADCAST_ACTION);
                    resultIntent.putExtra(KEY_RESULT_CODE, RESULT_SUCCESS);
                    resultIntent.putExtra(KEY_RESULT_MESSAGE, resultMessage);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(resultIntent);

                    saveResult(RESULT_SUCCESS, resultMessage);

                    showProgressNotification(resultMessage, 100, R.drawable.ic_cloud_done_24dp, null);

                    ErrorLogger.recordMessage("Downloading " + httpUrl + " success!");

                    // Ends the service; onDestroy then releases the wake lock and the foreground
                    // notification.
                    service.stopSelf();
                }

                @Override
                public void onCancelled(String resultMessage) {
                    downloading = false;

                    Intent resultIntent = new Intent(RESULT_BROADCAST_ACTION);
                    resultIntent.putExtra(KEY_RESULT_CODE, RESULT_CANCELLED);
                    resultIntent.putExtra(KEY_RESULT_MESSAGE, resultMessage);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(resultIntent);

                    saveResult(RESULT_CANCELLED, resultMessage);

                    showProgressNotification(resultMessage, -1, R.drawable.ic_cloud_off_24dp, null);

                    ErrorLogger.recordMessage("Downloading " + httpUrl + " cancelled!");

                    service.stopSelf();
                }

                @Override
                public void onFail(String resultMessage) {
                    downloading = false;

                    Intent resultIntent = new Intent(RESULT_BROADCAST_ACTION);
                    resultIntent.putExtra(KEY_RESULT_CODE, RESULT_FAILED);
                    resultIntent.putExtra(KEY_RESULT_MESSAGE, resultMessage);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(resultIntent);

                    saveResult(RESULT_FAILED, resultMessage);

                    showProgressNotification(resultMessage, -1, R.drawable.ic_cloud_off_24dp, null);

                    // Only failures are recorded as errors; success and cancellation are logged as
                    // plain messages.
                    ErrorLogger.recordError(new Throwable("Downloading " + httpUrl + " failed! " + resultMessage));

                    service.stopSelf();
                }
            });
        }

        /**
         * Looks up the current dealer's VideoForm and takes the task's vehicle, else the form's
         * address, else a new AddressEntity holding only the path. It sets the downloaded path on
         * it and writes the form back with insertPhoto. A null or missing file saves nothing.
         */
        public final void saveToVehicle(File destLocalFile) {
            if (destLocalFile != null && destLocalFile.exists()) {
                RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
                VideoForm video = dbHelper.findPhoto(AppPreferences.getInstance(context).getCurrentDealer());

                if (vehicleData == null) vehicleData = video.getAddress();

                if (vehicleData == null)
                    vehicleData = new AddressEntity(0,
                            "",
                            "",
                            destLocalFile.getAbsolutePath(),
                            "",
                            "",
                            "");
                else
                    vehicleData.setFilePath(destLocalFile.getAbsolutePath());

                video.setAddress(vehicleData);
                dbHelper.insertPhoto(video);
            }
        }
    }
}
