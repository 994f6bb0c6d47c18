package app.di;

import app.preferences.AppPreferences;

import app.subscription.SubscriptionViewModel;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.N_2;
import tb.m0_2;

public final class SubscriptionViewModelFactory extends N_2<SubscriptionViewModel> implements p_2<Qd.a_2, Nd.a_2, SubscriptionViewModel> {

    public static final SubscriptionViewModelFactory INSTANCE = new SubscriptionViewModelFactory(2);

    public SubscriptionViewModelFactory() {
        super(2);
    }

    /**
     * Every call builds a new SubscriptionViewModel. AppPreferences is resolved from the receiver
     * scope with no qualifier and passed straight in.
     */
    @Override
    @NotNull
    public final SubscriptionViewModel Y(@NotNull Qd.a_2 $this$viewModel, @NotNull Nd.a_2 it) {
        return new SubscriptionViewModel((AppPreferences) $this$viewModel.p(m0_2.d(AppPreferences.class), null, null));
    }

    public SubscriptionViewModelFactory(int i) {
        super(i);
    }
}
