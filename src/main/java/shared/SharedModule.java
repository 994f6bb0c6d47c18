/*
 * Builds one Koin module when the class loads, whose definition callback registers three scheduler
 * providers in the root scope, each keyed by its type plus a ThreadQualifier name. Callers only
 * ever get that same prebuilt module through getModule; the private constructor keeps the holder
 * from being instantiated.
 */
package shared;

import app.koin.SingleInstanceFactoryCreator;
import app.rx.schedulers.IoSchedulerFactory;
import app.rx.schedulers.IoSchedulerProvider;
import app.rx.schedulers.MainSchedulerProvider;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;

import qualifiers.ThreadQualifier;

/**
 * Koin module shared by every feature: the Rx schedulers the use cases look up by ThreadQualifier
 * (SchedulerProvider THREAD_IO, ThreadSchedulerProvider THREAD_IO and THREAD_MAIN), as singletons.
 */
public final class SharedModule {

    /**
     * The module is created once in the static initializer, so every getModule call returns this
     * same instance and the definitions run against it only once.
     */
    @NotNull
    private static final Module module = ModuleDSLKt.module(false, SharedModule::defineSchedulers);

    private SharedModule() {
    }

    @NotNull
    public static Module getModule() {
        return module;
    }

    private static Unit defineSchedulers(Module module) {
        // Each BeanDefinition pairs the bound type with a named qualifier, and its Kind.Singleton
        // means Koin builds the instance once, on first lookup, and reuses it after that.
        SingleInstanceFactoryCreator.create(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO),
                (scope, params) -> new IoSchedulerProvider(), Kind.Singleton, CollectionsKt.emptyList()), module);
        // ThreadSchedulerProvider is bound twice and the two are told apart only by qualifier;
        // SchedulerProvider and ThreadSchedulerProvider can both use THREAD_IO because their bound
        // types differ.
        SingleInstanceFactoryCreator.create(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO),
                (scope, params) -> new IoSchedulerFactory(), Kind.Singleton, CollectionsKt.emptyList()), module);
        SingleInstanceFactoryCreator.create(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN),
                (scope, params) -> new MainSchedulerProvider(), Kind.Singleton, CollectionsKt.emptyList()), module);
        // The Kotlin DSL lambda must return Unit, so the Java callback hands back the shared
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
