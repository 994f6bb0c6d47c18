package slideshow2;

import app.estate.video.ErrorLogger;

import Va.t0_2;

import sb.l_2;

import tb.N_2;

/**
 * Shared through INSTANCE. It logs the message under the use case's tag and records a new
 * Throwable built from it, so the original stack trace is not recorded.
 */
public final class LogMusicErrorHandler extends N_2 implements l_2 {
    public static final LogMusicErrorHandler INSTANCE = new LogMusicErrorHandler(1);

    public LogMusicErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return t0_2.a;
    }

    public final void invoke(Throwable it) {
        String message = "Failed to add background Music settings to slideshow: " + it.getLocalizedMessage();
        ErrorLogger.log(6, "GetSlideshowSettingsUseCase", message);
        ErrorLogger.recordError(new Throwable(message));
    }

    public LogMusicErrorHandler(int arity) {
        super(arity);
    }
}
