package app.di7;

import Od.d_2;

import Sd.c_2;
import Sd.e_2;

import Va.D_2;
import Va.t0_2;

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
import qualifiers.SchedulerThread;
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

import sb.l_2;
import sb.p_2;

import tb.N_2;
import tb.m0_2;

public final class AppModules {

    /**
     * Built once when the class initialises, so every caller shares this one instance.
     */
    @NotNull
    public static final Ld.a_2 galleryModule = c_2.c(false, PhotoGalleryModule.INSTANCE, 1, null);

    /**
     * Always returns the same static instance.
     */
    @NotNull
    public static final Ld.a_2 getGalleryModule() {
        return galleryModule;
    }

    /**
     * Singleton holding the gallery module's declarations; only INSTANCE is passed on.
     */
    public static final class PhotoGalleryModule extends N_2 implements l_2 {

        public static final PhotoGalleryModule INSTANCE = new PhotoGalleryModule();

        public PhotoGalleryModule() {
            // The arity of 1 matches the single argument invoke receives.
            super(1);
        }

        public PhotoGalleryModule(int arity) {
            super(arity);
        }

        @Override
        public Object invoke(Object o) {
            // The argument is cast to Ld.a_2 unchecked, so any other type passed here throws
            // ClassCastException.
            declareModule((Ld.a_2) o);
            return t0_2.a;
        }

        public final void declareModule(@NotNull Ld.a_2 $this$module) {
            // All definitions below live in the scope of PropertyPhotoGalleryFragment
            d_2 scopeName = new d_2(m0_2.d(PropertyPhotoGalleryFragment.class));
            $this$module.x(scopeName, ScopeDefinitions.INSTANCE);
        }

        /**
         * Singleton holding the contents of the PropertyPhotoGalleryFragment scope.
         */
        public static final class ScopeDefinitions extends N_2 implements l_2 {

            public static final ScopeDefinitions INSTANCE = new ScopeDefinitions();

            public ScopeDefinitions() {
                super(1);
            }

            public ScopeDefinitions(int arity) {
                super(arity);
            }

