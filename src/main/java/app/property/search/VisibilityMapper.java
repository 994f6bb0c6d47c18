package app.property.search;

import Va.D_2;
import Va.t0_2;

import androidx.lifecycle.MediatorLiveData;

import sb.l_2;

import tb.N_2;

// Sets the captured value each time the error state changes
public final class VisibilityMapper extends N_2 implements l_2 {
    public final boolean $empty;
    public final MediatorLiveData<Boolean> result;

    public VisibilityMapper(MediatorLiveData<Boolean> mediator, boolean z) {
        super(1);
        this.result = mediator;
        this.$empty = z;
    }

    /**
     * The pair is ignored and nothing is recomputed; every change republishes the value captured
     * at construction.
     */
    public final void accept(D_2<Boolean, String> pair) {
        this.result.r(Boolean.valueOf(this.$empty));
    }

    @Override
    public Object invoke(Object obj) {
        accept((D_2) obj);
        return t0_2.a;
    }
}
