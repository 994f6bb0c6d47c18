/*
 * Supplies the SavePropertyUseCase for PropertyInfoScope's Kind.Scoped definition. It resolves the
 * same three dependencies as PropertyInfoDataFactory: an IO SchedulerProvider, a main-thread
 * ThreadSchedulerProvider and an unqualified PropertyRepository. invoke ignores its
 * ParametersHolder, so callers cannot pass arguments through to the use case.
 */
package app.di;

import app.domain.SavePropertyUseCase;

import app.property2.PropertyRepository;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import qualifiers.ThreadQualifier;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * SavePropertyUseCase
 */
public final class PropertyInfoModelFactory extends Lambda<SavePropertyUseCase> implements Function2<Scope, ParametersHolder, SavePropertyUseCase> {

    public static final PropertyInfoModelFactory INSTANCE = new PropertyInfoModelFactory(2);

    public PropertyInfoModelFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final SavePropertyUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
        //--- fetching dependencies
        Qualifier qualifierThreadIO = QualifierKt.named(ThreadQualifier.THREAD_IO);
        // The qualifier must come from named() with the same ThreadQualifier constant used where
        // the provider is declared, or Koin finds no definition for this lookup.
        SchedulerProvider schedulerProvider = (SchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), qualifierThreadIO, null);

        Qualifier qualifierThreadUI = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider threadSchedulerProvider = (ThreadSchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), qualifierThreadUI, null);

        // With no qualifier, the repository comes from whichever definition is registered for
        // PropertyRepository itself.
        PropertyRepository propertyRepository = (PropertyRepository) $this$scoped.get(Reflection.getOrCreateKotlinClass(PropertyRepository.class), null, null);


        // The arguments go in the same order GetPropertiesUseCase receives them: IO scheduler,
        // main-thread scheduler, repository.
        return new SavePropertyUseCase(
                        schedulerProvider,
                        threadSchedulerProvider,
                        propertyRepository);
    }

    public PropertyInfoModelFactory(int i) {
        super(i);
    }
}
