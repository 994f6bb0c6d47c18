/*
 * Declaration lambda for resourcesModule: invoke casts its argument to Module and registers a
 * single root-scope Singleton, ErrorMessageProvider, built by ResourcesDefinition.
 * SingleInstanceFactoryCreator wraps the BeanDefinition together with the module. The module's
 * createdAtStart flag then decides whether the singleton is also queued for eager creation.
 */
package app.di;

import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import kotlin.Pair;
import kotlin.Unit;

import app.errors.ErrorMessageProvider;
import app.koin.SingleInstanceFactoryCreator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;

/**
 * Dependencies injection definition: Resources
 */
public final class ResourcesModuleDefinition extends Lambda implements Function1 {

    public static final ResourcesModuleDefinition INSTANCE = new ResourcesModuleDefinition(1);

    public ResourcesModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {

        registerResourcesSingleton((Module) o);

        return Unit.INSTANCE;
    }

    /**
     * Register Resources as singletons
     *
     * @param module -- module to declare into
     */
    public final void registerResourcesSingleton(@NotNull Module module) {

        //----Error Message Provider--------------------------------------------------------------------
        ResourcesDefinition definition = ResourcesDefinition.INSTANCE;
        // ErrorMessageProvider is registered with the qualifier from ScopeRegistry.Companion.getRootScopeQualifier() and kind Singleton,
        // directly on the module rather than inside a scope builder like the login entries.
        StringQualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind singletonKind = Kind.Singleton;
        // Only ErrorMessageProvider is bound; AndroidErrorMessageProvider itself is not a lookup
        // key.
        EmptyList noSecondaryTypes = EmptyList.INSTANCE;
        // The null third argument gives the bean no name qualifier. Lookups for
        // ErrorMessageProvider by type alone, as in LoginViewModelDefinition and
        // SettingsViewModelDefinition, therefore match it.
        SingleInstanceFactory instanceFactory = SingleInstanceFactoryCreator.create(
                new BeanDefinition<>(
                        rootScopeQualifier,
                        Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class),
                        null,
                        definition,
                        singletonKind,
                        noSecondaryTypes
                ),
                module
        );
        // AppModules2 builds resourcesModule with createdAtStart false, so this branch is skipped
        // there and the provider is first built on the first get. A module built with true would
        // queue it for creation when Koin starts.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }
        new Pair<>(module, instanceFactory);
        //----------------------------------------------------------------------------------------------
    }

    public ResourcesModuleDefinition(int arity) {
        super(arity);
    }
}
