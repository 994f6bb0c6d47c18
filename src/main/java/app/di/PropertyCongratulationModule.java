/*
 * Adds to a Koin module a scope keyed on the PropertyCongratulationFragment class and fills it
 * with the definitions from PropertyCongratulationScope.propertyCongratulationScope.
 */
package app.di;

import org.koin.core.qualifier.TypeQualifier;

import kotlin.Unit;

import com.melrerix.videosuite.ui.propertycongratulation.view.PropertyCongratulationFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;

public final class PropertyCongratulationModule {

    // declares the scope bound to PropertyCongratulationFragment
    public static final Function1<Module, Unit> propertyCongratulationModule = module -> {
        // module.scope runs the declaration block against this TypeQualifier, so every definition
        // there is placed under the fragment type's scope.
        module.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(PropertyCongratulationFragment.class)),
                PropertyCongratulationScope.propertyCongratulationScope);
        return Unit.INSTANCE;
    };
}
