package app.di;

import app.domain.SavePropertyUseCase;

import app.property2.PropertyRepository;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import app.threading.ThreadType;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.N_2;
import tb.m0_2;

/**
 * SavePropertyUseCase
 */
public final class PropertyInfoModelFactory extends N_2<SavePropertyUseCase> implements p_2<Qd.a_2, Nd.a_2, SavePropertyUseCase> {

    /**
     * Shared instance that PropertyInfoScope passes as the factory for the SavePropertyUseCase
     * definition. The argument 2 is the same one the no-argument constructor passes.
     */
    public static final PropertyInfoModelFactory INSTANCE = new PropertyInfoModelFactory(2);

    public PropertyInfoModelFactory() {
        super(2);
    }

    /**
     * Builds a SavePropertyUseCase the same way GetPropertiesUseCase is built. THREAD_IO qualifies
     * the SchedulerProvider lookup and THREAD_MAIN qualifies the ThreadSchedulerProvider lookup.
     * Swapping the qualifiers would resolve different bindings.
     */
    @Override
    @NotNull
    public final SavePropertyUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
        //--- fetching dependencies
        Od.a_2 qualifierThreadIO = Od.b_2.d(ThreadType.THREAD_IO);
        SchedulerProvider schedulerProvider = (SchedulerProvider) $this$scoped.p(m0_2.d(SchedulerProvider.class), qualifierThreadIO, null);

        Od.a_2 qualifierThreadUI = Od.b_2.d(ThreadType.THREAD_MAIN);
        ThreadSchedulerProvider threadSchedulerProvider = (ThreadSchedulerProvider) $this$scoped.p(m0_2.d(ThreadSchedulerProvider.class), qualifierThreadUI, null);

        PropertyRepository propertyRepository = (PropertyRepository) $this$scoped.p(m0_2.d(PropertyRepository.class), null, null);


        // Arguments are passed positionally, so their order must match the constructor.
        return new SavePropertyUseCase(
                        schedulerProvider,
                        threadSchedulerProvider,
                        propertyRepository);
    }

    public PropertyInfoModelFactory(int i) {
        super(i);
    }
}
