package app.videoform2;

import Va.t0_2;

import app.estate.video.ErrorLogger;

import sb.l_2;

import tb.N_2;

/**
 * Logs and records a failed status-only list query; status 2 gives "Failed to get Video Forms list
 * by status 2: " plus the error text.
 */
public final class VideoFormsByStatusErrorLogger extends N_2 implements l_2 {
    public final int $status;

    public VideoFormsByStatusErrorLogger(int status) {
        this.$status = status;
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return t0_2.a;
    }

    public final void invoke(Throwable throwable) {
        int status = this.$status;
        String localizedMessage = throwable.getLocalizedMessage();
        String message = "Failed to get Video Forms list by status " + status + ": " + localizedMessage;
        ErrorLogger.log(6, "GetVideoFormsListUseCase", message);
        ErrorLogger.recordError(new Throwable(message));
    }
}
