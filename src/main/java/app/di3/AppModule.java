package app.di3;

import Sd.c_2;
import Sd.e_2;

import android.content.res.AssetManager;

import app.account2.AccountRepository;
import app.db.RealEstateDbHelper;
import app.photo.FileRepository;
import app.photo2.PhotoUploadRepository;
import app.photo2.PhotoUploadSource;
import app.photo3.PhotoDraftDataSource;
import app.photo3.PhotoDraftRepository;
import app.photoupload.PhotoUploadApi;
import app.pip.PipVideoDataSource;
import app.pipvideo.PipVideoRepository;
import app.pipvideo.PipVideoRepositoryImpl;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.qualifier.ThreadQualifier;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.storage.LocalStorageRepository;
import app.storage.LocalStorageRepositoryImpl;
import app.video.maker.VideoFormRepository;
import app.video.maker.VideoFormRepositoryImpl;
import app.videoform.VideoFormDataSource;
import app.videoform2.GetVideoFormUseCase;
import app.videoform2.GetVideoFormsListUseCase;
import app.videoform5.AssetRepository;
import app.videoform5.AssetRepositoryImpl;

import com.melrerix.database.AppNewDatabase;
import com.melrerix.slideshow.upload.service.UploadPropertyVideoService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import photo.repository.PhotoListRepository;
import photo.repository.PhotoListRepositoryImpl;

import push.token.TokenProvider;

import slideshow.UploadRepository;

import upload.slideshow.PropertySlideshowUploader;
import upload.slideshow.VideoFormUpdateUseCase;

import video.creation.VideoCreator;
import video.creation.VideoCreatorImpl;

import voiceaudio.VoiceAudioRepository;
import voiceaudio.VoiceAudioRepositoryImpl;

/**
 * Dependency wiring for the video upload flow. Every type here is registered inside the one scope
 * declared for UploadPropertyVideoService, so these definitions are reachable only through that
 * scope.
 */
public final class AppModule {

    /**
     * Built once when AppModule is initialised. getModule returns this same object on every call,
     * so all callers share one module instance.
     */
    @NotNull
    public static final Ld.a_2 module = c_2.c(false, UploadModule.INSTANCE, 1, null);

    @NotNull
    public static final Ld.a_2 getModule() {
        return module;
    }

    public static final class UploadModule extends Lambda implements Function1 {
        public static final UploadModule INSTANCE = new UploadModule();

        /**
         * Arity 1 matches Function1. INSTANCE is created through this constructor.
         */
        public UploadModule() {
            super(1);
        }

        public UploadModule(int arity) {
            super(arity);
        }

        /**
         * Declares a single scope keyed on the UploadPropertyVideoService class and hands its body
         * to DataModule. A definition moved outside this call would no longer be registered in
         * that scope.
         */
        public final void defineModule(@NotNull Ld.a_2 module) {
            // Throws NullPointerException naming "$this$module" when given null, before anything
            // is registered.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            module.x(new Od.d_2(Reflection.getOrCreateKotlinClass(UploadPropertyVideoService.class)), DataModule.INSTANCE);
        }

        @Override // Function1
        public Object invoke(Object arg) {
            // Function1 only passes Object, so anything other than Ld.a_2 fails here with
            // ClassCastException.
            defineModule((Ld.a_2) arg);
            return Unit.INSTANCE;
        }

        /* Scoped definitions of the upload service scope */
        public static final class DataModule extends Lambda implements Function1 {
            public static final DataModule INSTANCE = new DataModule();

            public DataModule() {
                super(1);
            }

            public DataModule(int arity) {
                super(arity);
            }

