/*
 * Builds a UserInfoUseCase for Koin from four collaborators it resolves in the requesting scope.
 * The I/O and main-thread scheduler providers are chosen by named qualifiers, and the account
 * repository and settings data source are chosen by type alone.
 * PropertyCustomerInfoScopeDefinition registers INSTANCE with Kind.Scoped, so Koin builds the use
 * case on a scope's first request and hands back that object for the rest of the scope's life.
 */
package app.di;

import app.account2.AccountRepository;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import qualifiers.ThreadQualifier;
import app.usecase.UserInfoUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import settings2.SettingsDataSource;

public final class PropertyBillingBundleFactory extends Lambda<UserInfoUseCase>
        implements Function2<Scope, ParametersHolder, UserInfoUseCase> {
    /**
     * Stateless shared instance used as the definition function; arity 2 matches the two arguments
     * of invoke.
     */
    public static final PropertyBillingBundleFactory INSTANCE = new PropertyBillingBundleFactory(2);

    public PropertyBillingBundleFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final UserInfoUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        // The parameters argument is never read, so values passed at the call site cannot change
        // what is built; each dependency comes from the scope.
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        SchedulerProvider ioScheduler = scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null); //inject io scheduler
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainScheduler = scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null); //inject main scheduler
        // With a null qualifier only the unqualified definition of each type matches, and Koin's
        // get throws rather than returning null when none is reachable from this scope.
        AccountRepository repository = scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null); //inject repository
        SettingsDataSource settingsDataSource = scope.get(Reflection.getOrCreateKotlinClass(SettingsDataSource.class), null, null); //inject settings data source
        return new UserInfoUseCase(ioScheduler, mainScheduler, repository, settingsDataSource);
    }

    /**
     * Constructor used by INSTANCE; the no-argument constructor sets the same arity of 2.
     */
    public PropertyBillingBundleFactory(int arity) {
        super(arity);
    }
}
