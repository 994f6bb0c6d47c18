/*
 * Adapts a one-argument Kotlin function into a LiveData Observer. onChanged passes each value
 * straight to the function and discards what it returns. The mediator getters in
 * PropertySearchViewModel wrap their mapper functions this way. Equality and hash code both come
 * from the wrapped function, so two adapters around the same function compare equal and hash
 * alike.
 */
package app.property.search;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        // Rejects a null function at construction, so onChanged and hashCode always have a
        // function to use.
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Equal to any Observer that is also a FunctionAdapter wrapping an equal function, even of another
        // class.
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

}
