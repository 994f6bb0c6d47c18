package app.data.mapper;

import io.reactivex.functions.Function;

/**
 * Rx error handler used by toResultCompletable; it turns a throwable into a Failure result.
 */
public final class ToErrorResultFunction implements Function {

    public ToErrorResultFunction() {
    }

    public ToErrorResultFunction(int ignored) {
    }

    @Override
    public final Object apply(Object throwable) {
        return RxResultsKt.toErrorResultObs((Throwable) throwable);
    }
}
