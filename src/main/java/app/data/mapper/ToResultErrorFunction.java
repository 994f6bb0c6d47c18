/*
 * Rx error handler for toResultSingle; it passes the throwable to toErrorResultSingle to build a
 * Failure result.
 */
package app.data.mapper;

import io.reactivex.functions.Function;

public final class ToResultErrorFunction implements Function {

    public ToResultErrorFunction() {
    }

    public ToResultErrorFunction(int ignored) {
    }

    @Override
    public final Object apply(Object throwable) {
        return RxResultsKt.toErrorResultSingle((Throwable) throwable);
    }
}
