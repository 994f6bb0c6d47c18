/*
 * A one-argument function that FunctionObserver adapts to observe errorState for
 * getErrorMessageText. invoke casts the incoming value to a Pair, hands it to accept and returns
 * Unit, so each new pair replaces the mediator's text with the pair's second element.
 */
package app.property.search;

import kotlin.Pair;
import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Passes the message part of the error state on to the result.
 */
public final class ErrorMessageMapper extends Lambda implements Function1 {
    public final MediatorLiveData<String> result;

    public ErrorMessageMapper(MediatorLiveData<String> mediator) {
        super(1);
        this.result = mediator;
    }

    public final void accept(Pair<Boolean, String> pair) {
        this.result.setValue(pair.getSecond());
    }

    @Override
    public Object invoke(Object obj) {
        accept((Pair) obj);
        return Unit.INSTANCE;
    }
}
