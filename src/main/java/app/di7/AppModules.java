/*
 * Builds a Koin module that wires the photo gallery's view model, use cases, repositories and data
 * source inside a scope tied to PropertyPhotoGalleryFragment. Loading galleryModule runs
 * PhotoGalleryModule, which opens the scope and hands it to ScopeDefinitions. ScopeDefinitions
 * registers one factory definition and seven scoped definitions, each backed by a Function2 that
 * builds its object from the Scope passed in. Nothing is built at registration time: each object
 * is created when first requested, and its dependencies are resolved from the same scope then. So
 * the chain runs from the database to the draft data source, then the list repository, the use
 * cases, the photos repository and the view model.
 */
package app.di7;

import org.koin.core.qualifier.TypeQualifier;

import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

import kotlin.Pair;
import kotlin.Unit;

import app.photo3.PhotoDraftDataSource;
import app.photo3.PhotoDraftRepository;
import app.errors.ErrorMessageProvider;
import app.photo.FileRepository;
import app.photo4.PropertyPhotosViewModel;
import photo.repository.PhotoListRepository;
import photo.repository.PhotoListRepositoryImpl;
import app.preferences.AppPreferences;
import app.property3.PropertyPhotosRepository;
import app.property3.PropertyPhotosRepositoryImpl;
import qualifiers.ThreadQualifier;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.photos.AddPropertyPhotosUseCase;
import app.photos.DeletePropertyPhotosUseCase;
import app.photos.GetPropertyPhotosUseCase;
import app.photos.LoadPhotosUseCase;
import app.photos.UpdatePropertyPhotosUseCase;

import com.melrerix.database.AppNewDatabase;
import com.melrerix.property.photogallery.view.PropertyPhotoGalleryFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * Holds the module as a static field so that every caller shares one Module, built once when the
 * class is initialised.
 */
public final class AppModules {

    /**
     * The false argument is Koin's createdAtStart flag, so the definitions below are not eagerly
     * instantiated when the module is loaded.
     */
    @NotNull
    public static final Module galleryModule = ModuleDSLKt.module(false, PhotoGalleryModule.INSTANCE);

    /**
     * Returns the same static instance on every call and never builds a new module.
     */
    @NotNull
    public static final Module getGalleryModule() {
        return galleryModule;
    }

    /**
     * Serves as the module body passed to ModuleDSLKt.module. Its only job is to open the fragment
     * scope and delegate to ScopeDefinitions.
     */
    public static final class PhotoGalleryModule extends Lambda implements Function1 {

        /**
         * Shared singleton passed to module(...). The class holds no state, so one instance is
         * enough.
         */
        public static final PhotoGalleryModule INSTANCE = new PhotoGalleryModule();

        public PhotoGalleryModule() {
            super(1);
        }

        public PhotoGalleryModule(int arity) {
            super(arity);
        }

        @Override
        public Object invoke(Object o) {
            // The argument is cast to Module unchecked, so any other type passed here throws
            // ClassCastException.
            declareModule((Module) o);
            return Unit.INSTANCE;
        }

        /**
         * Keys the scope by the fragment's Kotlin class rather than by a string name. The objects
         * below can therefore only be resolved from a scope created for
         * PropertyPhotoGalleryFragment or one linked to it.
         */
        public final void declareModule(@NotNull Module $this$module) {
            // All definitions below live in the scope of PropertyPhotoGalleryFragment
            TypeQualifier scopeName = new TypeQualifier(Reflection.getOrCreateKotlinClass(PropertyPhotoGalleryFragment.class));
            $this$module.scope(scopeName, ScopeDefinitions.INSTANCE);
        }

        /**
         * Serves as the scope body. It registers the view model and the seven scoped dependencies
         * on the scope's module, each keyed by its type and the fragment scope qualifier.
         */
        public static final class ScopeDefinitions extends Lambda implements Function1 {

            public static final ScopeDefinitions INSTANCE = new ScopeDefinitions();

            public ScopeDefinitions() {
                super(1);
            }

            public ScopeDefinitions(int arity) {
                super(arity);
            }