            /**
             * Registers the view model and seven scoped definitions. Resolution follows this
             * chain: view model, then PropertyPhotosRepository, then the use cases, then
             * PhotoListRepository, then PhotoDraftDataSource, then AppNewDatabase.
             */
            public final void declareDefinitions(@NotNull e_2 $this$scope) {
                GalleryViewModelDefinition whatGroup$iv = GalleryViewModelDefinition.INSTANCE;
                Ld.a_2 whatScope$iv = $this$scope.b;
                Od.a_2 qualifier$iv = $this$scope.a;
                // Only the view model is registered with kind Factory. Every other definition in
                // this scope uses Scoped.
                Id.e_2 kindGroup$iv = Id.e_2.Factory;
                Xa.L_2 secondaryTypes$iv = Xa.L_2.n;
                // The same qualifier from this scope, the same secondaryTypes value and a null
                // third argument are passed to every definition below. Only the class, the builder
                // and the kind differ.
                Id.a_2 $this$factory$iv = new Id.a_2((Od.a_2)qualifier$iv, m0_2.d(PropertyPhotosViewModel.class), (Od.a_2)null, (p_2)whatGroup$iv, kindGroup$iv, secondaryTypes$iv);
                Jd.a_2 factory = new Jd.a_2($this$factory$iv);
                // Each definition is handed to the same scope module, and a D_2 is built from it,
                // in the same two steps for all eight entries. Keep this pattern when adding one.
                whatScope$iv.p(factory);
                new D_2(whatScope$iv, factory);

                //declare UseCase
                {

                    PhotoDetailsDefinition whatGroup$iv$iv = PhotoDetailsDefinition.INSTANCE;
                    // The definition class names do not match what they build; go by the
                    // registered class. For example, PhotoDetailsDefinition produces
                    // GetPropertyPhotosUseCase.
                    Id.a_2 $this$scoped$iv$iv = new Id.a_2((Od.a_2)$this$scope.a, m0_2.a.d(GetPropertyPhotosUseCase.class), (Od.a_2)null, (p_2)whatGroup$iv$iv, Id.e_2.Scoped, secondaryTypes$iv);
                    Jd.e_2 where$iv$iv = new Jd.e_2($this$scoped$iv$iv);
                    $this$scope.b.p(where$iv$iv);
                    new D_2($this$scope.b, where$iv$iv);
                }
                {

                    PhotoListDefinition whatGroup$iv$iv = PhotoListDefinition.INSTANCE;
                    Id.a_2 $this$scoped$iv$iv = new Id.a_2((Od.a_2)$this$scope.a, m0_2.a.d(UpdatePropertyPhotosUseCase.class), (Od.a_2)null, (p_2)whatGroup$iv$iv, Id.e_2.Scoped, secondaryTypes$iv);
                    Jd.e_2 where$iv$iv = new Jd.e_2($this$scoped$iv$iv);
                    $this$scope.b.p(where$iv$iv);
                    new D_2($this$scope.b, where$iv$iv);
                }

                {

                    PhotoSearchDefinition whatGroup$iv$iv = PhotoSearchDefinition.INSTANCE;
                    Id.a_2 $this$scoped$iv$iv = new Id.a_2((Od.a_2)$this$scope.a, m0_2.a.d(DeletePropertyPhotosUseCase.class), (Od.a_2)null, (p_2)whatGroup$iv$iv, Id.e_2.Scoped, secondaryTypes$iv);
                    Jd.e_2 where$iv$iv = new Jd.e_2($this$scoped$iv$iv);
                    $this$scope.b.p(where$iv$iv);
                    new D_2($this$scope.b, where$iv$iv);
                }

                {

                    PhotoFavoriteDefinition whatGroup$iv$iv = PhotoFavoriteDefinition.INSTANCE;
                    Id.a_2 $this$scoped$iv$iv = new Id.a_2((Od.a_2)$this$scope.a, m0_2.a.d(LoadPhotosUseCase.class), (Od.a_2)null, (p_2)whatGroup$iv$iv, Id.e_2.Scoped, secondaryTypes$iv);
                    Jd.e_2 where$iv$iv = new Jd.e_2($this$scoped$iv$iv);
                    $this$scope.b.p(where$iv$iv);
                    new D_2($this$scope.b, where$iv$iv);
                }

                {
                    PhotoCacheDefinition whatGroup$iv$iv = PhotoCacheDefinition.INSTANCE;
                    Id.a_2 $this$scoped$iv$iv = new Id.a_2((Od.a_2)$this$scope.a, m0_2.a.d(AddPropertyPhotosUseCase.class), (Od.a_2)null, (p_2)whatGroup$iv$iv, Id.e_2.Scoped, secondaryTypes$iv);
                    Jd.e_2 where$iv$iv = new Jd.e_2($this$scoped$iv$iv);
                    $this$scope.b.p(where$iv$iv);
                    new D_2($this$scope.b, where$iv$iv);
                }

                {
                    PhotoUseCasesDefinition whatGroup$iv$iv = PhotoUseCasesDefinition.INSTANCE;
                    // PhotoUseCasesDefinition produces the PropertyPhotosRepository that the view
                    // model above depends on.
                    Id.a_2 $this$scoped$iv$iv = new Id.a_2((Od.a_2)$this$scope.a, m0_2.a.d(PropertyPhotosRepository.class), (Od.a_2)null, (p_2)whatGroup$iv$iv, Id.e_2.Scoped, secondaryTypes$iv);
                    Jd.e_2 where$iv$iv = new Jd.e_2($this$scoped$iv$iv);
                    $this$scope.b.p(where$iv$iv);
                    new D_2($this$scope.b, where$iv$iv);
                }

                {
                    PhotoRepositoryDefinition whatGroup$iv$iv = PhotoRepositoryDefinition.INSTANCE;
                    // PhotoListRepository is requested by four of the use cases, so a change to
                    // its definition reaches all of them.
                    Id.a_2 $this$scoped$iv$iv = new Id.a_2((Od.a_2)$this$scope.a, m0_2.a.d(PhotoListRepository.class), (Od.a_2)null, (p_2)whatGroup$iv$iv, Id.e_2.Scoped, secondaryTypes$iv);
                    Jd.e_2 where$iv$iv = new Jd.e_2($this$scoped$iv$iv);
                    $this$scope.b.p(where$iv$iv);
                    new D_2($this$scope.b, where$iv$iv);
                }

                {
                    PhotoDatabaseDefinition whatGroup$iv$iv = PhotoDatabaseDefinition.INSTANCE;
                    Id.a_2 $this$scoped$iv$iv = new Id.a_2((Od.a_2)$this$scope.a, m0_2.a.d(PhotoDraftDataSource.class), (Od.a_2)null, (p_2)whatGroup$iv$iv, Id.e_2.Scoped, secondaryTypes$iv);
                    Jd.e_2 where$iv$iv = new Jd.e_2($this$scoped$iv$iv);
                    $this$scope.b.p(where$iv$iv);
                    new D_2($this$scope.b, where$iv$iv);
                }

            }

