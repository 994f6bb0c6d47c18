/*
 * Builds a PropertyMediaViewModel for Koin from the named I/O and main-thread scheduler providers
 * and a MediaRepository resolved in the requesting scope. PropertyCustomerInfoScopeDefinition
 * registers INSTANCE with Kind.Scoped, so every request within one scope instance returns the same
 * view model.
 */
package app.di;

import app.media.MediaRepository;
import app.propertymedia.PropertyMediaViewModel;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import qualifiers.ThreadQualifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class PropertyMediaBundleFactory extends Lambda<PropertyMediaViewModel>
        implements Function2<Scope, ParametersHolder, PropertyMediaViewModel> {
    /**
     * Single stateless function object; arity 2 matches the scope and parameters arguments.
     */
    public static final PropertyMediaBundleFactory INSTANCE = new PropertyMediaBundleFactory(2);

    public PropertyMediaBundleFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final PropertyMediaViewModel invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
        // The scheduler definitions must be registered under these exact qualifier names, or Koin
        // throws when the view model is first requested.
        SchedulerProvider ioScheduler = scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null); //inject io scheduler
        Qualifier mainQualifier = QualifierKt.named(ThreadQualifier.THREAD_MAIN);
        ThreadSchedulerProvider mainScheduler = scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), mainQualifier, null); //inject main scheduler
        // Resolved without a qualifier and without forwarding parameters, so the default
        // MediaRepository definition is used.
        MediaRepository mediaRepository = scope.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null); //inject media repository
        return new PropertyMediaViewModel(ioScheduler, mainScheduler, mediaRepository);
    }

    public PropertyMediaBundleFactory(int arity) {
        super(arity);
    }
}
