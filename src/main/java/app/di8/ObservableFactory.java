/*
 * Wraps a Koin bean definition in a factory that builds a new instance on each request, then
 * indexes it in the module under its primary type.
 */
package app.di8;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class ObservableFactory {
    public static FactoryInstanceFactory create(final BeanDefinition parent, final Module transformerFactory) {
        final FactoryInstanceFactory flow = new FactoryInstanceFactory(parent);
        transformerFactory.indexPrimaryType(flow);
        return flow;
    }
}
