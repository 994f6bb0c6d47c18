package app.property.search;

import Va.D_2;
import Va.t0_2;

import androidx.lifecycle.MediatorLiveData;

import sb.l_2;

import tb.N_2;

// Passes the visibility flag of the error state on to the result
public final class ErrorVisibilityMapper extends N_2 implements l_2 {
    public final MediatorLiveData<Boolean> result;

    public ErrorVisibilityMapper(MediatorLiveData<Boolean> mediator) {
        super(1);
        this.result = mediator;
    }

    /**
     * Forwards the Boolean half of the pair, which showError sets true and clearErrorState sets
     * false.
     */
    public final void accept(D_2<Boolean, String> pair) {
        this.result.r((Boolean) pair.n);
    }

    @Override
    public Object invoke(Object obj) {
        accept((D_2) obj);
        return t0_2.a;
    }
}
