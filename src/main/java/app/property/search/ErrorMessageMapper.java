package app.property.search;

import Va.D_2;
import Va.t0_2;

import androidx.lifecycle.MediatorLiveData;

import sb.l_2;

import tb.N_2;

/**
 * Passes the message part of the error state on to the result.
 */
public final class ErrorMessageMapper extends N_2 implements l_2 {
    public final MediatorLiveData<String> result;

    public ErrorMessageMapper(MediatorLiveData<String> mediator) {
        super(1);
        this.result = mediator;
    }

    /**
     * Forwards only the String half of the pair and ignores the Boolean flag; see
     * ErrorVisibilityMapper.
     */
    public final void accept(D_2<Boolean, String> pair) {
        this.result.r((String) pair.p);
    }

    @Override
    public Object invoke(Object obj) {
        accept((D_2) obj);
        return t0_2.a;
    }
}
