/*
 * Error handler for loading a form during the customer info update. It builds one message from the
 * captured id and the throwable's localized message, logs it at error level through ErrorLogger,
 * and records it as a new Throwable. It only logs and does not replace the error.
 */
package app.videoform2;

import android.util.Log;
import app.estate.video.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogCustomerInfoError extends Lambda implements Function1 {
    public final String $customerId;

    public LogCustomerInfoError(String str) {
        super(1);
        this.$customerId = str;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        String message = "Failed to get a Customer Info for video " + this.$customerId + ": " + e.getLocalizedMessage();
        ErrorLogger.log(Log.ERROR, "UpdateVideoFormCustomerInfo", message);
        ErrorLogger.recordError(new Throwable(message));
    }
}
