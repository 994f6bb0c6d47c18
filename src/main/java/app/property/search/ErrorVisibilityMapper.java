/*
 * A one-argument function that isErrorVisible wraps in FunctionObserver to watch errorState.
 * invoke casts each value to a Pair and returns Unit after accept has copied the pair's first
 * element into the result mediator.
 */
package app.property.search;

import kotlin.Pair;
import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Passes the visibility flag of the error state on to the result
public final class ErrorVisibilityMapper extends Lambda implements Function1 {
    public final MediatorLiveData<Boolean> result;

    public ErrorVisibilityMapper(MediatorLiveData<Boolean> mediator) {
        super(1);
        this.result = mediator;
    }

    public final void accept(Pair<Boolean, String> pair) {
        this.result.setValue(pair.getFirst());
    }

    @Override
    public Object invoke(Object obj) {
        accept((Pair) obj);
        return Unit.INSTANCE;
    }
}