            @Override
            public Object invoke(Object o) {
                // The argument is cast to e_2 unchecked, so any other type passed here throws
                // ClassCastException.
                declareDefinitions((e_2) o);
                return t0_2.a;
            }

            public static final class PhotoDatabaseDefinition extends N_2<PhotoDraftDataSource> implements p_2<Qd.a_2, Nd.a_2, PhotoDraftDataSource> {

                public static final PhotoDatabaseDefinition INSTANCE = new PhotoDatabaseDefinition();

                public PhotoDatabaseDefinition() {
                    // The arity of 2 matches the two parameters Y takes. The module and scope
                    // lambdas use 1 because their invoke takes one argument.
                    super(2);
                }

                public PhotoDatabaseDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final PhotoDraftDataSource Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
                    // The declared return type is PhotoDraftDataSource, so PhotoDraftRepository
                    // must stay assignable to it. AppNewDatabase is not declared in this scope
                    // block, so resolving it relies on a definition outside it.
                    return new PhotoDraftRepository((AppNewDatabase)$this$scoped.p(m0_2.d(AppNewDatabase.class), (Od.a_2)null, null));
                }
            }

            public static final class PhotoRepositoryDefinition extends N_2<PhotoListRepository> implements p_2<Qd.a_2, Nd.a_2, PhotoListRepository> {

                public static final PhotoRepositoryDefinition INSTANCE = new PhotoRepositoryDefinition();

                public PhotoRepositoryDefinition() {
                    super(2);
                }

                public PhotoRepositoryDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final PhotoListRepository Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
                    // FileRepository has no definition in this scope block, unlike
                    // PhotoDraftDataSource. Each resolved value is cast to the requested type, so
                    // a binding of another type fails at resolution.
                    return new PhotoListRepositoryImpl(
                            (PhotoDraftDataSource) $this$scoped.p(m0_2.d(PhotoDraftDataSource.class), (Od.a_2)null, null),
                            (FileRepository) $this$scoped.p(m0_2.a.d(FileRepository.class), (Od.a_2)null, null));
                }
            }

            public static final class PhotoUseCasesDefinition extends N_2<PropertyPhotosRepository> implements p_2<Qd.a_2, Nd.a_2, PropertyPhotosRepository> {

                public static final PhotoUseCasesDefinition INSTANCE = new PhotoUseCasesDefinition();

                public PhotoUseCasesDefinition() {
                    super(2);
                }

