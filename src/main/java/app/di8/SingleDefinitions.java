/*
 * Gives the di8 modules one package-private entry point for singleton bindings, the single-kind
 * counterpart of FactoryDefinitions.
 */
package app.di8;

import app.koin.SingleInstanceFactoryCreator;

import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * Singleton registration used by the di8 modules; delegates to SingleInstanceFactoryCreator.
 */
final class SingleDefinitions {

    private SingleDefinitions() {
    }

    /**
     * Returns the result of SingleInstanceFactoryCreator.create for the definition and module
     * unchanged; nothing is validated here.
     */
    @NotNull
    static <T> SingleInstanceFactory<T> register(@NotNull BeanDefinition<T> definition, @NotNull Module module) {
        return SingleInstanceFactoryCreator.create(definition, module);
    }
}
