/*
 * Adds to a Koin module a scope keyed on the PropertyAddVideoFragment class, whose definitions
 * come from PropertyAddVideoScope.propertyAddVideoScope.
 */
package app.di;

import org.koin.core.qualifier.TypeQualifier;

import kotlin.Unit;

import com.melrerix.videosuite.ui.propertyaddrealvideo.view.PropertyAddVideoFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;

public final class PropertyAddVideoModule {

    // declares the scope bound to PropertyAddVideoFragment
    public static final Function1<Module, Unit> propertyAddVideoModule = module -> {
        // The TypeQualifier wraps the fragment's Kotlin class, so the definitions are reached
        // through a scope opened for that fragment type.
        module.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(PropertyAddVideoFragment.class)), PropertyAddVideoScope.propertyAddVideoScope);
        return Unit.INSTANCE;
    };
}
