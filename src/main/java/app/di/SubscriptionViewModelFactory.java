/*
 * Builds SubscriptionViewModel for the Kind.Factory definition declared in SubscriptionScope,
 * passing it the AppPreferences resolved without a qualifier from the calling scope.
 */
package app.di;

import app.preferences.AppPreferences;

import app.subscription.SubscriptionViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SubscriptionViewModelFactory extends Lambda<SubscriptionViewModel> implements Function2<Scope, ParametersHolder, SubscriptionViewModel> {

    public static final SubscriptionViewModelFactory INSTANCE = new SubscriptionViewModelFactory(2);

    public SubscriptionViewModelFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final SubscriptionViewModel invoke(@NotNull Scope $this$viewModel, @NotNull ParametersHolder it) {
        // The ParametersHolder is ignored, so parameters given at injection never reach the view
        // model, whose only input is AppPreferences.
        return new SubscriptionViewModel((AppPreferences) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }

    public SubscriptionViewModelFactory(int i) {
        super(i);
    }
}
