/*
 * Reports a failed single-form fetch for GetVideoFormUseCase: the captured id and the failure's
 * localized message form one text, logged at error level and recorded as a new Throwable.
 */
package app.videoform2;

import kotlin.Unit;


import android.util.Log;
import app.estate.video.ErrorLogger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VideoFormErrorLogger extends Lambda implements Function1 {
    public final String $videoFormId;

    public VideoFormErrorLogger(String str) {
        super(1);
        this.$videoFormId = str;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        // E.g. id "42" and message "timeout" give "Failed to get Video Form by id 42: timeout".
        String message = "Failed to get Video Form by id " + this.$videoFormId + ": " + throwable.getLocalizedMessage();
        ErrorLogger.log(Log.ERROR, "GetVideoFormsListUseCase", message);
        ErrorLogger.recordError(new Throwable(message));
    }
}
