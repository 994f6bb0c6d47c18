/*
 * Registers PropertyVideoTypeChooseViewModel as a scoped Koin definition under the scope qualified
 * by PropertyVideoTypeChooseFragment's class. Each scope of that qualifier therefore resolves one
 * instance of its own, created with no arguments. The module is built once in a static field and
 * returned by getModule.
 */
package videotypedi;

import com.melrerix.property.videotype.view.PropertyVideoTypeChooseFragment;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.dsl.ModuleDSLKt;

import videotypemodel.PropertyVideoTypeChooseViewModel;

/**
 * Koin module of the video type step: the scope of PropertyVideoTypeChooseFragment holds one
 * PropertyVideoTypeChooseViewModel.
 */
public final class VideoTypeModules {

    public static final Module module = ModuleDSLKt.module(false, module -> {
        module.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(PropertyVideoTypeChooseFragment.class)), scope -> {
            // No qualifier and an empty list of secondary types; the factory ignores its
            // parameters and calls the no-argument constructor.
            BeanDefinition<PropertyVideoTypeChooseViewModel> bean = new BeanDefinition<>(scope.getScopeQualifier(),
                    Reflection.getOrCreateKotlinClass(PropertyVideoTypeChooseViewModel.class), null,
                    (s, parameters) -> new PropertyVideoTypeChooseViewModel(), Kind.Scoped, Collections.emptyList());
            // Indexes the definition under its primary type, so a lookup of
            // PropertyVideoTypeChooseViewModel within that scope finds this factory.
            scope.getModule().indexPrimaryType(new ScopedInstanceFactory<>(bean));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    });

    /**
     * Not instantiable; only the static module is used.
     */
    private VideoTypeModules() {
    }

    public static Module getModule() {
        return module;
    }
}
