/*
 * Builds the GetPropertiesUseCase for the Kind.Scoped definition that PropertyInfoScope declares,
 * where INSTANCE is the definition's factory. Koin calls invoke with the resolving scope and its
 * parameters. The parameters are ignored, and three dependencies are pulled from the scope, two of
 * them through named thread qualifiers.
 */
package app.di;

import app.domain.GetPropertiesUseCase;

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
 * GetPropertiesUseCase
 */
public final class PropertyInfoDataFactory extends Lambda<GetPropertiesUseCase> implements Function2<Scope, ParametersHolder, GetPropertiesUseCase> {

    /**
     * Shared instance handed to the bean definition. The arity 2 given to Lambda matches the two
     * arguments of Function2.
     */
    public static final PropertyInfoDataFactory INSTANCE = new PropertyInfoDataFactory(2);

    public PropertyInfoDataFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final GetPropertiesUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
        //--- fetching dependencies
        Qualifier qualifierThreadIO = QualifierKt.named(ThreadQualifier.THREAD_IO);
        // Koin matches this lookup by both type and the THREAD_IO name, so a SchedulerProvider
        // bound under another name is not picked up here.
        SchedulerProvider schedulerProvider = (SchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), qualifierThreadIO, null);

        Qualifier qualifierThreadUI = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        // The main-thread provider comes from a separate THREAD_MAIN definition, and differs from
        // the lookup above in both type and qualifier.
        ThreadSchedulerProvider threadSchedulerProvider = (ThreadSchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), qualifierThreadUI, null);

        PropertyRepository propertyRepository = (PropertyRepository) $this$scoped.get(Reflection.getOrCreateKotlinClass(PropertyRepository.class), null, null);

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
