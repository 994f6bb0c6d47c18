/*
 * Wraps a one-argument Kotlin function as an androidx Observer, and onChanged hands each emitted
 * value to that function. Equality and hashing follow the wrapped function through
 * FunctionAdapter, so two adapters around the same function object compare equal.
 */
package app.subscription;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import org.jetbrains.annotations.Nullable;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Lets a Kotlin function be registered as a LiveData observer.
final class ObserverAdapter implements Observer<Object>, FunctionAdapter {
    @NonNull
    private final Function1 function;

    public ObserverAdapter(Function1 function) {
        super();
        this.function = function;
    }

    @NonNull
    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function<?>)this.function;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Only objects that are both an Observer and a FunctionAdapter can match; anything else,
        // null included, is unequal.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        }
        return false;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }

    @Override
    public final int hashCode() {
        // Hashing the delegate keeps hashCode consistent with equals.
        return this.function.hashCode();
    }
}
