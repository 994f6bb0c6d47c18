/*
 * A one-argument function that isEmptyState wraps in FunctionObserver to observe errorState.
 * accept ignores the pair and writes the boolean fixed at construction into the result mediator,
 * so the mediator's value only repeats. invoke casts the argument and returns Unit.
 */
package app.property.search;

import kotlin.Pair;
import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Sets the captured value each time the error state changes
public final class VisibilityMapper extends Lambda implements Function1 {
    public final boolean $empty;
    public final MediatorLiveData<Boolean> result;

    public VisibilityMapper(MediatorLiveData<Boolean> mediator, boolean z) {
        super(1);
        this.result = mediator;
        this.$empty = z;
    }

    public final void accept(Pair<Boolean, String> pair) {
        this.result.setValue(Boolean.valueOf(this.$empty));
    }

    @Override
    public Object invoke(Object obj) {
        accept((Pair) obj);
        return Unit.INSTANCE;
    }
}
