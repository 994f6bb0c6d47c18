/*
 * Error callback for the whole settings chain: prefixes the failure's localized message, passes
 * Log.ERROR and the use case name to ErrorLogger.log, and records a fresh Throwable with that
 * text.
 */
package slideshow2;

import android.util.Log;
import app.estate.video.ErrorLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LogSettingsErrorHandler extends Lambda implements Function1 {
    public static final LogSettingsErrorHandler INSTANCE = new LogSettingsErrorHandler(1);

    public LogSettingsErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        String message = "Failed to create settings to create a slideshow: " + it.getLocalizedMessage();
        ErrorLogger.log(Log.ERROR, "GetSlideshowSettingsUseCase", message);
        // The recorded Throwable holds only the message text; the original exception is not
        // attached as its cause.
        ErrorLogger.recordError(new Throwable(message));
    }

    public LogSettingsErrorHandler(int arity) {
        super(arity);
    }
}
