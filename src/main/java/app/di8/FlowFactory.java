package app.di8;

import Jd.f_2;

public final class FlowFactory {
    public static f_2 create(final Id.a_2 parent, final Ld.a_2 transformerFactory) {
        final f_2 flow = new f_2(parent);
        // The transformer factory receives the flow before it is returned to the caller.
        transformerFactory.p(flow);
        return flow;
    }
}
