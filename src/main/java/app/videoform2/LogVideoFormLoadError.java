/*
 * Error handler for loading a form during the property info update. It joins the captured id and
 * the throwable's localized message, logs the result at error level under the property use case
 * tag, and records it as a new Throwable.
 */
package app.videoform2;

import android.util.Log;
import app.estate.video.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogVideoFormLoadError extends Lambda implements Function1 {
    public final String $videoFormId;

    public LogVideoFormLoadError(String str) {
        super(1);
        this.$videoFormId = str;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        String message = "Failed to get a video form " + this.$videoFormId + ": " + e.getLocalizedMessage();
        ErrorLogger.log(Log.ERROR, "UpdateVideoFormPropertyInfoUseCase", message);
        ErrorLogger.recordError(new Throwable(message));
    }
}
