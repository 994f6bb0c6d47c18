/*
 * Routes log text and errors to the Android log and to Firebase Crashlytics. log writes to Logcat
 * only at ERROR priority but always to Crashlytics, recordMessage goes only to Crashlytics, and
 * recordError does both.
 */
package app.estate.video;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ErrorLogger {
    public static void log(int priority, @NonNull final String tag, @NonNull final String msg) {
        if (priority == Log.ERROR) {
            Log.e(tag, msg);
        }
        FirebaseCrashlytics.getInstance().log(msg);
    }

    public static void recordMessage(@NonNull final String msg) {
        FirebaseCrashlytics.getInstance().log(msg);
    }

    public static void recordError(@NonNull Throwable tr) {
        Log.e("estate_error", tr.getLocalizedMessage(), tr);
        FirebaseCrashlytics.getInstance().recordException(tr);
    }
}