            /**
             * Only stores factories and never calls them. The uploader is therefore registered
             * before PhotoListRepository, VideoCreator and the others it needs. That order works
             * as long as every dependency is registered by the time a lookup runs. Each entry is
             * marked Id.e_2.Scoped with an empty list as its last argument.
             */
            public final void defineDefinitions(@NotNull e_2 scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$scope");

                // Definition class names do not describe what they build. ThreadIoTaskDefinition
                // builds GetVideoFormsListUseCase, and ApiClientDefinition builds
                // VideoFormRepository. Go by the class passed to getOrCreateKotlinClass when
                // matching a factory to its type.
                Jd.e_2 getVideoFormsListFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(GetVideoFormsListUseCase.class),
                        null,
                        ThreadIoTaskDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(getVideoFormsListFactory);
                new Pair<>(scope.b, getVideoFormsListFactory);

                Jd.e_2 videoFormUpdateFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(VideoFormUpdateUseCase.class),
                        null,
                        ThreadIoWorkerDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(videoFormUpdateFactory);
                new Pair<>(scope.b, videoFormUpdateFactory);

                // VideoFormRepository is looked up by GetVideoFormsListUseCase,
                // VideoFormUpdateUseCase, GetVideoFormUseCase and PropertySlideshowUploader.
                // Without this registration, none of the four can be built from these definitions.
                Jd.e_2 videoFormRepositoryFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(VideoFormRepository.class),
                        null,
                        ApiClientDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(videoFormRepositoryFactory);
                new Pair<>(scope.b, videoFormRepositoryFactory);

                // Within this module, only the VideoFormRepository definition consumes
                // LocalStorageRepository.
                Jd.e_2 localStorageFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(LocalStorageRepository.class),
                        null,
                        DatabaseRepositoryDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(localStorageFactory);
                new Pair<>(scope.b, localStorageFactory);

                Jd.e_2 getVideoFormFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(GetVideoFormUseCase.class),
                        null,
                        ThreadIoSyncDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(getVideoFormFactory);
                new Pair<>(scope.b, getVideoFormFactory);

                // The uploader pulls in seven types registered in this scope. It also needs
                // TokenProvider and AccountRepository, which are registered nowhere here and must
                // be resolvable from elsewhere.
                Jd.e_2 uploaderFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(PropertySlideshowUploader.class),
                        null,
                        MainDataSourceDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(uploaderFactory);
                new Pair<>(scope.b, uploaderFactory);

                // One chain runs uploader → PhotoListRepository → PhotoDraftDataSource →
                // AppNewDatabase. Both links before AppNewDatabase are registered in this scope.
                Jd.e_2 photoListFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(PhotoListRepository.class),
                        null,
                        ManagerDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(photoListFactory);
                new Pair<>(scope.b, photoListFactory);

                Jd.e_2 photoDraftFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(PhotoDraftDataSource.class),
                        null,
                        DaoDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(photoDraftFactory);
                new Pair<>(scope.b, photoDraftFactory);

                Jd.e_2 videoCreatorFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(VideoCreator.class),
                        null,
                        ProviderDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(videoCreatorFactory);
                new Pair<>(scope.b, videoCreatorFactory);

                Jd.e_2 pipVideoFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(PipVideoRepository.class),
                        null,
                        PrimaryServiceDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(pipVideoFactory);
                new Pair<>(scope.b, pipVideoFactory);

                Jd.e_2 voiceAudioFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(VoiceAudioRepository.class),
                        null,
                        SecondaryServiceDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(voiceAudioFactory);
                new Pair<>(scope.b, voiceAudioFactory);

                Jd.e_2 assetFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(AssetRepository.class),
                        null,
                        AssetRepositoryDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(assetFactory);
                new Pair<>(scope.b, assetFactory);

                // PhotoUploadSource is registered last, but only the uploader consumes it.
                Jd.e_2 photoUploadFactory = new Jd.e_2<>(new Id.a_2<>(
                        scope.a,
                        Reflection.getOrCreateKotlinClass(PhotoUploadSource.class),
                        null,
                        CacheDefinition.INSTANCE,
                        Id.e_2.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.b.p(photoUploadFactory);
                new Pair<>(scope.b, photoUploadFactory);
            }

            @Override // Function1
            public Object invoke(Object arg) {
                defineDefinitions((e_2) arg);
                return Unit.INSTANCE;
            }

            /**
             * Builds PipVideoRepositoryImpl. PipVideoDataSource is not registered in this module,
             * so it must come from a definition visible to this scope.
             */
            public static final class PrimaryServiceDefinition extends Lambda<PipVideoRepository> implements Function2<Qd.a_2, Nd.a_2, PipVideoRepository> {
                public static final PrimaryServiceDefinition INSTANCE = new PrimaryServiceDefinition();

                public PrimaryServiceDefinition() {
                    super(2);
                }

                public PrimaryServiceDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final PipVideoRepository invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    // A null receiver or parameter list throws NullPointerException naming
                    // "$this$scoped" or "it". The parameter list is checked but never read, so
                    // these factories ignore any parameters passed at lookup.
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new PipVideoRepositoryImpl((PipVideoDataSource) scope.p(Reflection.getOrCreateKotlinClass(PipVideoDataSource.class), null, null));
                }
            }

            /**
             * Builds VoiceAudioRepositoryImpl on VideoFormDataSource. That is a different type
             * from the VideoFormRepository registered above, and it must come from outside this
             * module.
             */
            public static final class SecondaryServiceDefinition extends Lambda<VoiceAudioRepository> implements Function2<Qd.a_2, Nd.a_2, VoiceAudioRepository> {
                public static final SecondaryServiceDefinition INSTANCE = new SecondaryServiceDefinition();

                public SecondaryServiceDefinition() {
                    super(2);
                }

                public SecondaryServiceDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final VoiceAudioRepository invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new VoiceAudioRepositoryImpl((VideoFormDataSource) scope.p(Reflection.getOrCreateKotlinClass(VideoFormDataSource.class), null, null));
                }
            }

