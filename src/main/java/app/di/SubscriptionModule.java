/*
 * Koin module body that opens a scope keyed by SubscriptionFragment's TypeQualifier and lets
 * SubscriptionScope declare its contents.
 */
package app.di;

import org.koin.core.qualifier.TypeQualifier;

import kotlin.Unit;

import com.melrerix.videosuite.ui.subscription.view.SubscriptionFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;

/**
 * Subscription Module
 */
public final class SubscriptionModule extends Lambda implements Function1 {

    public static final SubscriptionModule INSTANCE = new SubscriptionModule(1);

    public SubscriptionModule() {
        super(1);
    }

    public final void defineModule(@NotNull Module $this$module) {
        $this$module.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(SubscriptionFragment.class)), SubscriptionScope.INSTANCE);
    }

    /**
     * Koin hands the Module over as a plain Object, so a non-Module argument throws
     * ClassCastException. The result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object module) {
        this.defineModule((Module) module);
        return Unit.INSTANCE;
    }

    public SubscriptionModule(int i) {
        super(i);
    }
}
