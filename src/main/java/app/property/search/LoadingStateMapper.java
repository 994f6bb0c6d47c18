/*
 * A one-argument function that hasNoResults uses to watch errorMessage through FunctionObserver.
 * accept ignores the string it receives, calls the captured check and writes its answer into the
 * result mediator. invoke casts the argument to String and returns Unit.
 */
package app.property.search;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Recomputes the result each time the observed source changes
public final class LoadingStateMapper extends Lambda implements Function1 {
    public final Function0<Boolean> $this_apply;
    public final MediatorLiveData<Boolean> result;

    public LoadingStateMapper(MediatorLiveData<Boolean> mediator, Function0<Boolean> check) {
        super(1);
        this.result = mediator;
        this.$this_apply = check;
    }

    public final void accept(@Nullable String str) {
        this.result.setValue(this.$this_apply.invoke());
    }

    @Override
    public Object invoke(Object obj) {
        accept((String) obj);
        return Unit.INSTANCE;
    }
}
