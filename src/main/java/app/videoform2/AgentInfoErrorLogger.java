/*
 * Reports a failed fetch of a video form's agent data: the Throwable given to invoke becomes one
 * message naming the form id, which is logged at error level and recorded as a new Throwable.
 */
package app.videoform2;

import kotlin.Unit;


import android.util.Log;
import app.estate.video.ErrorLogger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AgentInfoErrorLogger extends Lambda implements Function1 {
    public final String $videoFormId;

    public AgentInfoErrorLogger(String str) {
        super(1);
        this.$videoFormId = str;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        // A null localized message is concatenated as the text "null".
        String message = "Failed to get Agent Info for video " + this.$videoFormId + ": " + throwable.getLocalizedMessage();
        ErrorLogger.log(Log.ERROR, "GetVideoFormSenderInfoUseCase", message);
        ErrorLogger.recordError(new Throwable(message));
    }
}
