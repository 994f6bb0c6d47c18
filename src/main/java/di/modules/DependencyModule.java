/*
 * Fills the search-screen Koin scope with its definitions: one factory-kind
 * PropertySearchViewModel and ten scoped bindings, each keyed by a primary type and backed by a
 * shared definition-function INSTANCE. Koin runs it through invoke when PropertySearchModule
 * declares the scope. Only definitions are indexed here; each object is built when first
 * requested, so registration order does not matter, and scoped objects are then reused for the
 * life of that scope.
 */
package di.modules;

import api.ApiClient;
import api.ApiService;

import app.photo3.PhotoDraftDataSource;
import app.property.GetListPropertyUseCase;
import app.property.GetPropertyAddressUseCase;
import app.property4.SavePropertyUseCase;
import app.property.search.PropertySearchViewModel;
import app.property.search2.PropertySearchContract;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.dsl.ScopeDSL;

import photo.repository.PhotoListRepository;

import upload.UploadService;

public final class DependencyModule extends Lambda implements Function1 {

    public static final DependencyModule INSTANCE = new DependencyModule(1);

    public DependencyModule() {
        super(1);
    }

    /**
     * Every registration follows the same steps: a BeanDefinition with the scope's qualifier, the
     * primary KClass, no qualifier of its own and no secondary types, wrapped in an instance
     * factory whose kind decides reuse, then indexed in the module.
     */
    public final void declareDependencies(@NotNull ScopeDSL scope) {
        // ViewModel: a new instance on every request
        SearchViewModelFactory viewModelDefinition = SearchViewModelFactory.INSTANCE;
        Module module = scope.getModule();
        Qualifier scopeQualifier = scope.getScopeQualifier();
        Kind factoryKind = Kind.Factory;
        // Every definition shares this empty list of secondary types, so each one is found only by
        // its primary type, never through a supertype or other interface.
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        BeanDefinition viewModelBean = new BeanDefinition<>(scopeQualifier,
                Reflection.getOrCreateKotlinClass(PropertySearchViewModel.class),
                null, viewModelDefinition, factoryKind, secondaryTypes);
        FactoryInstanceFactory viewModelFactory = new FactoryInstanceFactory<>(viewModelBean);
        // The factory is stored under a key built from the primary type, the null qualifier and
        // the scope qualifier; scope.get looks up that same key later.
        module.indexPrimaryType(viewModelFactory);
        new Pair<>(module, viewModelFactory);

        // the rest live as long as the scope
        Kind scopedKind = Kind.Scoped;

        BeanDefinition bean = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(GetPropertyAddressUseCase.class),
                null, SearchRepositoryFactory.INSTANCE, scopedKind, secondaryTypes);
        // A ScopedInstanceFactory keeps one instance per scope instance: two
        // PropertySearchFragment scopes each get their own GetPropertyAddressUseCase, while
        // repeated gets inside one scope return the same object.
        ScopedInstanceFactory factory = new ScopedInstanceFactory<>(bean);
        scope.getModule().indexPrimaryType(factory);
        new Pair<>(scope.getModule(), factory);

        bean = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(GetListPropertyUseCase.class),
                null, SearchInteractorFactory.INSTANCE, scopedKind, secondaryTypes);
        factory = new ScopedInstanceFactory<>(bean);
        scope.getModule().indexPrimaryType(factory);
        new Pair<>(scope.getModule(), factory);

        bean = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(SavePropertyUseCase.class),
                null, LocationRepositoryFactory.INSTANCE, scopedKind, secondaryTypes);
        factory = new ScopedInstanceFactory<>(bean);
        scope.getModule().indexPrimaryType(factory);
        new Pair<>(scope.getModule(), factory);

        // Two different classes named SavePropertyUseCase are registered, this one from app.domain
        // and the earlier one from app.property4; their KClass keys differ, so neither replaces
        // the other, and SearchUseCaseFactory receives the app.property4 one.
        bean = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(app.domain.SavePropertyUseCase.class),
                null, LocationInteractorFactory.INSTANCE, scopedKind, secondaryTypes);
        factory = new ScopedInstanceFactory<>(bean);
        scope.getModule().indexPrimaryType(factory);
        new Pair<>(scope.getModule(), factory);

        bean = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(PropertySearchContract.class),
                null, SearchUseCaseFactory.INSTANCE, scopedKind, secondaryTypes);
        factory = new ScopedInstanceFactory<>(bean);
        scope.getModule().indexPrimaryType(factory);
        new Pair<>(scope.getModule(), factory);

        // Being scoped, the UploadService is shared by GetPropertyAddressUseCase and
        // GetListPropertyUseCase in one scope, and through it both use the same ApiClient and
        // ApiService.
        bean = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(UploadService.class),
                null, GeoServiceFactory.INSTANCE, scopedKind, secondaryTypes);
        factory = new ScopedInstanceFactory<>(bean);
        scope.getModule().indexPrimaryType(factory);
        new Pair<>(scope.getModule(), factory);

        bean = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(PhotoListRepository.class),
                null, CacheRepositoryFactory.INSTANCE, scopedKind, secondaryTypes);
        factory = new ScopedInstanceFactory<>(bean);
        scope.getModule().indexPrimaryType(factory);
        new Pair<>(scope.getModule(), factory);

        bean = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(PhotoDraftDataSource.class),
                null, DatabaseDaoFactory.INSTANCE, scopedKind, secondaryTypes);
        factory = new ScopedInstanceFactory<>(bean);
        scope.getModule().indexPrimaryType(factory);
        new Pair<>(scope.getModule(), factory);

        bean = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ApiClient.class),
                null, ApiClientFactory.INSTANCE, scopedKind, secondaryTypes);
        factory = new ScopedInstanceFactory<>(bean);
        scope.getModule().indexPrimaryType(factory);
        new Pair<>(scope.getModule(), factory);

        bean = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ApiService.class),
                null, ApiServiceFactory.INSTANCE, scopedKind, secondaryTypes);
        factory = new ScopedInstanceFactory<>(bean);
        scope.getModule().indexPrimaryType(factory);
        new Pair<>(scope.getModule(), factory);
    }

    @Override
    public Object invoke(Object o) {
        declareDependencies((ScopeDSL) o);
        return Unit.INSTANCE;
    }

    public DependencyModule(int arity) {
        super(arity);
    }
}
