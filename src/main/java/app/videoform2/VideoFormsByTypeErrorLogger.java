package app.videoform2;

import Va.t0_2;

import app.estate.video.ErrorLogger;

import sb.l_2;

import tb.N_2;

import text.StringBuilders;

/**
 * Logs and records a failed list query by status and type; status 2 and type 3 give "Failed to get
 * Video Forms list by status 2 and type 3: " plus the error text.
 */
public final class VideoFormsByTypeErrorLogger extends N_2 implements l_2 {
    public final int $status;
    public final int $type;

    public VideoFormsByTypeErrorLogger(int status, int type) {
        this.$status = status;
        this.$type = type;
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return t0_2.a;
    }

    public final void invoke(Throwable throwable) {
        int status = this.$status;
        int type = this.$type;
        String localizedMessage = throwable.getLocalizedMessage();
        StringBuilder builder = StringBuilders.start("Failed to get Video Forms list by status ", status, " and type ", type, ": ");
        builder.append(localizedMessage);
        String message = builder.toString();
        ErrorLogger.log(6, "GetVideoFormsListUseCase", message);
        ErrorLogger.recordError(new Throwable(message));
    }
}
