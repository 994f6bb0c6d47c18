/*
 * Error callback for the background music step: builds a message from the failure's localized
 * text, passes Log.ERROR and the use case name to ErrorLogger.log, and records a new Throwable
 * with that message.
 */
package slideshow2;

import android.util.Log;
import app.estate.video.ErrorLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LogMusicErrorHandler extends Lambda implements Function1 {
    public static final LogMusicErrorHandler INSTANCE = new LogMusicErrorHandler(1);

    public LogMusicErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the argument to Throwable, so any other type fails with ClassCastException.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        String message = "Failed to add background Music settings to slideshow: " + it.getLocalizedMessage();
        ErrorLogger.log(Log.ERROR, "GetSlideshowSettingsUseCase", message);
        ErrorLogger.recordError(new Throwable(message));
    }

    public LogMusicErrorHandler(int arity) {
        super(arity);
    }
}
