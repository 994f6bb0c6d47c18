/*
 * Koin definition function that builds GetListPropertyUseCase from an IO scheduler provider, a
 * main-thread scheduler provider, the UploadService and the AccountRepository, all taken from the
 * requesting scope. It needs the same four dependencies as SearchRepositoryFactory, so inside one
 * search scope both use cases hold the same scoped UploadService.
 */
package di.modules;

import app.account2.AccountRepository;
import app.property.GetListPropertyUseCase;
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

import upload.UploadService;

public final class SearchInteractorFactory extends Lambda<GetListPropertyUseCase>
        implements Function2<Scope, ParametersHolder, GetListPropertyUseCase> {

    public static final SearchInteractorFactory INSTANCE = new SearchInteractorFactory(2);

    public SearchInteractorFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final GetListPropertyUseCase invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        // Scheduler providers are resolved by named qualifier, THREAD_IO for the first argument
        // and THREAD_MAIN for the second; the UploadService lookup runs GeoServiceFactory on first
        // use in the scope, which in turn resolves ApiClient and ApiService.
        return new GetListPropertyUseCase(
                (SchedulerProvider)single.get(
                        Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO),
                        null),
                (ThreadSchedulerProvider)single.get(
                        Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN),
                        null),
                (UploadService)single.get(
                        Reflection.getOrCreateKotlinClass(UploadService.class), null, null),
                (AccountRepository)single.get(
                        Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null)
        );
    }

    public SearchInteractorFactory(int arity) {
        super(arity);
    }
}
