/*
 * Reports a failed list fetch filtered by both status and type, the path GetVideoFormsListUseCase
 * takes when type is positive. The text is built from both captured values and the failure's
 * localized message, then logged at error level and recorded as a new Throwable.
 */
package app.videoform2;

import kotlin.Unit;

import android.util.Log;
import app.estate.video.ErrorLogger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import builders.StringBuilderFactory;

public final class VideoFormsByTypeErrorLogger extends Lambda implements Function1 {
    public final int $status;
    public final int $type;

    public VideoFormsByTypeErrorLogger(int status, int type) {
        super(1);
        this.$status = status;
        this.$type = type;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        int status = this.$status;
        int type = this.$type;
        String localizedMessage = throwable.getLocalizedMessage();
        // StringBuilderFactory.create receives the fixed text pieces and the two ints in reading
        // order; the localized message is appended after them.
        StringBuilder builder = StringBuilderFactory.create("Failed to get Video Forms list by status ", status, " and type ", type, ": ");
        builder.append(localizedMessage);
        String message = builder.toString();
        ErrorLogger.log(Log.ERROR, "GetVideoFormsListUseCase", message);
        ErrorLogger.recordError(new Throwable(message));
    }
}
