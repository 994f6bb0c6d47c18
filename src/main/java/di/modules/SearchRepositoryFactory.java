/*
 * Koin definition function that builds GetPropertyAddressUseCase from the IO and main-thread
 * scheduler providers, the UploadService and the AccountRepository in the requesting scope.
 * DependencyModule registers it as scoped, so the presenter built by SearchUseCaseFactory and any
 * other consumer in that scope get one shared instance.
 */
package di.modules;

import app.account2.AccountRepository;
import app.property.GetPropertyAddressUseCase;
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

public final class SearchRepositoryFactory extends Lambda<GetPropertyAddressUseCase>
        implements Function2<Scope, ParametersHolder, GetPropertyAddressUseCase> {

    public static final SearchRepositoryFactory INSTANCE = new SearchRepositoryFactory(2);

    public SearchRepositoryFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final GetPropertyAddressUseCase invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        // Lookups run in argument order, and one that throws stops the later ones; if this is the
        // first request for UploadService in the scope, the shared instance is created here. The
        // qualifiers must equal those used when the scheduler providers were registered.
        return new GetPropertyAddressUseCase(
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

    public SearchRepositoryFactory(int arity) {
        super(arity);
    }
}
