package slideshow2;

import app.estate.video.ErrorLogger;

import Va.t0_2;

import sb.l_2;

import tb.N_2;

/**
 * Same pattern as LogMusicErrorHandler, but for failures of the whole settings chain. The recorded
 * Throwable carries only the message text.
 */
public final class LogSettingsErrorHandler extends N_2 implements l_2 {
    public static final LogSettingsErrorHandler INSTANCE = new LogSettingsErrorHandler(1);

    public LogSettingsErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return t0_2.a;
    }

    public final void invoke(Throwable it) {
        String message = "Failed to create settings to create a slideshow: " + it.getLocalizedMessage();
        ErrorLogger.log(6, "GetSlideshowSettingsUseCase", message);
        ErrorLogger.recordError(new Throwable(message));
    }

    public LogSettingsErrorHandler(int arity) {
        super(arity);
    }
}
