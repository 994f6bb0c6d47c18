/*
 * Koin module body that opens a scope tied to PropertyInfoFragment and fills it through
 * PropertyInfoScope. Koin passes the Module to invoke, which forwards it to defineModule.
 */
package app.di;

import org.koin.core.qualifier.TypeQualifier;

import kotlin.Unit;

import com.melrerix.videosuite.ui.propertyinfo.view.PropertyInfoFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;

/**
 * PropertyInfo Module
 */
public final class PropertyInfoModule extends Lambda implements Function1 {

    public static final PropertyInfoModule INSTANCE = new PropertyInfoModule(1);

    public PropertyInfoModule() {
        super(1);
    }

    public final void defineModule(@NotNull Module $this$module) {
        // The TypeQualifier of the fragment class keys the scope, so these definitions are
        // resolved from a scope created for that fragment type.
        $this$module.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(PropertyInfoFragment.class)), PropertyInfoScope.INSTANCE);

    }

    /**
     * Any argument that is not Module throws ClassCastException. The result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object module) {
        this.defineModule((Module) module);
        return Unit.INSTANCE;
    }

    public PropertyInfoModule(int i) {
        super(i);
    }
}