            /**
             * Order of registration here does not affect resolution, because each definition only
             * asks the scope for its dependencies when it is invoked, after all of these have been
             * indexed.
             */
            public final void declareDefinitions(@NotNull ScopeDSL $this$scope) {
                GalleryViewModelDefinition whatGroup$iv = GalleryViewModelDefinition.INSTANCE;
                Module whatScope$iv = $this$scope.getModule();
                Qualifier qualifier$iv = $this$scope.getScopeQualifier();
                // Factory kind means a new PropertyPhotosViewModel is built on every request,
                // unlike the scoped entries below, which build one instance per scope.
                Kind kindGroup$iv = Kind.Factory;
                EmptyList secondaryTypes$iv = EmptyList.INSTANCE;
                // The null third argument leaves the definition unnamed, and the empty
                // secondary-type list binds it only to PropertyPhotosViewModel. Lookups must
                // therefore use exactly that class with no name.
                BeanDefinition $this$factory$iv = new BeanDefinition(qualifier$iv, Reflection.getOrCreateKotlinClass(PropertyPhotosViewModel.class), (Qualifier)null, (Function2)whatGroup$iv, kindGroup$iv, secondaryTypes$iv);
                // FactoryInstanceFactory invokes GalleryViewModelDefinition afresh on each get and
                // keeps no cached instance.
                FactoryInstanceFactory factory = new FactoryInstanceFactory($this$factory$iv);
                // Each definition is handed to the same scope module, and a Pair is built from it,
                // in the same two steps for all eight entries. Keep this pattern when adding one.
                whatScope$iv.indexPrimaryType(factory);
                new Pair(whatScope$iv, factory);

                //declare UseCase
                {

                    // Registered as GetPropertyPhotosUseCase and built by PhotoDetailsDefinition.
                    // Kind.Scoped with ScopedInstanceFactory caches one instance per fragment
                    // scope.
                    PhotoDetailsDefinition whatGroup$iv$iv = PhotoDetailsDefinition.INSTANCE;
                    BeanDefinition $this$scoped$iv$iv = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(GetPropertyPhotosUseCase.class), (Qualifier)null, (Function2)whatGroup$iv$iv, Kind.Scoped, secondaryTypes$iv);
                    ScopedInstanceFactory where$iv$iv = new ScopedInstanceFactory($this$scoped$iv$iv);
                    $this$scope.getModule().indexPrimaryType(where$iv$iv);
                    new Pair($this$scope.getModule(), where$iv$iv);
                }
                {

                    // Registered as UpdatePropertyPhotosUseCase and built by PhotoListDefinition.
                    PhotoListDefinition whatGroup$iv$iv = PhotoListDefinition.INSTANCE;
                    BeanDefinition $this$scoped$iv$iv = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdatePropertyPhotosUseCase.class), (Qualifier)null, (Function2)whatGroup$iv$iv, Kind.Scoped, secondaryTypes$iv);
                    ScopedInstanceFactory where$iv$iv = new ScopedInstanceFactory($this$scoped$iv$iv);
                    $this$scope.getModule().indexPrimaryType(where$iv$iv);
                    new Pair($this$scope.getModule(), where$iv$iv);
                }

