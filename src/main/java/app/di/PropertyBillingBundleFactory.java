package app.di;

import app.account2.AccountRepository;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.threads.Dispatchers;
import app.usecase.UserInfoUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import settings2.SettingsDataSource;

/**
 * Builds UserInfoUseCase. It takes one dependency more than the video-form use cases: the settings
 * data source.
 */
public final class PropertyBillingBundleFactory extends Lambda<UserInfoUseCase>
        implements Function2<Scope, ParametersHolder, UserInfoUseCase> {
    public static final PropertyBillingBundleFactory INSTANCE = new PropertyBillingBundleFactory(2);

    public PropertyBillingBundleFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final UserInfoUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        // The Dispatchers qualifiers are what separate the IO and main schedulers; losing one
        // would ask for the other binding.
        Qualifier ioQualifier = QualifierKt.d(Dispatchers.THREAD_IO);
        SchedulerProvider ioScheduler = scope.p(Reflection.d(SchedulerProvider.class), ioQualifier, null); //inject io scheduler
        Qualifier mainQualifier = QualifierKt.d(Dispatchers.THREAD_MAIN);
        ReflectionFactory reflectionFactory = Reflection.a;
        ThreadSchedulerProvider mainScheduler = scope.p(reflectionFactory.d(ThreadSchedulerProvider.class), mainQualifier, null); //inject main scheduler
        AccountRepository repository = scope.p(reflectionFactory.d(AccountRepository.class), null, null); //inject repository
        // Looked up with no qualifier, like the account repository above.
        SettingsDataSource settingsDataSource = scope.p(reflectionFactory.d(SettingsDataSource.class), null, null); //inject settings data source
        return new UserInfoUseCase(ioScheduler, mainScheduler, repository, settingsDataSource);
    }

    public PropertyBillingBundleFactory(int arity) {
        super(arity);
    }
}
