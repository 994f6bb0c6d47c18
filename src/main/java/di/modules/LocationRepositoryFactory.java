/*
 * Koin definition function that assembles the five-argument SavePropertyUseCase: IO and main
 * scheduler providers, the account and property repositories, and the PhotoListRepository.
 * DependencyModule registers it as scoped, so within one search scope it shares the
 * PhotoListRepository from CacheRepositoryFactory and the scheduler bindings with the other use
 * cases.
 */
package di.modules;

import app.account2.AccountRepository;
import app.property2.PropertyRepository;
import app.property4.SavePropertyUseCase;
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

import photo.repository.PhotoListRepository;

/**
 * Builds app.property4.SavePropertyUseCase, the class the presenter receives.
 */
public final class LocationRepositoryFactory extends Lambda<SavePropertyUseCase>
        implements Function2<Scope, ParametersHolder, SavePropertyUseCase> {

    /**
     * Shared, stateless instance that DependencyModule passes as the definition for the
     * app.property4 SavePropertyUseCase key.
     */
    public static final LocationRepositoryFactory INSTANCE = new LocationRepositoryFactory(2);

    public LocationRepositoryFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final SavePropertyUseCase invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
       // Resolving this pulls in the PhotoListRepository, which requests PhotoDraftDataSource and
       // then AppNewDatabase, so the first get of this use case in a scope can build that whole
       // chain; later gets reuse the scoped instances.
       return new SavePropertyUseCase(
               (SchedulerProvider)single.get(
                       Reflection.getOrCreateKotlinClass(SchedulerProvider.class),
                       QualifierKt.named(ThreadQualifier.THREAD_IO),
                       null),
               (ThreadSchedulerProvider) single.get(
                       Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class),
                       QualifierKt.named(ThreadQualifier.THREAD_MAIN),
                       null),
               (AccountRepository)single.get(
                       Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null),
               (PropertyRepository)single.get(
                       Reflection.getOrCreateKotlinClass(PropertyRepository.class), null, null),
               (PhotoListRepository)single.get(
                       Reflection.getOrCreateKotlinClass(PhotoListRepository.class), null, null));
    }

    public LocationRepositoryFactory(int arity) {
        super(arity);
    }
}