            /**
             * Builds AssetRepositoryImpl from four types, none registered here:
             * RealEstateDbHelper, AppPreferences, StorageHelper and the Android AssetManager.
             * Arguments follow constructor order.
             */
            public static final class AssetRepositoryDefinition extends Lambda<AssetRepository> implements Function2<Qd.a_2, Nd.a_2, AssetRepository> {
                public static final AssetRepositoryDefinition INSTANCE = new AssetRepositoryDefinition();

                public AssetRepositoryDefinition() {
                    super(2);
                }

                public AssetRepositoryDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final AssetRepository invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new AssetRepositoryImpl(
                            (RealEstateDbHelper) scope.p(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null),
                            (AppPreferences) scope.p(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null),
                            (StorageHelper) scope.p(Reflection.getOrCreateKotlinClass(StorageHelper.class), null, null),
                            (AssetManager) scope.p(Reflection.getOrCreateKotlinClass(AssetManager.class), null, null));
                }
            }

            /**
             * Builds PhotoUploadRepository as the PhotoUploadSource. PhotoUploadApi must be
             * resolvable from outside this module.
             */
            public static final class CacheDefinition extends Lambda<PhotoUploadSource> implements Function2<Qd.a_2, Nd.a_2, PhotoUploadSource> {
                public static final CacheDefinition INSTANCE = new CacheDefinition();

                public CacheDefinition() {
                    super(2);
                }

                public CacheDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final PhotoUploadSource invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new PhotoUploadRepository((PhotoUploadApi) scope.p(Reflection.getOrCreateKotlinClass(PhotoUploadApi.class), null, null));
                }
            }

            /**
             * Builds GetVideoFormsListUseCase from the THREAD_IO schedulers and
             * VideoFormRepository.
             */
            public static final class ThreadIoTaskDefinition extends Lambda<GetVideoFormsListUseCase> implements Function2<Qd.a_2, Nd.a_2, GetVideoFormsListUseCase> {
                public static final ThreadIoTaskDefinition INSTANCE = new ThreadIoTaskDefinition();

                public ThreadIoTaskDefinition() {
                    super(2);
                }

