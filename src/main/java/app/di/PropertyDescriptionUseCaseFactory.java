/*
 * Builds a SavePropertyUseCase for Koin from the named I/O and main-thread scheduler providers and
 * a PropertyRepository resolved in the requesting scope. PropertyDescriptionScopeDefinition
 * registers INSTANCE with Kind.Scoped, so the presenter receives the same use case each time
 * within a scope instance.
 */
package app.di;

import app.domain.SavePropertyUseCase;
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

public final class PropertyDescriptionUseCaseFactory extends Lambda<SavePropertyUseCase>
        implements Function2<Scope, ParametersHolder, SavePropertyUseCase> {
    /**
     * Stateless shared instance; arity 2 matches the scope and parameters arguments of invoke.
     */
    public static final PropertyDescriptionUseCaseFactory INSTANCE = new PropertyDescriptionUseCaseFactory(2);

    public PropertyDescriptionUseCaseFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final SavePropertyUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        // The named qualifiers must match the scheduler registrations exactly, or Koin throws on
        // first use.
        SchedulerProvider ioScheduler = scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null); //inject io scheduler
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainScheduler = scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null); //inject main scheduler
        // The parameters argument is never read; the repository is the unqualified
        // PropertyRepository definition that is also used for reading properties.
        PropertyRepository propertyRepository = scope.get(Reflection.getOrCreateKotlinClass(PropertyRepository.class), null, null); //inject repository
        return new SavePropertyUseCase(ioScheduler, mainScheduler, propertyRepository);
    }

    public PropertyDescriptionUseCaseFactory(int arity) {
        super(arity);
    }
}
