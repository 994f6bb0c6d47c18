package app.di8;

public final class ObservableFactory {
    public static Jd.a_2 create(final Id.a_2 parent, final Ld.a_2 transformerFactory) {
        final Jd.a_2 flow = new Jd.a_2(parent);
        // The transformer factory receives the flow before it is returned to the caller.
        transformerFactory.p(flow);
        return flow;
    }
}
