/*
 * Turns an Rx error into a Result.Failure as a one-argument function; toResultObservable uses its
 * shared INSTANCE as the onErrorReturn mapping.
 */
package app.data.mapper;

import org.jetbrains.annotations.NotNull;

import io.reactivex.exceptions.CompositeException;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class ErrorResultFunction extends Lambda<Result<? extends Object>> implements Function1<Throwable, Result<? extends Object>> {

    public static final ErrorResultFunction INSTANCE = new ErrorResultFunction(1);

    public ErrorResultFunction() {
        super(1);
    }

    public ErrorResultFunction(int arity) {
        super(arity);
    }

    @NotNull
    @Override
    public final Result<Object> invoke(@NotNull Throwable it) {

        Throwable error;
        // Only the last error in a CompositeException's list is kept; for [timeout, auth], only
        // the auth error is mapped. An empty list makes CollectionsKt.last throw
        // NoSuchElementException.
        if(it instanceof CompositeException) {
            List<Throwable> exceptions = ((CompositeException)it).getExceptions();
            Object last = CollectionsKt.last(exceptions);
            error = (Throwable)last;
        } else {
            error = it;
        }
        return new Result.Failure(RxResultsKt.toDomainError(error));
    }
}
