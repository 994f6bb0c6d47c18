package app.di;

import Od.d_2;

import Va.t0_2;

import com.melrerix.videosuite.ui.subscription.view.SubscriptionFragment;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.N_2;
import tb.m0_2;

/**
 * Subscription Module
 */
public final class SubscriptionModule extends N_2 implements l_2 {

    public static final SubscriptionModule INSTANCE = new SubscriptionModule(1);

    public SubscriptionModule() {
        super(1);
    }

    public final void defineModule(@NotNull Ld.a_2 $this$module) {
        // Ties SubscriptionScope to the SubscriptionFragment class, so the subscription view model
        // is defined only within that scope.
        $this$module.x(new d_2(m0_2.d(SubscriptionFragment.class)), SubscriptionScope.INSTANCE);
    }

    @Override
    public Object invoke(Object module) {
        this.defineModule((Ld.a_2) module);
        return t0_2.a;
    }

    public SubscriptionModule(int i) {
        super(i);
    }
}
