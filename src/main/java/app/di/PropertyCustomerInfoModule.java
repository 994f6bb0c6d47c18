/*
 * Declares the Koin scope tied to PropertyCustomerInfoFragment and delegates its contents to
 * PropertyCustomerInfoScopeDefinition. Koin calls invoke with a Module, and invoke forwards it to
 * declareScope.
 */
package app.di;

import com.melrerix.videosuite.ui.propertycustomerinfo.view.PropertyCustomerInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.core.qualifier.TypeQualifier;

public final class PropertyCustomerInfoModule extends Lambda implements Function1 {
    public static final PropertyCustomerInfoModule INSTANCE = new PropertyCustomerInfoModule(1);

    public PropertyCustomerInfoModule() {
        super(1);
    }

    public final void declareScope(@NotNull Module module) {
        // The TypeQualifier built from the fragment class becomes the scope qualifier that every
        // definition inside PropertyCustomerInfoScopeDefinition reads back through
        // getScopeQualifier.
        module.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(PropertyCustomerInfoFragment.class)), PropertyCustomerInfoScopeDefinition.INSTANCE);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException if anything but a Module is passed; Unit is returned
        // to satisfy Kotlin's Unit-returning lambda contract.
        declareScope((Module) o);
        return Unit.INSTANCE;
    }

    public PropertyCustomerInfoModule(int arity) {
        super(arity);
    }
}
