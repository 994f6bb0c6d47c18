/*
 * RxJava Function that ignores its input and maps every item to DebugLogs.forContext for the
 * stored Context.
 */
package debug2;

import android.content.Context;

import io.reactivex.functions.Function;

public final class ContextMapper implements Function {
    public final Context context;

    public ContextMapper(Context context) {
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        return DebugLogs.forContext(this.context);
    }
}
