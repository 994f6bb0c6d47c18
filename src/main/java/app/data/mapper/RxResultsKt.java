package app.data.mapper;

import kotlin.collections.CollectionsKt;

import app.agent.ChannelException;
import app.agent.ListingException;
import app.agent.ListingLoadException;
import app.agent.ListingParseException;
import app.agent.MusicException;
import app.agent.PlaybackException2;
import app.agent.VoiceOverException;
import app.common.AppException;
import app.common.AuthException;
import app.common.CancelledException;
import app.common.EmptyException;
import app.common.ServerException;
import app.common.UnknownException;
import util.FunctionWrapper;

import io.reactivex.exceptions.CompositeException;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

public final class RxResultsKt {
    @NotNull
    public static final <T> Observable<Result<T>> toResultObservable(@NotNull Observable<T> rxSingle) {

        // Each value goes through mapSingleValue with SuccessResultFunction. On error, the stream
        // emits one Failure from ErrorResultFunction and completes instead of signaling onError.
        Observable results = rxSingle.map(value -> mapSingleValue(SuccessResultFunction.INSTANCE, value)).onErrorReturn(error -> mapNextValue(ErrorResultFunction.INSTANCE, error));

        return results;
    }

    @NotNull
    public static final <T> Single<Result<T>> toResultSingle(@NotNull Single<T> rxSingle) {

        return rxSingle.map(value -> mapFailureValue(NextResultFunction.INSTANCE, value)).onErrorReturn(new ToResultErrorFunction(0));
    }


    @NotNull
    public static final Single<Result<ResultHolder>> toResultCompletable(@NotNull Completable ob) {

        // The Success object is created once per call, so every subscriber to the returned Single
        // receives that same instance when the Completable completes.
        return ob.toSingleDefault(new Result.Success<>(new ResultHolder(0))).onErrorReturn(new ToErrorResultFunction(0));
    }

    /**
     * Checks run top to bottom, so a throwable matching several listed types takes the first
     * matching branch. For example, a ServerException with message "timeout" becomes
     * ChannelException("timeout", 0). MusicException and any unlisted type are returned unchanged.
     */
    public static final Throwable toDomainError(Throwable throwable) {
        if (throwable instanceof AuthException) {
            throwable = new ListingLoadException(throwable.getMessage(), 0);
        } else if (throwable instanceof AppException) {
            throwable = new ListingParseException(throwable.getMessage(), 0);
        } else if (throwable instanceof MusicException) {
            // returned as is
        } else if (throwable instanceof CancelledException) {
            throwable = new VoiceOverException(0);
        } else if (throwable instanceof EmptyException) {
            throwable = new PlaybackException2(0);
        } else if (throwable instanceof ServerException) {
            throwable = new ChannelException(throwable.getMessage(), 0);
        } else if (throwable instanceof UnknownException) {
            throwable = new ListingException(throwable.getMessage(), 0);
        }
        return throwable;
    }


    /**
     * The three map*Value helpers are identical: each passes the mapper and the value to
     * FunctionWrapper.invokeChecked and casts what it returns to Result.
     */
    public static final Result mapSingleValue(Function1 mapper, Object value) {
        return (Result) FunctionWrapper.invokeChecked(mapper, "$tmp0", value, "p0", value);
    }

    public static final Result mapNextValue(Function1 mapper, Object value) {
        return (Result) FunctionWrapper.invokeChecked(mapper, "$tmp0", value, "p0", value);
    }

    public static final Result mapFailureValue(Function1 mapper, Object value) {
        return (Result) FunctionWrapper.invokeChecked(mapper, "$tmp0", value, "p0", value);
    }

    @NotNull
    public static final Result toErrorResultSingle(@NotNull Throwable it) {

        Throwable error;
        if(it instanceof CompositeException) {
            List<Throwable> exceptions = ((CompositeException)it).getExceptions();
            Object last = CollectionsKt.last(exceptions);
            error = (Throwable)last;
        } else {
            error = it;

        }
        return new Result.Failure(toDomainError(error));
    }

    @NotNull
    public static final Result toErrorResultObs(@NotNull Throwable it) {

        Throwable error;
        if(it instanceof CompositeException) {
            List<Throwable> exceptions = ((CompositeException)it).getExceptions();
            Object last = CollectionsKt.last(exceptions);
            error = (Throwable)last;
        } else {
            error = it;
        }
        return new Result.Failure(toDomainError(error));
    }
}
