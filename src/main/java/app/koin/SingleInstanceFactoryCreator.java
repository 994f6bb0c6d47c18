package app.koin;

import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * Registers a Singleton bean definition in a module: wraps it in a SingleInstanceFactory and indexes it
 * under its primary type (what Koin's Module.single does inline; the caller handles createdAtStart).
 */
public final class SingleInstanceFactoryCreator {

    private SingleInstanceFactoryCreator() {
    }

    @NotNull
    public static <T> SingleInstanceFactory<T> create(@NotNull BeanDefinition<T> definition, @NotNull Module module) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }
}
