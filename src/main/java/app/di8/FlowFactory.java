/*
 * Wraps a Koin bean definition in a single-instance factory, then indexes that factory in the
 * module under its primary type before returning it.
 */
package app.di8;

import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;

public final class FlowFactory {
    public static SingleInstanceFactory create(final BeanDefinition parent, final Module transformerFactory) {
        final SingleInstanceFactory flow = new SingleInstanceFactory(parent);
        transformerFactory.indexPrimaryType(flow);
        return flow;
    }
}
