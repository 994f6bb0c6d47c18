/*
 * Builds an UpdateUserSettingsUseCase for Koin. It resolves the I/O and main-thread scheduler
 * providers by named qualifiers, then the account repository and settings data source by type. It
 * has the same four dependencies as PropertyBillingBundleFactory but constructs a different use
 * case. PropertyCustomerInfoScopeDefinition registers INSTANCE as scoped, so one instance exists
 * per scope instance.
 */
package app.di;

import app.account2.AccountRepository;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import qualifiers.ThreadQualifier;
import app.usecase.UpdateUserSettingsUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import settings2.SettingsDataSource;

public final class PropertyDetailsBundleFactory extends Lambda<UpdateUserSettingsUseCase>
        implements Function2<Scope, ParametersHolder, UpdateUserSettingsUseCase> {
    /**
     * Shared stateless function object; arity 2 records the two arguments of invoke.
     */
    public static final PropertyDetailsBundleFactory INSTANCE = new PropertyDetailsBundleFactory(2);

    public PropertyDetailsBundleFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final UpdateUserSettingsUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        // Type and named qualifier together choose the provider, so both scheduler registrations
        // must use these exact names.
        SchedulerProvider ioScheduler = scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null); //inject io scheduler
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainScheduler = scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null); //inject main scheduler
        // These unqualified lookups resolve the same AccountRepository and SettingsDataSource
        // definitions that the UserInfoUseCase factory uses in the same scope.
        AccountRepository repository = scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null); //inject repository
        SettingsDataSource settingsDataSource = scope.get(Reflection.getOrCreateKotlinClass(SettingsDataSource.class), null, null); //inject settings data source
        // The parameters argument is not used, so every consumer in a scope gets a use case built
        // only from scope dependencies.
        return new UpdateUserSettingsUseCase(ioScheduler, mainScheduler, repository, settingsDataSource);
    }

    public PropertyDetailsBundleFactory(int arity) {
        super(arity);
    }
}
