/*
 * Error handler for the repository update during the property info update. When invoked, it reads
 * the id from the captured VideoForm, builds one message with the localized error text, logs it at
 * error level, and records it as a new Throwable.
 */
package app.videoform2;

import android.util.Log;
import app.estate.video.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model2.VideoForm;

public final class LogVideoFormUpdateError extends Lambda implements Function1 {
    public final VideoForm $videoForm;

    public LogVideoFormUpdateError(VideoForm videoForm) {
        super(1);
        this.$videoForm = videoForm;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        String message = "Failed to update a video form " + this.$videoForm.getId() + ": " + e.getLocalizedMessage();
        ErrorLogger.log(Log.ERROR, "UpdateVideoFormPropertyInfoUseCase", message);
        ErrorLogger.recordError(new Throwable(message));
    }
}
