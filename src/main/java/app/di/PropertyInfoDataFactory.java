package app.di;

import app.domain.GetPropertiesUseCase;

import app.property2.PropertyRepository;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import app.threading.ThreadType;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.N_2;
import tb.m0_2;

/**
 * GetPropertiesUseCase
 */
public final class PropertyInfoDataFactory extends N_2<GetPropertiesUseCase> implements p_2<Qd.a_2, Nd.a_2, GetPropertiesUseCase> {

    /**
     * Shared instance that PropertyInfoScope passes as the factory for the GetPropertiesUseCase
     * definition. The argument 2 is the same one the no-argument constructor passes.
     */
    public static final PropertyInfoDataFactory INSTANCE = new PropertyInfoDataFactory(2);

    public PropertyInfoDataFactory() {
        super(2);
    }

    /**
     * Builds a GetPropertiesUseCase from the scope. The two scheduler lookups differ only by
     * qualifier: THREAD_IO for SchedulerProvider and THREAD_MAIN for ThreadSchedulerProvider. The
     * repository is looked up with no qualifier.
     */
    @Override
    @NotNull
    public final GetPropertiesUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
        //--- fetching dependencies
        Od.a_2 qualifierThreadIO = Od.b_2.d(ThreadType.THREAD_IO);
        SchedulerProvider schedulerProvider = (SchedulerProvider) $this$scoped.p(m0_2.d(SchedulerProvider.class), qualifierThreadIO, null);

        Od.a_2 qualifierThreadUI = Od.b_2.d(ThreadType.THREAD_MAIN);
        ThreadSchedulerProvider threadSchedulerProvider = (ThreadSchedulerProvider) $this$scoped.p(m0_2.d(ThreadSchedulerProvider.class), qualifierThreadUI, null);

        PropertyRepository propertyRepository = (PropertyRepository) $this$scoped.p(m0_2.d(PropertyRepository.class), null, null);

        // Argument order must follow the GetPropertiesUseCase constructor: scheduler, thread
        // scheduler, repository.
        return
                new GetPropertiesUseCase(
                        schedulerProvider,
                        threadSchedulerProvider,
                        propertyRepository);
    }

    public PropertyInfoDataFactory(int i) {
        super(i);
    }
}
