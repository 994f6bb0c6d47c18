/*
 * Declares a Koin scope keyed by the PropertySearchFragment type and fills it through
 * DependencyModule; AppModules passes INSTANCE as its module declaration.
 */
package di.modules;

import com.melrerix.property.search.view.PropertySearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.core.qualifier.TypeQualifier;

public final class PropertySearchModule extends Lambda implements Function1 {

    public static final PropertySearchModule INSTANCE = new PropertySearchModule(1);

    public PropertySearchModule() {
        super(1);
    }

    /**
     * With a TypeQualifier of PropertySearchFragment, the definitions inside resolve only from
     * scopes created for that fragment type, not from the root scope.
     */
    public final void declare(@NotNull Module module) {
        // all search dependencies live in the scope of the search screen
        module.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(PropertySearchFragment.class)), DependencyModule.INSTANCE);
    }

    @Override
    public Object invoke(Object o) {
        declare((Module) o);
        return Unit.INSTANCE;
    }

    public PropertySearchModule(int arity) {
        super(arity);
    }
}
