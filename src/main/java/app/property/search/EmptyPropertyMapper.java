package app.property.search;

import Va.t0_2;

import adapter.Item;

import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import sb.l_2;

import tb.N_2;

// Sets the captured value each time the property list changes
public final class EmptyPropertyMapper extends N_2 implements l_2 {
    public final boolean $empty;
    public final MediatorLiveData<Boolean> result;

    public EmptyPropertyMapper(MediatorLiveData<Boolean> mediator, boolean z) {
        super(1);
        this.result = mediator;
        this.$empty = z;
    }

    /**
     * The new list is ignored. Every property list change republishes the value captured when
     * isEmptyState was called.
     */
    public final void accept(@Nullable ArrayList<Item> arrayList) {
        this.result.r(Boolean.valueOf(this.$empty));
    }

    @Override
    public Object invoke(Object obj) {
        accept((ArrayList) obj);
        return t0_2.a;
    }
}
