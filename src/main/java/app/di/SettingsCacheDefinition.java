/*
 * Koin definition lambda that builds a GetPropertiesUseCase, the fourth argument VideoFormManager
 * takes in SettingsRootDefinition. It uses two schedulers and a PropertyRepository taken from the
 * calling scope.
 */
package app.di;

import app.property2.PropertyRepository;
import app.domain.GetPropertiesUseCase;
import qualifiers.ThreadQualifier;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class SettingsCacheDefinition extends Lambda<GetPropertiesUseCase>
        implements Function2<Scope, ParametersHolder, GetPropertiesUseCase> {

    public static final SettingsCacheDefinition INSTANCE = new SettingsCacheDefinition(2);

    public SettingsCacheDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final GetPropertiesUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
        // These are the same two scheduler lookups as in the other use case definitions, the
        // IO-named SchedulerProvider then the main-named ThreadSchedulerProvider, followed by an
        // unnamed PropertyRepository. If any of the three has no matching definition, the whole
        // construction fails.
        return new GetPropertiesUseCase(
            scope.get(
                Reflection.getOrCreateKotlinClass(SchedulerProvider.class),
                QualifierKt.named(ThreadQualifier.THREAD_IO),
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class),
                QualifierKt.named(ThreadQualifier.THREAD_MAIN),
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(PropertyRepository.class),
                null,
                null
            )
        );
    }

    public SettingsCacheDefinition(int arity) {
        super(arity);
    }
}
