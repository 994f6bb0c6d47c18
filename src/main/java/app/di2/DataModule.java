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

import Id.BeanDefinition;
import Id.Kind;
import Jd.FactoryInstanceFactory;
import Jd.SingleInstanceFactory;
import Ld.Module;
import Nd.ParametersHolder;
import Pd.ScopeRegistry;
import Qd.Scope;
import Sd.c_2;
import Va.Pair;
import Va.Unit;
import Xa.EmptyList;

import org.jetbrains.annotations.NotNull;

import sb.Function1;
import sb.Function2;

import sd.b_2;

import tb.Lambda;
import tb.Reflection;

/**
 * Dependency-injection bindings for storage: a ContentResolver, a PropertyStore and a
 * FileRepository.
 */
public final class DataModule {

    @NotNull
    public static final Module module = c_2.c(false, DataModuleConfig.instance, 1, null);

    @NotNull
    public static final Module getModule() {
        return module;
    }

    public static final class DataModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {

        public static final DataModuleConfig instance = new DataModuleConfig();

        public DataModuleConfig() {
            // Arity 1 matches Function1: the lambda receives the module being configured.
            super(1);
        }

        /**
         * Produces the FileRepository binding, not a video-form data source. FileStorage is not
         * bound in this module, so another loaded module has to provide it.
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
                // The parameters holder is ignored. Both dependencies come from the scope.
                fileRepository = (FileStorage)scope.p(Reflection.d(FileStorage.class), null, null);
                // Resolves to the singleton ContentResolver binding declared in defineBindings.
                contentResolver = (ContentResolver)scope.p(Reflection.d(ContentResolver.class), null, null);
                return new FileRepositoryImpl(fileRepository, contentResolver);
            }
        }
        @Override
        public Unit invoke(Module arg1) {
            defineBindings(arg1);
            // Unit is returned only to satisfy Function1.
            return Unit.INSTANCE;
        }

        public void defineBindings(@NotNull Module $this$module) {
            // ContentResolver as a singleton, then the property store and file repository as factories
            SingleInstanceFactory contentResolverFactory = SingleInstanceFactoryCreator.create(
                    new BeanDefinition(
                            ScopeRegistry.a(),
                            Reflection.d(ContentResolver.class),
                            null,
                            ContentResolverProvider.instance,
                            Kind.Singleton,
                            EmptyList.INSTANCE),
                    $this$module);
            if ($this$module.a) {
                $this$module.u(contentResolverFactory);
            }
            new Pair<>($this$module, contentResolverFactory);
            // Factory kind: a new DatabasePropertyStore is created every time PropertyStore is
            // resolved.
            FactoryInstanceFactory propertyStoreFactory = FactoryInstanceFactoryCreator.create(
                    new BeanDefinition(
                            ScopeRegistry.a(),
                            Reflection.d(PropertyStore.class),
                            null,
                            AppDatabaseFactory.instance,
                            Kind.Factory,
                            EmptyList.INSTANCE),
                    $this$module);
            new Pair<>($this$module, propertyStoreFactory);
            // Also a factory, so each resolve builds a new FileRepositoryImpl. They all share the
            // one ContentResolver singleton.
            FactoryInstanceFactory fileRepositoryFactory = FactoryInstanceFactoryCreator.create(
                    new BeanDefinition(
                            ScopeRegistry.a(),
                            Reflection.d(FileRepository.class),
                            null,
                            VideoFormDataSourceFactory.instance,
                            Kind.Factory,
                            EmptyList.INSTANCE),
                    $this$module);
            new Pair<>($this$module, fileRepositoryFactory);
        }

        /**
         * Takes the ContentResolver from the Context held by the scope. Because it is bound as a
         * singleton, this runs once per container.
         */
        public static final class ContentResolverProvider extends Lambda<ContentResolver> implements Function2<Scope, ParametersHolder, ContentResolver> {

            public static final ContentResolverProvider instance = new ContentResolverProvider();

            public ContentResolverProvider() {
                super(2);
            }

            @NotNull
            @Override
            public ContentResolver invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
                Context androidContext;
                androidContext = b_2.b(scope);
                return androidContext.getContentResolver();
            }
        }
        /**
         * Wraps the AppNewDatabase bound elsewhere in a DatabasePropertyStore. A new wrapper is
         * made on each call.
         */
        public static final class AppDatabaseFactory extends Lambda<PropertyStore> implements Function2<Scope, ParametersHolder, PropertyStore> {

            public static final AppDatabaseFactory instance = new AppDatabaseFactory();

            public AppDatabaseFactory() {
                super(2);
            }

            @NotNull
            @Override
            public PropertyStore invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
                AppNewDatabase kindAppDatabaseNew;
                kindAppDatabaseNew = (AppNewDatabase)scope.p(Reflection.d(AppNewDatabase.class), null, null);
                return new DatabasePropertyStore(kindAppDatabaseNew);
            }
        }
    }
}
