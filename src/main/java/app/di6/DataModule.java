/*
 * Registers, inside the PlayVeltaVoFragment scope that VeltaVoModule opens, the objects behind the
 * virtual-tour screen: a view model built fresh on each request, plus four scoped objects (account
 * repository, video source, use case and repository), each created once per scope instance. Each
 * registration pairs a Koin BeanDefinition with a singleton builder lambda from this package, and
 * that lambda resolves its own dependencies from the same scope. Koin calls invoke with the
 * ScopeDSL, and invoke forwards it to configure.
 */
package app.di6;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;

import org.koin.core.module.Module;

import org.koin.dsl.ScopeDSL;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.EmptyList;

import app.account.AccountRepository;

import app.veltavo.VeltaVoVideoSource;
import app.veltavo.repository.VeltaVoRepository;
import app.veltavo.usecase.VeltaVoUseCase;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import veltavo.VeltaVoViewModel;

/**
 * Arity-one Kotlin lambda object, so it can be passed to Module.scope as the block that fills the
 * scope.
 */
public final class DataModule extends Lambda implements Function1 {

    /**
     * Shared singleton; VeltaVoModule passes this object to Module.scope.
     */
    public static final DataModule instance = new DataModule(1);

    public DataModule() {
        super(1);
    }

    /**
     * Every definition carries the ScopeDSL's scope qualifier, so it resolves only from a scope of
     * that type. Registration order does not matter, because a builder runs only when an instance
     * is requested. At get time the chain runs view model, then repository, then use case, then
     * video source, then account repository.
     */
    public final void configure(@NotNull ScopeDSL $this$scope){
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");

        Module module = $this$scope.getModule();

        // Factory kind: a new VeltaVoViewModel is built on every request, unlike the scoped
        // definitions below.
        BeanDefinition viewModelDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(VeltaVoViewModel.class), null, ViewModelDefinition.instance, Kind.Factory, EmptyList.INSTANCE);
        FactoryInstanceFactory viewModelFactory = new FactoryInstanceFactory<>(viewModelDefinition);
        // Indexed by primary type only: the secondary-type list is empty, so a lookup by a
        // supertype will not find this factory.
        module.indexPrimaryType(viewModelFactory);
        // the returned definition handle is not used
        new Pair<>(module, viewModelFactory);

        BeanDefinition accountDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(AccountRepository.class), null, RemoteDataSourceDefinition.instance, Kind.Scoped, EmptyList.INSTANCE);
        // Scoped kind: the first get in a scope instance builds the AccountRepository, and later
        // gets in that scope reuse it, so the video source shares that one object.
        ScopedInstanceFactory accountFactory = new ScopedInstanceFactory<>(accountDefinition);
        $this$scope.getModule().indexPrimaryType(accountFactory);
        new Pair<>($this$scope.getModule(), accountFactory);

        BeanDefinition videoSourceDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(VeltaVoVideoSource.class), null, LocalDataSourceDefinition.instance, Kind.Scoped, EmptyList.INSTANCE);
        ScopedInstanceFactory videoSourceFactory = new ScopedInstanceFactory<>(videoSourceDefinition);
        $this$scope.getModule().indexPrimaryType(videoSourceFactory);
        new Pair<>($this$scope.getModule(), videoSourceFactory);

        BeanDefinition useCaseDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(VeltaVoUseCase.class), null, UseCaseDefinition.instance, Kind.Scoped, EmptyList.INSTANCE);
        ScopedInstanceFactory useCaseFactory = new ScopedInstanceFactory<>(useCaseDefinition);
        $this$scope.getModule().indexPrimaryType(useCaseFactory);
        new Pair<>($this$scope.getModule(), useCaseFactory);

        BeanDefinition repositoryDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(VeltaVoRepository.class), null, RepositoryDefinition.instance, Kind.Scoped, EmptyList.INSTANCE);
        ScopedInstanceFactory repositoryFactory = new ScopedInstanceFactory<>(repositoryDefinition);
        $this$scope.getModule().indexPrimaryType(repositoryFactory);
        new Pair<>($this$scope.getModule(), repositoryFactory);
    }

    @Override
    public Object invoke(Object scope) {
        // The cast assumes the argument is the ScopeDSL that Module.scope supplies; any other type
        // throws ClassCastException.
        this.configure((ScopeDSL) scope);
        return Unit.INSTANCE;
    }

    /**
     * The int is the arity passed to Lambda; the singleton uses 1.
     */
    public DataModule(int i) {
        super(i);
    }

}
