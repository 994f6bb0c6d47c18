/*
 * Builds a GetChannelUseCase for Koin from three dependencies resolved in the requesting scope:
 * two scheduler providers told apart by named qualifiers, plus a token repository looked up by
 * type. PropertyCustomerInfoScopeDefinition registers INSTANCE as a scoped definition, so one use
 * case is kept per scope instance.
 */
package app.di;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import qualifiers.ThreadQualifier;
import app.usecase.GetChannelUseCase;

import auth.token.TokenRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class PropertyContactBundleFactory extends Lambda<GetChannelUseCase>
        implements Function2<Scope, ParametersHolder, GetChannelUseCase> {
    /**
     * Single stateless function object; arity 2 records the scope and parameters arguments of
     * invoke.
     */
    public static final PropertyContactBundleFactory INSTANCE = new PropertyContactBundleFactory(2);

    public PropertyContactBundleFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final GetChannelUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        // The scheduler lookups pair a type with a named qualifier, so each needs a definition
        // registered under that exact name.
        SchedulerProvider ioScheduler = scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null); //inject io scheduler
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainScheduler = scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null); //inject main scheduler
        // The parameters argument goes unused, and a missing TokenRepository definition makes this
        // get throw.
        TokenRepository repository = scope.get(Reflection.getOrCreateKotlinClass(TokenRepository.class), null, null); //inject repository
        return new GetChannelUseCase(ioScheduler, mainScheduler, repository);
    }

    public PropertyContactBundleFactory(int arity) {
        super(arity);
    }
}
