/*
 * Gives the di8 modules one package-private entry point for factory bindings, so the creator class
 * is named in only one place.
 */
package app.di8;

import app.koin.FactoryInstanceFactoryCreator;

import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

/**
 * Factory registration used by the di8 modules; delegates to FactoryInstanceFactoryCreator.
 */
final class FactoryDefinitions {

    private FactoryDefinitions() {
    }

    /**
     * Returns the result of FactoryInstanceFactoryCreator.create for the definition and module
     * unchanged; no check is added here.
     */
    @NotNull
    static <T> FactoryInstanceFactory<T> register(@NotNull BeanDefinition<T> definition, @NotNull Module module) {
        return FactoryInstanceFactoryCreator.create(definition, module);
    }
}
