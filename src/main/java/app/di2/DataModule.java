/*
 * Builds a Koin module that registers three root-scope definitions, none with a name qualifier: a
 * singleton ContentResolver taken from the Android context, a PropertyStore factory that wraps an
 * AppNewDatabase in a DatabasePropertyStore, and a FileRepository factory that combines
 * FileStorage with that ContentResolver. DataModuleConfig is the lambda given to the module
 * builder, and its invoke passes the module to defineBindings, which creates each definition and
 * attaches it. Each provider class is a stateless two-argument lambda that pulls its dependencies
 * from the Scope when a lookup runs, so the Android context, AppNewDatabase and FileStorage must
 * be resolvable from that scope at that moment.
 */
package app.di2;

import android.content.ContentResolver;
import android.content.Context;

import app.cache.DatabasePropertyStore;
import app.cache.PropertyStore;
import app.filestore.FileStorage;
import app.koin.FactoryInstanceFactoryCreator;
import app.koin.SingleInstanceFactoryCreator;
import app.photo.FileRepository;
import app.photo.FileRepositoryImpl;

import com.melrerix.database.AppNewDatabase;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DataModule {

    @NotNull
    public static final Module module = ModuleDSLKt.module(false, DataModuleConfig.instance);

    @NotNull
    public static final Module getModule() {
        return module;
    }

    public static final class DataModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {

        public static final DataModuleConfig instance = new DataModuleConfig();

        public DataModuleConfig() {
            // The arity passed to Lambda matches Function1: one argument, the module being
            // configured.
            super(1);
        }

        /**
         * Registered as Kind.Factory, so every FileRepository lookup builds a new
         * FileRepositoryImpl, while the ContentResolver it receives is the shared singleton.
         */
        public static final class VideoFormDataSourceFactory extends Lambda<FileRepository> implements Function2<Scope, ParametersHolder, app.photo.FileRepository> {

            public static final VideoFormDataSourceFactory instance = new VideoFormDataSourceFactory();

            public VideoFormDataSourceFactory() {
                super(2);
            }

            @NotNull
            @Override
            public FileRepository invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
                ContentResolver contentResolver;
                FileStorage fileRepository;
                // Both lookups pass a null qualifier and null parameters, so they match only the
                // unqualified definitions of these classes, and Koin throws if no such definition
                // is found.
                fileRepository = (FileStorage)scope.get(Reflection.getOrCreateKotlinClass(FileStorage.class), null, null);
                contentResolver = (ContentResolver)scope.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null);
                return new FileRepositoryImpl(fileRepository, contentResolver);
            }
        }
        @Override
        public Unit invoke(Module arg1) {
            defineBindings(arg1);
            return Unit.INSTANCE;
        }

        /**
         * Each BeanDefinition binds exactly one class in the root scope with an empty list of
         * secondary types, so a lookup for FileRepositoryImpl or DatabasePropertyStore by their
         * own class does not match these definitions.
         */
        public void defineBindings(@NotNull Module $this$module) {
            // ContentResolver as a singleton, then the property store and file repository as factories
            SingleInstanceFactory contentResolverFactory = SingleInstanceFactoryCreator.create(
                    new BeanDefinition(
                            ScopeRegistry.Companion.getRootScopeQualifier(),
                            Reflection.getOrCreateKotlinClass(ContentResolver.class),
                            null,
                            ContentResolverProvider.instance,
                            Kind.Singleton,
                            EmptyList.INSTANCE),
                    $this$module);
            // Only a module created with createdAtStart true queues the singleton for eager
            // creation; with this module's false flag, the ContentResolver is built on its first
            // lookup and reused after that.
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(contentResolverFactory);
            }
            new Pair<>($this$module, contentResolverFactory);
            // Kind.Factory means each PropertyStore lookup runs AppDatabaseFactory again and
            // returns a new DatabasePropertyStore, although the AppNewDatabase it wraps follows
            // its own definition's lifetime.
            FactoryInstanceFactory propertyStoreFactory = FactoryInstanceFactoryCreator.create(
                    new BeanDefinition(
                            ScopeRegistry.Companion.getRootScopeQualifier(),
                            Reflection.getOrCreateKotlinClass(PropertyStore.class),
                            null,
                            AppDatabaseFactory.instance,
                            Kind.Factory,
                            EmptyList.INSTANCE),
                    $this$module);
            new Pair<>($this$module, propertyStoreFactory);
            FactoryInstanceFactory fileRepositoryFactory = FactoryInstanceFactoryCreator.create(
                    new BeanDefinition(
                            ScopeRegistry.Companion.getRootScopeQualifier(),
                            Reflection.getOrCreateKotlinClass(FileRepository.class),
                            null,
                            VideoFormDataSourceFactory.instance,
                            Kind.Factory,
                            EmptyList.INSTANCE),
                    $this$module);
            new Pair<>($this$module, fileRepositoryFactory);
        }

        public static final class ContentResolverProvider extends Lambda<ContentResolver> implements Function2<Scope, ParametersHolder, ContentResolver> {

            public static final ContentResolverProvider instance = new ContentResolverProvider();

            public ContentResolverProvider() {
                super(2);
            }

            @NotNull
            @Override
            public ContentResolver invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
                Context androidContext;
                // Requires Koin to have been started with an Android context, and the resolver
                // returned here is then kept for the singleton's lifetime.
                androidContext = ModuleExtKt.androidContext(scope);
                return androidContext.getContentResolver();
            }
        }
        public static final class AppDatabaseFactory extends Lambda<PropertyStore> implements Function2<Scope, ParametersHolder, PropertyStore> {

            public static final AppDatabaseFactory instance = new AppDatabaseFactory();

            public AppDatabaseFactory() {
                super(2);
            }

            @NotNull
            @Override
            public PropertyStore invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
                AppNewDatabase kindAppDatabaseNew;
                // The database is resolved unqualified from the scope, so whichever AppNewDatabase
                // definition is in reach is the one wrapped.
                kindAppDatabaseNew = (AppNewDatabase)scope.get(Reflection.getOrCreateKotlinClass(AppNewDatabase.class), null, null);
                return new DatabasePropertyStore(kindAppDatabaseNew);
            }
        }
    }
}
