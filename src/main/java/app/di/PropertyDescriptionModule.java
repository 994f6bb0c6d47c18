/*
 * Declares the Koin scope tied to PropertyDescriptionFragment and fills it through
 * PropertyDescriptionScopeDefinition. Koin invokes it with a Module, and invoke passes that Module
 * to declareScope.
 */
package app.di;

import com.melrerix.videosuite.ui.propertydescription.view.PropertyDescriptionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.core.qualifier.TypeQualifier;

public final class PropertyDescriptionModule extends Lambda implements Function1 {
    public static final PropertyDescriptionModule INSTANCE = new PropertyDescriptionModule(1);

    public PropertyDescriptionModule() {
        super(1);
    }

    public final void declareScope(@NotNull Module module) {
        // The fragment class, wrapped in a TypeQualifier, is the scope qualifier that
        // PropertyDescriptionScopeDefinition stamps on each bean it declares.
        module.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(PropertyDescriptionFragment.class)), PropertyDescriptionScopeDefinition.INSTANCE);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Module argument makes this cast throw; Unit.INSTANCE is the required return value
        // for a Kotlin Unit lambda.
        declareScope((Module) o);
        return Unit.INSTANCE;
    }

    public PropertyDescriptionModule(int arity) {
        super(arity);
    }
}
