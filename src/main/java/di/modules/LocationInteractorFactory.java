/*
 * Koin definition function that builds the app.domain SavePropertyUseCase from an IO scheduler
 * provider, a main-thread scheduler provider and a PropertyRepository, all resolved from the
 * requesting scope. DependencyModule registers it as scoped under the app.domain class key, apart
 * from the app.property4 class of the same simple name.
 */
package di.modules;

import app.property2.PropertyRepository;
import app.domain.SavePropertyUseCase;
import qualifiers.ThreadQualifier;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class LocationInteractorFactory extends Lambda<SavePropertyUseCase>
        implements Function2<Scope, ParametersHolder, SavePropertyUseCase> {

    public static final LocationInteractorFactory INSTANCE = new LocationInteractorFactory(2);

    public LocationInteractorFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final SavePropertyUseCase invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        // The scheduler lookups carry named qualifiers, so only bindings registered under
        // THREAD_IO and THREAD_MAIN match, IO first and main second; the repository is looked up
        // without a qualifier.
        return
            new SavePropertyUseCase(
                    (SchedulerProvider)single.get(
                            Reflection.getOrCreateKotlinClass(SchedulerProvider.class),
                            QualifierKt.named(ThreadQualifier.THREAD_IO),
                            null),
                    (ThreadSchedulerProvider)single.get(
                            Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class),
                            QualifierKt.named(ThreadQualifier.THREAD_MAIN),
                            null),
                    (PropertyRepository)single.get(
                            Reflection.getOrCreateKotlinClass(PropertyRepository.class), null, null));
    }

    public LocationInteractorFactory(int arity) {
        super(arity);
    }
}
