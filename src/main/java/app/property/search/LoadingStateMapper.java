package app.property.search;

import Va.t0_2;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.Nullable;

import sb.a_2;
import sb.l_2;

import tb.N_2;

// Recomputes the result each time the observed source changes
public final class LoadingStateMapper extends N_2 implements l_2 {
    public final a_2<Boolean> $this_apply;
    public final MediatorLiveData<Boolean> result;

    public LoadingStateMapper(MediatorLiveData<Boolean> mediator, a_2<Boolean> check) {
        super(1);
        this.result = mediator;
        this.$this_apply = check;
    }

    /**
     * The changed string is ignored. The check reads current values itself, so the source only
     * decides when it reruns.
     */
    public final void accept(@Nullable String str) {
        this.result.r(this.$this_apply.invoke());
    }

    @Override
    public Object invoke(Object obj) {
        accept((String) obj);
        return t0_2.a;
    }
}
