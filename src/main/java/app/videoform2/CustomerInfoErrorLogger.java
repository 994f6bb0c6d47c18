package app.videoform2;

import Va.t0_2;

import androidx.fragment.app.A_2;

import app.estate.video.ErrorLogger;

import sb.l_2;

import tb.N_2;

/**
 * Logs and records a failed contact lookup, e.g. video "abc" gives "Failed to get a Customer Info
 * for video abc: " plus the error text.
 */
public final class CustomerInfoErrorLogger extends N_2 implements l_2 {
    public final String $videoFormId;

    public CustomerInfoErrorLogger(String str) {
        this.$videoFormId = str;
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return t0_2.a;
    }

    public final void invoke(Throwable throwable) {
        String message = A_2.a("Failed to get a Customer Info for video ", this.$videoFormId, ": ", throwable.getLocalizedMessage());
        ErrorLogger.log(6, "GetVideoFormCustomerInfo", message);
        ErrorLogger.recordError(new Throwable(message));
    }
}
