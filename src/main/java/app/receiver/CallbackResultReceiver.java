package app.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.os.ResultReceiver;

public class CallbackResultReceiver extends ResultReceiver {
    /**
     * Public and mutable; setting it to null silently drops later results.
     */
    public ResultCallback callbacks;

    public CallbackResultReceiver(Handler handler, ResultCallback callbacks) {
        super(handler);
        this.callbacks = callbacks;
    }

    /**
     * Result callback
     */
    public interface ResultCallback {
        /**
         * Called with the result
         *
         * @param resultCode - code of result
         * @param resultData - result data
         */
        void onResult(int resultCode, Bundle resultData);
    }

    // Forwards the result to the callbacks, if any are set
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Read the field once so the null check and the call use the same reference even if it is
        // reassigned meanwhile.
        ResultCallback callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onResult(resultCode, resultData);
        }
    }

    /**
     * Result codes and keys
     */
    public static final int CODE_START = 0;
    public static final int CODE_PROGRESS = 1;
    public static final int CODE_FINISH = 3;

    public static final String KEY_PROGRESS = "key.result.progress";
    public static final String KEY_MESSAGE = "key.result.message";
    public static final String KEY_RESOLUTION_INTENT = "key.resolution.intent";

}
