package app.koin;

import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

/**
 * Registers a Factory bean definition in a module: wraps it in a FactoryInstanceFactory and indexes it
 * under its primary type (what Koin's Module.factory does inline).
 */
public final class FactoryInstanceFactoryCreator {

    private FactoryInstanceFactoryCreator() {
    }

    @NotNull
    public static <T> FactoryInstanceFactory<T> create(@NotNull BeanDefinition<T> definition, @NotNull Module module) {
        FactoryInstanceFactory<T> factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }
}
