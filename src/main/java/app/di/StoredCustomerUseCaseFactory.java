/*
 * On each invoke, resolves two scheduler providers, told apart by thread qualifiers, plus two
 * storage objects from the given Koin scope, then passes all four to a new GetCustomerInfoUseCase.
 * INSTANCE is the function handed to registration, and the ParametersHolder argument is never
 * read.
 */
package app.di;

import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import customerusecase.GetCustomerInfoUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import qualifiers.ThreadQualifier;

/**
 * Builds GetCustomerInfoUseCase (a stored customer of the current dealer, read from the database) for the
 * customer-info scope, where PropertyVideoInteractor (PropertyDetailsDataFactory) takes it.
 */
public final class StoredCustomerUseCaseFactory extends Lambda<GetCustomerInfoUseCase>
        implements Function2<Scope, ParametersHolder, GetCustomerInfoUseCase> {
    public static final StoredCustomerUseCaseFactory INSTANCE = new StoredCustomerUseCaseFactory();

    /**
     * The private constructor makes INSTANCE the only object; the 2 passed to the Kotlin Lambda
     * base is the arity of the two-argument invoke.
     */
    private StoredCustomerUseCaseFactory() {
        super(2);
    }

    @NotNull
    @Override
    public GetCustomerInfoUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        // Both providers are looked up by named qualifier, so resolution fails in a scope that
        // lacks the matching named definitions.
        SchedulerProvider io = scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class),
                QualifierKt.named(ThreadQualifier.THREAD_IO), null);
        ThreadSchedulerProvider main = scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class),
                QualifierKt.named(ThreadQualifier.THREAD_MAIN), null);
        // Arguments follow the constructor's order: io scheduler, main scheduler, database helper,
        // preferences; the last two are resolved without a qualifier.
        return new GetCustomerInfoUseCase(io, main,
                scope.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null),
                scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
