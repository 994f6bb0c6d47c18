package debug2;

import android.content.Context;

import app.rx.o_2;

public final class ContextMapper implements o_2 {
    public final Context context;

    public ContextMapper(Context context) {
        this.context = context;
    }

    /**
     * The incoming value is ignored, and each call returns the logs for the stored context.
     */
    @Override
    public final Object apply(Object obj) {
        return DebugLogs.forContext(this.context);
    }
}