                public ThreadIoTaskDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final GetVideoFormsListUseCase invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Both scheduler lookups use the THREAD_IO qualifier, so only bindings
                    // registered under that qualifier match, not unqualified ones. The first
                    // lookup reuses this value and the second builds its own from the same enum
                    // constant. Keep the two in step if either changes. The same pattern repeats
                    // in the other three scheduler-using definitions.
                    Od.a_2 ioQualifier = Od.b_2.d(ThreadQualifier.THREAD_IO);
                    return new GetVideoFormsListUseCase(
                            (SchedulerProvider) scope.p(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null),
                            (ThreadSchedulerProvider) scope.p(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null),
                            (VideoFormRepository) scope.p(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null));
                }
            }

            /**
             * Builds VideoFormUpdateUseCase. Its dependencies match GetVideoFormsListUseCase
             * exactly: the two THREAD_IO schedulers plus VideoFormRepository.
             */
            public static final class ThreadIoWorkerDefinition extends Lambda<VideoFormUpdateUseCase> implements Function2<Qd.a_2, Nd.a_2, VideoFormUpdateUseCase> {
                public static final ThreadIoWorkerDefinition INSTANCE = new ThreadIoWorkerDefinition();

                public ThreadIoWorkerDefinition() {
                    super(2);
                }

                public ThreadIoWorkerDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final VideoFormUpdateUseCase invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    Od.a_2 ioQualifier = Od.b_2.d(ThreadQualifier.THREAD_IO);
                    return new VideoFormUpdateUseCase(
                            (SchedulerProvider) scope.p(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null),
                            (ThreadSchedulerProvider) scope.p(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null),
                            (VideoFormRepository) scope.p(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null));
                }
            }

            /**
             * Builds VideoFormRepositoryImpl on the LocalStorageRepository registered in this
             * scope.
             */
            public static final class ApiClientDefinition extends Lambda<VideoFormRepository> implements Function2<Qd.a_2, Nd.a_2, VideoFormRepository> {
                public static final ApiClientDefinition INSTANCE = new ApiClientDefinition();

                public ApiClientDefinition() {
                    super(2);
                }

                public ApiClientDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final VideoFormRepository invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new VideoFormRepositoryImpl((LocalStorageRepository) scope.p(Reflection.getOrCreateKotlinClass(LocalStorageRepository.class), null, null));
                }
            }

            /**
             * Builds LocalStorageRepositoryImpl. It takes both RealEstateDbHelper and
             * AppNewDatabase, plus AppPreferences and StorageHelper, all from outside this module.
             */
            public static final class DatabaseRepositoryDefinition extends Lambda<LocalStorageRepository> implements Function2<Qd.a_2, Nd.a_2, LocalStorageRepository> {
                public static final DatabaseRepositoryDefinition INSTANCE = new DatabaseRepositoryDefinition();

                public DatabaseRepositoryDefinition() {
                    super(2);
                }

                public DatabaseRepositoryDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final LocalStorageRepository invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new LocalStorageRepositoryImpl(
                            (RealEstateDbHelper) scope.p(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null),
                            (AppNewDatabase) scope.p(Reflection.getOrCreateKotlinClass(AppNewDatabase.class), null, null),
                            (AppPreferences) scope.p(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null),
                            (StorageHelper) scope.p(Reflection.getOrCreateKotlinClass(StorageHelper.class), null, null));
                }
            }

            /**
             * Builds GetVideoFormUseCase with the same THREAD_IO scheduler and VideoFormRepository
             * dependencies as the other two use cases.
             */
            public static final class ThreadIoSyncDefinition extends Lambda<GetVideoFormUseCase> implements Function2<Qd.a_2, Nd.a_2, GetVideoFormUseCase> {
                public static final ThreadIoSyncDefinition INSTANCE = new ThreadIoSyncDefinition();

                public ThreadIoSyncDefinition() {
                    super(2);
                }

                public ThreadIoSyncDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final GetVideoFormUseCase invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    Od.a_2 ioQualifier = Od.b_2.d(ThreadQualifier.THREAD_IO);
                    return new GetVideoFormUseCase(
                            (SchedulerProvider) scope.p(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null),
                            (ThreadSchedulerProvider) scope.p(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null),
                            (VideoFormRepository) scope.p(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null));
                }
            }

            /**
             * Builds PropertySlideshowUploader with eleven dependencies. Arguments must stay in
             * the order of its constructor. Each cast throws ClassCastException if a lookup
             * returns an object of another type.
             */
            public static final class MainDataSourceDefinition extends Lambda<PropertySlideshowUploader> implements Function2<Qd.a_2, Nd.a_2, PropertySlideshowUploader> {
                public static final MainDataSourceDefinition INSTANCE = new MainDataSourceDefinition();

                public MainDataSourceDefinition() {
                    super(2);
                }

                public MainDataSourceDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final PropertySlideshowUploader invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    Od.a_2 ioQualifier = Od.b_2.d(ThreadQualifier.THREAD_IO);
                    return new PropertySlideshowUploader(
                            (SchedulerProvider) scope.p(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null),
                            (ThreadSchedulerProvider) scope.p(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null),
                            (PhotoListRepository) scope.p(Reflection.getOrCreateKotlinClass(PhotoListRepository.class), null, null),
                            (TokenProvider) scope.p(Reflection.getOrCreateKotlinClass(TokenProvider.class), null, null),
                            (AccountRepository) scope.p(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null),
                            (VideoCreator) scope.p(Reflection.getOrCreateKotlinClass(VideoCreator.class), null, null),
                            (VideoFormRepository) scope.p(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null),
                            (PipVideoRepository) scope.p(Reflection.getOrCreateKotlinClass(PipVideoRepository.class), null, null),
                            (VoiceAudioRepository) scope.p(Reflection.getOrCreateKotlinClass(VoiceAudioRepository.class), null, null),
                            (AssetRepository) scope.p(Reflection.getOrCreateKotlinClass(AssetRepository.class), null, null),
                            (PhotoUploadSource) scope.p(Reflection.getOrCreateKotlinClass(PhotoUploadSource.class), null, null));
                }
            }

            /**
             * Builds PhotoListRepositoryImpl. PhotoDraftDataSource comes from this scope, and
             * FileRepository must come from outside it.
             */
            public static final class ManagerDefinition extends Lambda<PhotoListRepository> implements Function2<Qd.a_2, Nd.a_2, PhotoListRepository> {
                public static final ManagerDefinition INSTANCE = new ManagerDefinition();

                public ManagerDefinition() {
                    super(2);
                }

                public ManagerDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final PhotoListRepository invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new PhotoListRepositoryImpl(
                            (PhotoDraftDataSource) scope.p(Reflection.getOrCreateKotlinClass(PhotoDraftDataSource.class), null, null),
                            (FileRepository) scope.p(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null));
                }
            }

            /**
             * Builds PhotoDraftRepository on AppNewDatabase, the same type
             * LocalStorageRepositoryImpl is given.
             */
            public static final class DaoDefinition extends Lambda<PhotoDraftDataSource> implements Function2<Qd.a_2, Nd.a_2, PhotoDraftDataSource> {
                public static final DaoDefinition INSTANCE = new DaoDefinition();

                public DaoDefinition() {
                    super(2);
                }

                public DaoDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final PhotoDraftDataSource invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new PhotoDraftRepository((AppNewDatabase) scope.p(Reflection.getOrCreateKotlinClass(AppNewDatabase.class), null, null));
                }
            }

            /**
             * Builds VideoCreatorImpl on UploadRepository, which is not registered in this module.
             */
            public static final class ProviderDefinition extends Lambda<VideoCreator> implements Function2<Qd.a_2, Nd.a_2, VideoCreator> {
                public static final ProviderDefinition INSTANCE = new ProviderDefinition();

                public ProviderDefinition() {
                    super(2);
                }

                public ProviderDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final VideoCreator invoke(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new VideoCreatorImpl((UploadRepository) scope.p(Reflection.getOrCreateKotlinClass(UploadRepository.class), null, null));
                }
            }
        }
    }

}
