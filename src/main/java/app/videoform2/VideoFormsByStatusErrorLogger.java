/*
 * Reports a failed status-filtered list fetch: the status captured at construction and the
 * failure's localized message become one text, logged at error level and recorded as a new
 * Throwable.
 */
package app.videoform2;

import kotlin.Unit;

import android.util.Log;
import app.estate.video.ErrorLogger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VideoFormsByStatusErrorLogger extends Lambda implements Function1 {
    public final int $status;

    public VideoFormsByStatusErrorLogger(int status) {
        super(1);
        this.$status = status;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        int status = this.$status;
        String localizedMessage = throwable.getLocalizedMessage();
        // E.g. status 2 and message "timeout" give "Failed to get Video Forms list by status 2:
        // timeout"; a null message appears as "null".
        String message = "Failed to get Video Forms list by status " + status + ": " + localizedMessage;
        ErrorLogger.log(Log.ERROR, "GetVideoFormsListUseCase", message);
        ErrorLogger.recordError(new Throwable(message));
    }
}