                public PhotoUseCasesDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final PropertyPhotosRepository Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
                    // All five use cases are resolved from the same scope before the
                    // implementation is built. None of them depends on PropertyPhotosRepository,
                    // so the graph has no cycle. Adding that dependency to a use case would create
                    // one.
                    GetPropertyPhotosUseCase getPhotos = (GetPropertyPhotosUseCase) $this$scoped.p(m0_2.d(GetPropertyPhotosUseCase.class), (Od.a_2)null, null);
                    UpdatePropertyPhotosUseCase updatePhotos = (UpdatePropertyPhotosUseCase) $this$scoped.p(m0_2.a.d(UpdatePropertyPhotosUseCase.class), (Od.a_2)null, null);
                    DeletePropertyPhotosUseCase deletePhotos = (DeletePropertyPhotosUseCase) $this$scoped.p(m0_2.a.d(DeletePropertyPhotosUseCase.class), (Od.a_2)null, null);
                    LoadPhotosUseCase loadPhotos = (LoadPhotosUseCase) $this$scoped.p(m0_2.a.d(LoadPhotosUseCase.class), (Od.a_2)null, null);
                    AddPropertyPhotosUseCase addPhotos = (AddPropertyPhotosUseCase) $this$scoped.p(m0_2.a.d(AddPropertyPhotosUseCase.class), (Od.a_2)null, null);
                    // The positional order here is get, update, load, delete, add, which differs
                    // from the order the use cases are resolved above. It must match the
                    // PropertyPhotosRepositoryImpl constructor, so reordering the arguments swaps
                    // which use case fills which slot.
                    return new PropertyPhotosRepositoryImpl(
                            getPhotos,
                            updatePhotos,
                            loadPhotos,
                            deletePhotos,
                            addPhotos
                    );
                }
            }

            public static final class PhotoCacheDefinition extends N_2<AddPropertyPhotosUseCase> implements p_2<Qd.a_2, Nd.a_2, AddPropertyPhotosUseCase> {

                public static final PhotoCacheDefinition INSTANCE = new PhotoCacheDefinition();

                public PhotoCacheDefinition() {
                    super(2);
                }

                public PhotoCacheDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final AddPropertyPhotosUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
                    // Every use case asks for a SchedulerProvider under the THREAD_IO qualifier
                    // and a ThreadSchedulerProvider under the THREAD_MAIN qualifier. Swapping or
                    // dropping a qualifier changes which binding is resolved, even though the
                    // requested class stays the same.
                    return new AddPropertyPhotosUseCase(
                            (SchedulerProvider) $this$scoped.p(m0_2.d(SchedulerProvider.class), (Od.a_2)Od.b_2.d(SchedulerThread.THREAD_IO), null),
                            (ThreadSchedulerProvider) $this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), (Od.a_2)Od.b_2.d(SchedulerThread.THREAD_MAIN), null),
                            (PhotoListRepository) $this$scoped.p(m0_2.a.d(PhotoListRepository.class), (Od.a_2)null, null)
                    );
                }
            }

            public static final class PhotoFavoriteDefinition extends N_2<LoadPhotosUseCase> implements p_2<Qd.a_2, Nd.a_2, LoadPhotosUseCase> {

                public static final PhotoFavoriteDefinition INSTANCE = new PhotoFavoriteDefinition();

                public PhotoFavoriteDefinition() {
                    super(2);
                }

                public PhotoFavoriteDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final LoadPhotosUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
                    // LoadPhotosUseCase takes only the two scheduler providers. Unlike the other
                    // use cases, it has no PhotoListRepository.
                    return new LoadPhotosUseCase(
                            (SchedulerProvider) $this$scoped.p(m0_2.d(SchedulerProvider.class), (Od.a_2)Od.b_2.d(SchedulerThread.THREAD_IO), null),
                            (ThreadSchedulerProvider) $this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), (Od.a_2)Od.b_2.d(SchedulerThread.THREAD_MAIN), null));
                }
            }

            public static final class PhotoSearchDefinition extends N_2<DeletePropertyPhotosUseCase> implements p_2<Qd.a_2, Nd.a_2, DeletePropertyPhotosUseCase> {

                public static final PhotoSearchDefinition INSTANCE = new PhotoSearchDefinition();

                public PhotoSearchDefinition() {
                    super(2);
                }

                public PhotoSearchDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final DeletePropertyPhotosUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
                    return new DeletePropertyPhotosUseCase(
                            (SchedulerProvider) $this$scoped.p(m0_2.d(SchedulerProvider.class), (Od.a_2)Od.b_2.d(SchedulerThread.THREAD_IO), null),
                            (ThreadSchedulerProvider) $this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), (Od.a_2)Od.b_2.d(SchedulerThread.THREAD_MAIN), null),
                            (PhotoListRepository) $this$scoped.p(m0_2.a.d(PhotoListRepository.class), (Od.a_2)null, null)
                    );
                }
            }

            public static final class PhotoListDefinition extends N_2<UpdatePropertyPhotosUseCase> implements p_2<Qd.a_2, Nd.a_2, UpdatePropertyPhotosUseCase> {

                public static final PhotoListDefinition INSTANCE = new PhotoListDefinition();

                public PhotoListDefinition() {
                    super(2);
                }

                public PhotoListDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final UpdatePropertyPhotosUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
                    return new UpdatePropertyPhotosUseCase(
                            (SchedulerProvider) $this$scoped.p(m0_2.d(SchedulerProvider.class), (Od.a_2)Od.b_2.d(SchedulerThread.THREAD_IO), null),
                            (ThreadSchedulerProvider) $this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), (Od.a_2)Od.b_2.d(SchedulerThread.THREAD_MAIN), null),
                            (PhotoListRepository) $this$scoped.p(m0_2.a.d(PhotoListRepository.class), (Od.a_2)null, null)
                    );
                }
            }


            public static final class PhotoDetailsDefinition extends N_2<GetPropertyPhotosUseCase> implements p_2<Qd.a_2, Nd.a_2, GetPropertyPhotosUseCase> {

                public static final PhotoDetailsDefinition INSTANCE = new PhotoDetailsDefinition();

                public PhotoDetailsDefinition() {
                    super(2);
                }

                public PhotoDetailsDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final GetPropertyPhotosUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
                    return new GetPropertyPhotosUseCase(
                            (SchedulerProvider) $this$scoped.p(m0_2.d(SchedulerProvider.class), (Od.a_2)Od.b_2.d(SchedulerThread.THREAD_IO), null),
                            (ThreadSchedulerProvider) $this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), (Od.a_2)Od.b_2.d(SchedulerThread.THREAD_MAIN), null),
                            (PhotoListRepository) $this$scoped.p(m0_2.a.d(PhotoListRepository.class), (Od.a_2)null, null)
                    );
                }
            }

            /**
             * Builds PropertyPhotosViewModel from three dependencies. Two of them are resolved
             * outside this scope block.
             */
            public static final class GalleryViewModelDefinition extends N_2<PropertyPhotosViewModel> implements p_2<Qd.a_2, Nd.a_2, PropertyPhotosViewModel> {

                public static final GalleryViewModelDefinition INSTANCE = new GalleryViewModelDefinition();

                public GalleryViewModelDefinition() {
                    super(2);
                }

                public GalleryViewModelDefinition(int arity) {
                    super(arity);
                }

                @NotNull
                @Override
                public final PropertyPhotosViewModel Y(@NotNull Qd.a_2 $this$viewModel, @NotNull Nd.a_2 it) {
                    // ErrorMessageProvider and AppPreferences have no definition here. Only
                    // PropertyPhotosRepository comes from this scope block.
                    return new PropertyPhotosViewModel(
                            (ErrorMessageProvider)$this$viewModel.p(m0_2.d(ErrorMessageProvider.class), (Od.a_2)null, null),
                            (PropertyPhotosRepository)$this$viewModel.p(m0_2.a.d(PropertyPhotosRepository.class), (Od.a_2)null, null),
                           (AppPreferences)$this$viewModel.p(m0_2.a.d(AppPreferences.class), (Od.a_2)null, null));
                }
            }
        }
    }
}