                {

                    // Registered as DeletePropertyPhotosUseCase and built by
                    // PhotoSearchDefinition.
                    PhotoSearchDefinition whatGroup$iv$iv = PhotoSearchDefinition.INSTANCE;
                    BeanDefinition $this$scoped$iv$iv = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(DeletePropertyPhotosUseCase.class), (Qualifier)null, (Function2)whatGroup$iv$iv, Kind.Scoped, secondaryTypes$iv);
                    ScopedInstanceFactory where$iv$iv = new ScopedInstanceFactory($this$scoped$iv$iv);
                    $this$scope.getModule().indexPrimaryType(where$iv$iv);
                    new Pair($this$scope.getModule(), where$iv$iv);
                }

                {

                    // Registered as LoadPhotosUseCase and built by PhotoFavoriteDefinition.
                    PhotoFavoriteDefinition whatGroup$iv$iv = PhotoFavoriteDefinition.INSTANCE;
                    BeanDefinition $this$scoped$iv$iv = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(LoadPhotosUseCase.class), (Qualifier)null, (Function2)whatGroup$iv$iv, Kind.Scoped, secondaryTypes$iv);
                    ScopedInstanceFactory where$iv$iv = new ScopedInstanceFactory($this$scoped$iv$iv);
                    $this$scope.getModule().indexPrimaryType(where$iv$iv);
                    new Pair($this$scope.getModule(), where$iv$iv);
                }

                {
                    // Registered as AddPropertyPhotosUseCase and built by PhotoCacheDefinition.
                    PhotoCacheDefinition whatGroup$iv$iv = PhotoCacheDefinition.INSTANCE;
                    BeanDefinition $this$scoped$iv$iv = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(AddPropertyPhotosUseCase.class), (Qualifier)null, (Function2)whatGroup$iv$iv, Kind.Scoped, secondaryTypes$iv);
                    ScopedInstanceFactory where$iv$iv = new ScopedInstanceFactory($this$scoped$iv$iv);
                    $this$scope.getModule().indexPrimaryType(where$iv$iv);
                    new Pair($this$scope.getModule(), where$iv$iv);
                }

                {
                    // Registered under the interface PropertyPhotosRepository, built by
                    // PhotoUseCasesDefinition. Requests for PropertyPhotosRepositoryImpl itself
                    // are not matched, because no secondary types are given.
                    PhotoUseCasesDefinition whatGroup$iv$iv = PhotoUseCasesDefinition.INSTANCE;
                    BeanDefinition $this$scoped$iv$iv = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(PropertyPhotosRepository.class), (Qualifier)null, (Function2)whatGroup$iv$iv, Kind.Scoped, secondaryTypes$iv);
                    ScopedInstanceFactory where$iv$iv = new ScopedInstanceFactory($this$scoped$iv$iv);
                    $this$scope.getModule().indexPrimaryType(where$iv$iv);
                    new Pair($this$scope.getModule(), where$iv$iv);
                }

                {
                    // Registered under PhotoListRepository, built by PhotoRepositoryDefinition.
                    // Because it is scoped, the four use cases that take it share one instance
                    // within a fragment scope.
                    PhotoRepositoryDefinition whatGroup$iv$iv = PhotoRepositoryDefinition.INSTANCE;
                    BeanDefinition $this$scoped$iv$iv = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(PhotoListRepository.class), (Qualifier)null, (Function2)whatGroup$iv$iv, Kind.Scoped, secondaryTypes$iv);
                    ScopedInstanceFactory where$iv$iv = new ScopedInstanceFactory($this$scoped$iv$iv);
                    $this$scope.getModule().indexPrimaryType(where$iv$iv);
                    new Pair($this$scope.getModule(), where$iv$iv);
                }

                {
                    // Registered under PhotoDraftDataSource, built by PhotoDatabaseDefinition. It
                    // sits at the bottom of this chain, with PhotoListRepository depending on it.
                    PhotoDatabaseDefinition whatGroup$iv$iv = PhotoDatabaseDefinition.INSTANCE;
                    BeanDefinition $this$scoped$iv$iv = new BeanDefinition($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(PhotoDraftDataSource.class), (Qualifier)null, (Function2)whatGroup$iv$iv, Kind.Scoped, secondaryTypes$iv);
                    ScopedInstanceFactory where$iv$iv = new ScopedInstanceFactory($this$scoped$iv$iv);
                    $this$scope.getModule().indexPrimaryType(where$iv$iv);
                    new Pair($this$scope.getModule(), where$iv$iv);
                }

            }

            @Override
            public Object invoke(Object o) {
                // The argument is cast to ScopeDSL unchecked, so any other type passed here throws
                // ClassCastException.
                declareDefinitions((ScopeDSL) o);
                return Unit.INSTANCE;
            }

            /**
             * Builds the PhotoDraftDataSource as a PhotoDraftRepository over the app database.
             */
            public static final class PhotoDatabaseDefinition extends Lambda<PhotoDraftDataSource> implements Function2<Scope, ParametersHolder, PhotoDraftDataSource> {

                public static final PhotoDatabaseDefinition INSTANCE = new PhotoDatabaseDefinition();

                public PhotoDatabaseDefinition() {
                    // The arity of 2 matches the two parameters invoke takes. The module and scope
                    // lambdas use 1 because their invoke takes one argument.
                    super(2);
                }

                public PhotoDatabaseDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final PhotoDraftDataSource invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
                    // AppNewDatabase is not declared in this module, so it is resolved through the
                    // scope from another definition. Koin throws at this call if none is found.
                    return new PhotoDraftRepository((AppNewDatabase)$this$scoped.get(Reflection.getOrCreateKotlinClass(AppNewDatabase.class), (Qualifier)null, null));
                }
            }

            /**
             * Builds the PhotoListRepository from the scoped draft data source and a
             * FileRepository.
             */
            public static final class PhotoRepositoryDefinition extends Lambda<PhotoListRepository> implements Function2<Scope, ParametersHolder, PhotoListRepository> {

                public static final PhotoRepositoryDefinition INSTANCE = new PhotoRepositoryDefinition();

                public PhotoRepositoryDefinition() {
                    super(2);
                }

                public PhotoRepositoryDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final PhotoListRepository invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
                    // The PhotoDraftDataSource fetched here is the scoped instance registered
                    // above, so it is created on first use and reused for the rest of the scope.
                    return new PhotoListRepositoryImpl(
                            (PhotoDraftDataSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(PhotoDraftDataSource.class), (Qualifier)null, null),
                            (FileRepository) $this$scoped.get(Reflection.getOrCreateKotlinClass(FileRepository.class), (Qualifier)null, null));
                }
            }

            /**
             * Builds the PhotosRepository facade from all five scoped use cases. Resolving it
             * therefore creates each use case, and through them the PhotoListRepository, if they
             * do not exist yet in this scope.
             */
            public static final class PhotoUseCasesDefinition extends Lambda<PropertyPhotosRepository> implements Function2<Scope, ParametersHolder, PropertyPhotosRepository> {

                public static final PhotoUseCasesDefinition INSTANCE = new PhotoUseCasesDefinition();

                public PhotoUseCasesDefinition() {
                    super(2);
                }

                public PhotoUseCasesDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final PropertyPhotosRepository invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
                    // The use cases are fetched into locals first and passed in a different order
                    // below, so the names, not the fetch order, decide which constructor slot each
                    // fills.
                    GetPropertyPhotosUseCase getPhotos = (GetPropertyPhotosUseCase) $this$scoped.get(Reflection.getOrCreateKotlinClass(GetPropertyPhotosUseCase.class), (Qualifier)null, null);
                    UpdatePropertyPhotosUseCase updatePhotos = (UpdatePropertyPhotosUseCase) $this$scoped.get(Reflection.getOrCreateKotlinClass(UpdatePropertyPhotosUseCase.class), (Qualifier)null, null);
                    DeletePropertyPhotosUseCase deletePhotos = (DeletePropertyPhotosUseCase) $this$scoped.get(Reflection.getOrCreateKotlinClass(DeletePropertyPhotosUseCase.class), (Qualifier)null, null);
                    LoadPhotosUseCase loadPhotos = (LoadPhotosUseCase) $this$scoped.get(Reflection.getOrCreateKotlinClass(LoadPhotosUseCase.class), (Qualifier)null, null);
                    AddPropertyPhotosUseCase addPhotos = (AddPropertyPhotosUseCase) $this$scoped.get(Reflection.getOrCreateKotlinClass(AddPropertyPhotosUseCase.class), (Qualifier)null, null);
                    // Arguments are positional: get, update, load, delete, add. Every parameter
                    // has a distinct type, so a mismatch with the constructor fails to compile
                    // rather than swapping silently.
                    return new PropertyPhotosRepositoryImpl(
                            getPhotos,
                            updatePhotos,
                            loadPhotos,
                            deletePhotos,
                            addPhotos
                    );
                }
            }

            /**
             * Builds AddPropertyPhotosUseCase with two schedulers and the shared list repository.
             */
            public static final class PhotoCacheDefinition extends Lambda<AddPropertyPhotosUseCase> implements Function2<Scope, ParametersHolder, AddPropertyPhotosUseCase> {

                public static final PhotoCacheDefinition INSTANCE = new PhotoCacheDefinition();

                public PhotoCacheDefinition() {
                    super(2);
                }

                public PhotoCacheDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final AddPropertyPhotosUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
                    // The two schedulers are looked up by qualifier, THREAD_IO for
                    // SchedulerProvider and THREAD_MAIN for ThreadSchedulerProvider. An unnamed
                    // lookup would not match those definitions.
                    return new AddPropertyPhotosUseCase(
                            (SchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null),
                            (ThreadSchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null),
                            (PhotoListRepository) $this$scoped.get(Reflection.getOrCreateKotlinClass(PhotoListRepository.class), (Qualifier)null, null)
                    );
                }
            }

            /**
             * Builds LoadPhotosUseCase, the only use case here that takes no PhotoListRepository.
             */
            public static final class PhotoFavoriteDefinition extends Lambda<LoadPhotosUseCase> implements Function2<Scope, ParametersHolder, LoadPhotosUseCase> {

                public static final PhotoFavoriteDefinition INSTANCE = new PhotoFavoriteDefinition();

                public PhotoFavoriteDefinition() {
                    super(2);
                }

                public PhotoFavoriteDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final LoadPhotosUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
                    // Only the IO and main schedulers are passed, so resolving this use case does
                    // not create the list repository or the draft data source.
                    return new LoadPhotosUseCase(
                            (SchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null),
                            (ThreadSchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null));
                }
            }

            /**
             * Builds DeletePropertyPhotosUseCase with the same three dependencies as the add,
             * update and get use cases.
             */
            public static final class PhotoSearchDefinition extends Lambda<DeletePropertyPhotosUseCase> implements Function2<Scope, ParametersHolder, DeletePropertyPhotosUseCase> {

                public static final PhotoSearchDefinition INSTANCE = new PhotoSearchDefinition();

                public PhotoSearchDefinition() {
                    super(2);
                }

                public PhotoSearchDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final DeletePropertyPhotosUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
                    // PhotoListRepository is resolved unnamed, matching its registration above, so
                    // it is the same scoped instance the other use cases receive.
                    return new DeletePropertyPhotosUseCase(
                            (SchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null),
                            (ThreadSchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null),
                            (PhotoListRepository) $this$scoped.get(Reflection.getOrCreateKotlinClass(PhotoListRepository.class), (Qualifier)null, null)
                    );
                }
            }

            /**
             * Builds UpdatePropertyPhotosUseCase from the IO scheduler, the main-thread scheduler
             * and the scoped list repository.
             */
            public static final class PhotoListDefinition extends Lambda<UpdatePropertyPhotosUseCase> implements Function2<Scope, ParametersHolder, UpdatePropertyPhotosUseCase> {

                public static final PhotoListDefinition INSTANCE = new PhotoListDefinition();

                public PhotoListDefinition() {
                    super(2);
                }

                public PhotoListDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final UpdatePropertyPhotosUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
                    // Argument order is IO scheduler, main scheduler, then repository, the same
                    // order used by the get, add and delete use cases.
                    return new UpdatePropertyPhotosUseCase(
                            (SchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null),
                            (ThreadSchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null),
                            (PhotoListRepository) $this$scoped.get(Reflection.getOrCreateKotlinClass(PhotoListRepository.class), (Qualifier)null, null)
                    );
                }
            }


            /**
             * Builds GetPropertyPhotosUseCase, the first argument passed to
             * PropertyPhotosRepositoryImpl.
             */
            public static final class PhotoDetailsDefinition extends Lambda<GetPropertyPhotosUseCase> implements Function2<Scope, ParametersHolder, GetPropertyPhotosUseCase> {

                public static final PhotoDetailsDefinition INSTANCE = new PhotoDetailsDefinition();

                public PhotoDetailsDefinition() {
                    super(2);
                }

                public PhotoDetailsDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final GetPropertyPhotosUseCase invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
                    // Each call to this definition happens at most once per fragment scope, since
                    // it backs a ScopedInstanceFactory.
                    return new GetPropertyPhotosUseCase(
                            (SchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null),
                            (ThreadSchedulerProvider) $this$scoped.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null),
                            (PhotoListRepository) $this$scoped.get(Reflection.getOrCreateKotlinClass(PhotoListRepository.class), (Qualifier)null, null)
                    );
                }
            }

            /**
             * Builds the view model. It backs the factory definition, so it runs on every request,
             * while the repository it receives stays the scoped one.
             */
            public static final class GalleryViewModelDefinition extends Lambda<PropertyPhotosViewModel> implements Function2<Scope, ParametersHolder, PropertyPhotosViewModel> {

                public static final GalleryViewModelDefinition INSTANCE = new GalleryViewModelDefinition();

                public GalleryViewModelDefinition() {
                    super(2);
                }

                public GalleryViewModelDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final PropertyPhotosViewModel invoke(@NotNull Scope $this$viewModel, @NotNull ParametersHolder it) {
                    // ErrorMessageProvider and AppPreferences are not declared in this module and
                    // must resolve through the scope. PropertyPhotosRepository resolves to the
                    // scoped PropertyPhotosRepositoryImpl.
                    return new PropertyPhotosViewModel(
                            (ErrorMessageProvider)$this$viewModel.get(Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class), (Qualifier)null, null),
                            (PropertyPhotosRepository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(PropertyPhotosRepository.class), (Qualifier)null, null),
                           (AppPreferences)$this$viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier)null, null));
                }
            }
        }
    }
}
