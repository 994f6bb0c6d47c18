/*
 * Builds a GetPropertiesUseCase for Koin from the named I/O and main-thread scheduler providers
 * and a PropertyRepository resolved in the requesting scope. PropertyDescriptionScopeDefinition
 * binds INSTANCE as a scoped definition, so the presenter and any other consumer in one scope
 * share a single use case.
 */
package app.di;

import app.domain.GetPropertiesUseCase;
import app.property2.PropertyRepository;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import qualifiers.ThreadQualifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class PropertyDescriptionRepositoryFactory extends Lambda<GetPropertiesUseCase>
        implements Function2<Scope, ParametersHolder, GetPropertiesUseCase> {
    /**
     * Shared function object; holds no state and has arity 2 for scope and parameters.
     */
    public static final PropertyDescriptionRepositoryFactory INSTANCE = new PropertyDescriptionRepositoryFactory(2);

    public PropertyDescriptionRepositoryFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final GetPropertiesUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        // The type and the named qualifier together pick the provider, so the I/O and main
        // registrations must exist under exactly these names.
        SchedulerProvider ioScheduler = scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null); //inject io scheduler
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainScheduler = scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null); //inject main scheduler
        // This PropertyRepository lookup is the same one PropertyDescriptionUseCaseFactory makes,
        // so the read and save use cases in a scope work over whatever single definition Koin
        // resolves.
        PropertyRepository propertyRepository = scope.get(Reflection.getOrCreateKotlinClass(PropertyRepository.class), null, null); //inject repository
        return new GetPropertiesUseCase(ioScheduler, mainScheduler, propertyRepository);
    }

    public PropertyDescriptionRepositoryFactory(int arity) {
        super(arity);
    }
}
