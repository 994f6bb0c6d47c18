package app.property.search;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sb.l_2;

import tb.D_2;
import tb.L_2;

/**
 * Wraps a function as a LiveData Observer; equality and hashing come from that function.
 */
public final class FunctionObserver implements Observer, D_2 {
    public final l_2 function;

    public FunctionObserver(l_2 function1) {
        L_2.p(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    @NotNull
    public final Va.l_2<?> a() {
        return this.function;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Equal to any Observer that is also a D_2 wrapping an equal function, even of another
        // class.
        return ((obj instanceof Observer) && (obj instanceof D_2)) && L_2.g(a(), ((D_2) obj).a());
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped function to agree with equals.
        return a().hashCode();
    }

}
