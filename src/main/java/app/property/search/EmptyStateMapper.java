/*
 * A one-argument function that isEmptyState wraps in FunctionObserver to observe the address list.
 * accept never looks at the list it gets, null included, and rewrites the result mediator with the
 * boolean captured at construction. invoke only casts the argument and returns Unit.
 */
package app.property.search;

import kotlin.Unit;

import adapter.Item;

import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Sets the captured value each time the address list changes
public final class EmptyStateMapper extends Lambda implements Function1 {
    public final boolean $empty;
    public final MediatorLiveData<Boolean> result;

    public EmptyStateMapper(MediatorLiveData<Boolean> mediator, boolean z) {
        super(1);
        this.result = mediator;
        this.$empty = z;
    }

    public final void accept(@Nullable ArrayList<Item> arrayList) {
        this.result.setValue(Boolean.valueOf(this.$empty));
    }

    @Override
    public Object invoke(Object obj) {
        accept((ArrayList) obj);
        return Unit.INSTANCE;
    }
}
