/*
 * Builds a Koin module whose only content is a scope tied to the UploadPropertyVideoService type,
 * and fills that scope with factories for the property video upload pipeline. AppModule.module is
 * created once when the class loads: the Koin module function runs UploadModule, which opens the
 * scope and hands a ScopeDSL to DataModule, which wraps each Function2 definition in a
 * ScopedInstanceFactory and indexes it on the module. No instance is built during that setup; each
 * definition runs on the first lookup of its type inside an open scope of that kind, and its
 * result is reused for the rest of that scope's life. The definitions resolve one another through
 * Scope.get by type, so the chain from PropertySlideshowUploader down to the database, preferences
 * and API client is wired by type, with the IO thread qualifier selecting the scheduler providers.
 */
package app.di3;

import org.koin.dsl.ModuleDSLKt;
import org.koin.dsl.ScopeDSL;

import android.content.res.AssetManager;

import app.account2.AccountRepository;
import app.db.RealEstateDbHelper;
import app.photo.FileRepository;
import app.photo2.PhotoUploadRepository;
import app.photo2.PhotoUploadSource;
import app.photo3.PhotoDraftDataSource;
import app.photo3.PhotoDraftRepository;
import api.upload.PhotoUploadApi;
import app.pip.PipVideoDataSource;
import app.pipvideo.PipVideoRepository;
import app.pipvideo.PipVideoRepositoryImpl;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import qualifiers.ThreadQualifier;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.local.OldVideoFormLocalSource;
import app.storage.LocalStorageRepositoryImpl;
import app.video.maker.VideoFormRepository;
import app.video.maker.VideoFormRepositoryImpl;
import app.videoform.VideoFormDataSource;
import app.videoform2.GetVideoFormUseCase;
import app.videoform2.GetVideoFormsListUseCase;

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
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.scope.Scope;

/**
 * Holds the module in a static field, so it is built once per class load and every reader shares
 * the same Module object.
 */
public final class AppModule {

    /**
     * Built during class initialisation; false leaves eager creation off, which fits because
     * scoped definitions only exist once a scope is open. UploadModule.INSTANCE is the declaration
     * block the module function applies to the new Module.
     */
    @NotNull
    public static final Module module = ModuleDSLKt.module(false, UploadModule.INSTANCE);

    /**
     * Returns the field itself, so repeated calls hand Koin the identical Module rather than a new
     * one.
     */
    @NotNull
    public static final Module getModule() {
        return module;
    }

    /**
     * Declaration block for the module: a one-argument function object that receives the new
     * Module and registers the upload service scope on it. Its INSTANCE is what AppModule.module
     * passes to the module function.
     */
    public static final class UploadModule extends Lambda implements Function1 {
        /**
         * Holds no state, so one shared instance serves every module build.
         */
        public static final UploadModule INSTANCE = new UploadModule();

        /**
         * Arity 1 matches Function1; Lambda reports it as the parameter count.
         */
        public UploadModule() {
            super(1);
        }

        /**
         * Lets a caller choose the arity Lambda records; the shared INSTANCE uses the no-argument
         * form instead.
         */
        public UploadModule(int arity) {
            super(arity);
        }

        /**
         * Runs once per module build. Definitions declared under a scope qualifier serve lookups
         * from scopes carrying that qualifier, so the entries below are not resolvable from the
         * root scope.
         */
        public final void defineModule(@NotNull Module module) {
            // The message names Kotlin's receiver parameter; a null Module fails here with an
            // exception before any scope is declared.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Keyed on the service class rather than an instance, so every scope opened for
            // UploadPropertyVideoService gets its own copies of the objects built from
            // DataModule's definitions.
            module.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(UploadPropertyVideoService.class)), DataModule.INSTANCE);
        }

        /**
         * Entry point Koin calls with the freshly created Module; it delegates the work to
         * defineModule.
         */
        @Override // Function1
        public Object invoke(Object arg) {
            // Function1 only passes Object, so anything other than Module fails here with
            // ClassCastException.
            defineModule((Module) arg);
            // A Kotlin function returning Unit must hand back this singleton value.
            return Unit.INSTANCE;
        }

        /* Scoped definitions of the upload service scope */
        public static final class DataModule extends Lambda implements Function1 {
            /**
             * Shared declaration block passed to module.scope above; it holds no state.
             */
            public static final DataModule INSTANCE = new DataModule();

            /**
             * Arity 1: the block takes only the ScopeDSL receiver.
             */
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
             * marked Kind.Scoped with an empty list as its last argument.
             */
            public final void defineDefinitions(@NotNull ScopeDSL scope) {
                // A null ScopeDSL stops here, before any factory is built, so nothing gets indexed
                // from a null receiver.
                Intrinsics.checkNotNullParameter(scope, "$this$scope");

                // GetVideoFormsListUseCase, built by ThreadIoTaskDefinition from the two IO
                // scheduler providers and the VideoFormRepository registered a few entries below.
                // The third argument is the definition's qualifier; null makes the class alone,
                // within this scope, the lookup key.
                ScopedInstanceFactory getVideoFormsListFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(GetVideoFormsListUseCase.class),
                        null,
                        ThreadIoTaskDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                // Indexes the factory under a key made from its class, its null qualifier and the
                // service scope qualifier; a lookup that differs in any of the three does not
                // match it. A second entry in this scope for the same class and qualifier would
                // land on the same key.
                scope.getModule().indexPrimaryType(getVideoFormsListFactory);
                new Pair<>(scope.getModule(), getVideoFormsListFactory);

                // VideoFormUpdateUseCase takes the same three dependencies as the list use case,
                // so within one scope both share a single VideoFormRepository instance.
                ScopedInstanceFactory videoFormUpdateFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(VideoFormUpdateUseCase.class),
                        null,
                        ThreadIoWorkerDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(videoFormUpdateFactory);
                new Pair<>(scope.getModule(), videoFormUpdateFactory);

                // Registered under the VideoFormRepository interface from the video maker package,
                // not under VideoFormRepositoryImpl and not under the app.videoform5 class of the
                // same simple name, so lookups must ask for this interface to match the entry.
                ScopedInstanceFactory videoFormRepositoryFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(VideoFormRepository.class),
                        null,
                        ApiClientDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(videoFormRepositoryFactory);
                new Pair<>(scope.getModule(), videoFormRepositoryFactory);

                // The OldVideoFormLocalSource of a scope; in this module only ApiClientDefinition
                // asks for it, and building it pulls the database helper, AppNewDatabase,
                // preferences and storage helper.
                ScopedInstanceFactory localStorageFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(OldVideoFormLocalSource.class),
                        null,
                        DatabaseRepositoryDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(localStorageFactory);
                new Pair<>(scope.getModule(), localStorageFactory);

                // GetVideoFormUseCase has the same three inputs as the other two use cases; only
                // the class it builds differs.
                ScopedInstanceFactory getVideoFormFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(GetVideoFormUseCase.class),
                        null,
                        ThreadIoSyncDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(getVideoFormFactory);
                new Pair<>(scope.getModule(), getVideoFormFactory);

                // First lookup of PropertySlideshowUploader in a fresh scope runs
                // MainDataSourceDefinition, which resolves eleven dependencies; VideoCreator, for
                // example, triggers ProviderDefinition, then the UploadRepository entry, then the
                // API client, while PhotoListRepository triggers ManagerDefinition and then
                // DaoDefinition. Anything already built in that scope, such as a
                // VideoFormRepository created earlier for GetVideoFormUseCase, is reused instead
                // of rebuilt.
                ScopedInstanceFactory uploaderFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(PropertySlideshowUploader.class),
                        null,
                        MainDataSourceDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(uploaderFactory);
                new Pair<>(scope.getModule(), uploaderFactory);

                // PhotoListRepository combines the PhotoDraftDataSource from this scope with a
                // FileRepository resolved by type.
                ScopedInstanceFactory photoListFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(PhotoListRepository.class),
                        null,
                        ManagerDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(photoListFactory);
                new Pair<>(scope.getModule(), photoListFactory);

                // PhotoDraftDataSource, backed by PhotoDraftRepository over AppNewDatabase; in
                // this module only ManagerDefinition depends on it.
                ScopedInstanceFactory photoDraftFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(PhotoDraftDataSource.class),
                        null,
                        DaoDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(photoDraftFactory);
                new Pair<>(scope.getModule(), photoDraftFactory);

                // The interface is the key: PropertySlideshowUploader asks for VideoCreator, so a
                // lookup for VideoCreatorImpl would not match this entry.
                ScopedInstanceFactory videoCreatorFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(VideoCreator.class),
                        null,
                        ProviderDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(videoCreatorFactory);
                new Pair<>(scope.getModule(), videoCreatorFactory);

                // PipVideoRepository wraps a PipVideoDataSource resolved by type through the
                // scope, which in Koin also searches the root scope when the scope itself has no
                // match.
                ScopedInstanceFactory pipVideoFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(PipVideoRepository.class),
                        null,
                        PrimaryServiceDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(pipVideoFactory);
                new Pair<>(scope.getModule(), pipVideoFactory);

                // VoiceAudioRepository depends on app.videoform.VideoFormDataSource, the imported
                // type, which is a different lookup key from the app.videoform5 type registered
                // next.
                ScopedInstanceFactory voiceAudioFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(VoiceAudioRepository.class),
                        null,
                        SecondaryServiceDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(voiceAudioFactory);
                new Pair<>(scope.getModule(), voiceAudioFactory);

                // Keyed on app.videoform5.VideoFormDataSource, written fully qualified because the
                // simple name VideoFormDataSource is already imported from app.videoform; the two
                // types are separate keys, so every lookup must name the package it means.
                ScopedInstanceFactory assetFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(app.videoform5.VideoFormDataSource.class),
                        null,
                        AssetRepositoryDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(assetFactory);
                new Pair<>(scope.getModule(), assetFactory);

                // PhotoUploadSource built by CacheDefinition on top of the PhotoUploadApi entry at
                // the end of this method; both are scoped, so one scope holds one API object and
                // one repository over it.
                ScopedInstanceFactory photoUploadFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(PhotoUploadSource.class),
                        null,
                        CacheDefinition.INSTANCE,
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                scope.getModule().indexPrimaryType(photoUploadFactory);
                new Pair<>(scope.getModule(), photoUploadFactory);

                // The slideshow uploader the VideoCreator above is built on.
                ScopedInstanceFactory slideshowUploadFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(slideshow.UploadRepository.class),
                        null,
                        (Function2<Scope, ParametersHolder, slideshow.UploadRepository>) (s, p) ->
                                new slideshow.SlideShowUploader((com.melrerix.network.client.ApiLocateMyHouseClient) s.get(
                                        Reflection.getOrCreateKotlinClass(com.melrerix.network.client.ApiLocateMyHouseClient.class), null, null)),
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                // The definition here is an inline lambda rather than a named class, but the key
                // is formed the same way. UploadRepository in ProviderDefinition is this same
                // imported slideshow.UploadRepository, so its lookup lands on this entry.
                scope.getModule().indexPrimaryType(slideshowUploadFactory);

                // PhotoUploadApi with an inline lambda that builds PhotoUploadApiImpl over the
                // same API client type as SlideShowUploader; each lambda does its own lookup of
                // that client.
                ScopedInstanceFactory photoApiFactory = new ScopedInstanceFactory<>(new BeanDefinition<>(
                        scope.getScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(PhotoUploadApi.class),
                        null,
                        (Function2<Scope, ParametersHolder, PhotoUploadApi>) (s, p) ->
                                new api.upload.PhotoUploadApiImpl((com.melrerix.network.client.ApiLocateMyHouseClient) s.get(
                                        Reflection.getOrCreateKotlinClass(com.melrerix.network.client.ApiLocateMyHouseClient.class), null, null)),
                        Kind.Scoped,
                        EmptyList.INSTANCE
                ));
                // Last registration; since nothing is built during setup, CacheDefinition's
                // factory indexed earlier can still depend on this entry.
                scope.getModule().indexPrimaryType(photoApiFactory);
            }

            /**
             * Koin's scope function hands this block the ScopeDSL for the service scope; the cast
             * ties the untyped Function1 entry point to that receiver.
             */
            @Override // Function1
            public Object invoke(Object arg) {
                defineDefinitions((ScopeDSL) arg);
                return Unit.INSTANCE;
            }

            /**
             * Factory for the PipVideoRepository entry; Koin calls invoke with the requesting
             * scope on the first lookup in each scope.
             */
            public static final class PrimaryServiceDefinition extends Lambda<PipVideoRepository> implements Function2<Scope, ParametersHolder, PipVideoRepository> {
                public static final PrimaryServiceDefinition INSTANCE = new PrimaryServiceDefinition();

                public PrimaryServiceDefinition() {
                    super(2);
                }

                public PrimaryServiceDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final PipVideoRepository invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    // Both checks throw before any lookup, so a null scope or parameters holder
                    // never reaches construction; the parameters are only checked, and every
                    // constructor argument comes from Scope.get.
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Scope.get with a null qualifier and null parameters asks for the default,
                    // unqualified PipVideoDataSource; if Koin cannot resolve it the lookup throws
                    // and no PipVideoRepository is stored for the scope.
                    return new PipVideoRepositoryImpl((PipVideoDataSource) scope.get(Reflection.getOrCreateKotlinClass(PipVideoDataSource.class), null, null));
                }
            }

            /**
             * Factory for the VoiceAudioRepository entry.
             */
            public static final class SecondaryServiceDefinition extends Lambda<VoiceAudioRepository> implements Function2<Scope, ParametersHolder, VoiceAudioRepository> {
                public static final SecondaryServiceDefinition INSTANCE = new SecondaryServiceDefinition();

                public SecondaryServiceDefinition() {
                    super(2);
                }

                public SecondaryServiceDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final VoiceAudioRepository invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // The cast is to app.videoform.VideoFormDataSource from the imports, not the
                    // app.videoform5 type produced by AssetRepositoryDefinition.
                    return new VoiceAudioRepositoryImpl((VideoFormDataSource) scope.get(Reflection.getOrCreateKotlinClass(VideoFormDataSource.class), null, null));
                }
            }

            /**
             * Factory for the app.videoform5.VideoFormDataSource entry, returning the concrete
             * app.videoform5.VideoFormRepository.
             */
            public static final class AssetRepositoryDefinition extends Lambda<app.videoform5.VideoFormDataSource> implements Function2<Scope, ParametersHolder, app.videoform5.VideoFormDataSource> {
                public static final AssetRepositoryDefinition INSTANCE = new AssetRepositoryDefinition();

                public AssetRepositoryDefinition() {
                    super(2);
                }

                public AssetRepositoryDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final app.videoform5.VideoFormDataSource invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Java evaluates the four lookups in argument order: database helper,
                    // preferences, storage helper, then the Android AssetManager; a failure on any
                    // of them aborts before the constructor runs.
                    return new app.videoform5.VideoFormRepository(
                            (RealEstateDbHelper) scope.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null),
                            (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null),
                            (StorageHelper) scope.get(Reflection.getOrCreateKotlinClass(StorageHelper.class), null, null),
                            (AssetManager) scope.get(Reflection.getOrCreateKotlinClass(AssetManager.class), null, null));
                }
            }

            /**
             * Factory for the PhotoUploadSource entry.
             */
            public static final class CacheDefinition extends Lambda<PhotoUploadSource> implements Function2<Scope, ParametersHolder, PhotoUploadSource> {
                public static final CacheDefinition INSTANCE = new CacheDefinition();

                public CacheDefinition() {
                    super(2);
                }

                public CacheDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final PhotoUploadSource invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // PhotoUploadApi resolves to the inline PhotoUploadApiImpl entry, so the first
                    // PhotoUploadSource lookup in a scope also creates that scope's API object.
                    return new PhotoUploadRepository((PhotoUploadApi) scope.get(Reflection.getOrCreateKotlinClass(PhotoUploadApi.class), null, null));
                }
            }

            /**
             * Factory for GetVideoFormsListUseCase; same shape as ThreadIoWorkerDefinition and
             * ThreadIoSyncDefinition.
             */
            public static final class ThreadIoTaskDefinition extends Lambda<GetVideoFormsListUseCase> implements Function2<Scope, ParametersHolder, GetVideoFormsListUseCase> {
                public static final ThreadIoTaskDefinition INSTANCE = new ThreadIoTaskDefinition();

                public ThreadIoTaskDefinition() {
                    super(2);
                }

                public ThreadIoTaskDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final GetVideoFormsListUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // named() yields a qualifier compared by value, so the second named call below
                    // selects the same IO-qualified definitions; an unqualified SchedulerProvider
                    // would be a different key.
                    Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
                    // Arguments follow the constructor: IO SchedulerProvider, IO
                    // ThreadSchedulerProvider, then the unqualified VideoFormRepository, which
                    // ApiClientDefinition provides in this scope.
                    return new GetVideoFormsListUseCase(
                            (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null),
                            (ThreadSchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null),
                            (VideoFormRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null));
                }
            }

            /**
             * Factory for VideoFormUpdateUseCase.
             */
            public static final class ThreadIoWorkerDefinition extends Lambda<VideoFormUpdateUseCase> implements Function2<Scope, ParametersHolder, VideoFormUpdateUseCase> {
                public static final ThreadIoWorkerDefinition INSTANCE = new ThreadIoWorkerDefinition();

                public ThreadIoWorkerDefinition() {
                    super(2);
                }

                public ThreadIoWorkerDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final VideoFormUpdateUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
                    // Four definitions use ThreadQualifier.THREAD_IO (the three use cases and the
                    // uploader), so changing that constant switches their scheduler providers
                    // together.
                    return new VideoFormUpdateUseCase(
                            (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null),
                            (ThreadSchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null),
                            (VideoFormRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null));
                }
            }

            /**
             * Factory for the VideoFormRepository interface entry.
             */
            public static final class ApiClientDefinition extends Lambda<VideoFormRepository> implements Function2<Scope, ParametersHolder, VideoFormRepository> {
                public static final ApiClientDefinition INSTANCE = new ApiClientDefinition();

                public ApiClientDefinition() {
                    super(2);
                }

                public ApiClientDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final VideoFormRepository invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Wraps the scope's OldVideoFormLocalSource, so every consumer of
                    // VideoFormRepository in one scope shares one local source through one
                    // repository.
                    return new VideoFormRepositoryImpl((OldVideoFormLocalSource) scope.get(Reflection.getOrCreateKotlinClass(OldVideoFormLocalSource.class), null, null));
                }
            }

            /**
             * Factory for the OldVideoFormLocalSource entry.
             */
            public static final class DatabaseRepositoryDefinition extends Lambda<OldVideoFormLocalSource> implements Function2<Scope, ParametersHolder, OldVideoFormLocalSource> {
                public static final DatabaseRepositoryDefinition INSTANCE = new DatabaseRepositoryDefinition();

                public DatabaseRepositoryDefinition() {
                    super(2);
                }

                public DatabaseRepositoryDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final OldVideoFormLocalSource invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Needs both the database helper and AppNewDatabase; DaoDefinition also
                    // resolves AppNewDatabase, so the kind of that definition decides whether the
                    // two sources share one database object.
                    return new LocalStorageRepositoryImpl(
                            (RealEstateDbHelper) scope.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null),
                            (AppNewDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppNewDatabase.class), null, null),
                            (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null),
                            (StorageHelper) scope.get(Reflection.getOrCreateKotlinClass(StorageHelper.class), null, null));
                }
            }

            /**
             * Factory for GetVideoFormUseCase.
             */
            public static final class ThreadIoSyncDefinition extends Lambda<GetVideoFormUseCase> implements Function2<Scope, ParametersHolder, GetVideoFormUseCase> {
                public static final ThreadIoSyncDefinition INSTANCE = new ThreadIoSyncDefinition();

                public ThreadIoSyncDefinition() {
                    super(2);
                }

                public ThreadIoSyncDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final GetVideoFormUseCase invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
                    // Same lookups in the same order as the other two use case factories.
                    return new GetVideoFormUseCase(
                            (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null),
                            (ThreadSchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null),
                            (VideoFormRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null));
                }
            }

            /**
             * Factory for PropertySlideshowUploader, the entry with the widest dependency set in
             * the scope.
             */
            public static final class MainDataSourceDefinition extends Lambda<PropertySlideshowUploader> implements Function2<Scope, ParametersHolder, PropertySlideshowUploader> {
                public static final MainDataSourceDefinition INSTANCE = new MainDataSourceDefinition();

                public MainDataSourceDefinition() {
                    super(2);
                }

                public MainDataSourceDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final PropertySlideshowUploader invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Only the two scheduler providers are qualified; the other nine lookups use
                    // the default, unqualified definitions.
                    Qualifier ioQualifier = QualifierKt.named(ThreadQualifier.THREAD_IO);
                    // Lookups run left to right, so a failure at VoiceAudioRepository comes after
                    // PhotoListRepository, VideoCreator, VideoFormRepository and
                    // PipVideoRepository have already been built and kept in the scope.
                    return new PropertySlideshowUploader(
                            (SchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), ioQualifier, null),
                            (ThreadSchedulerProvider) scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null),
                            (PhotoListRepository) scope.get(Reflection.getOrCreateKotlinClass(PhotoListRepository.class), null, null),
                            (TokenProvider) scope.get(Reflection.getOrCreateKotlinClass(TokenProvider.class), null, null),
                            (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null),
                            (VideoCreator) scope.get(Reflection.getOrCreateKotlinClass(VideoCreator.class), null, null),
                            (VideoFormRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null),
                            (PipVideoRepository) scope.get(Reflection.getOrCreateKotlinClass(PipVideoRepository.class), null, null),
                            (VoiceAudioRepository) scope.get(Reflection.getOrCreateKotlinClass(VoiceAudioRepository.class), null, null),
                            (app.videoform5.VideoFormDataSource) scope.get(Reflection.getOrCreateKotlinClass(app.videoform5.VideoFormDataSource.class), null, null),
                            (PhotoUploadSource) scope.get(Reflection.getOrCreateKotlinClass(PhotoUploadSource.class), null, null));
                }
            }

            /**
             * Factory for the PhotoListRepository entry.
             */
            public static final class ManagerDefinition extends Lambda<PhotoListRepository> implements Function2<Scope, ParametersHolder, PhotoListRepository> {
                public static final ManagerDefinition INSTANCE = new ManagerDefinition();

                public ManagerDefinition() {
                    super(2);
                }

                public ManagerDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final PhotoListRepository invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // PhotoDraftDataSource comes from DaoDefinition in this scope; FileRepository
                    // is resolved by type through the scope.
                    return new PhotoListRepositoryImpl(
                            (PhotoDraftDataSource) scope.get(Reflection.getOrCreateKotlinClass(PhotoDraftDataSource.class), null, null),
                            (FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null));
                }
            }

            /**
             * Factory for the PhotoDraftDataSource entry.
             */
            public static final class DaoDefinition extends Lambda<PhotoDraftDataSource> implements Function2<Scope, ParametersHolder, PhotoDraftDataSource> {
                public static final DaoDefinition INSTANCE = new DaoDefinition();

                public DaoDefinition() {
                    super(2);
                }

                public DaoDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final PhotoDraftDataSource invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Builds PhotoDraftRepository over an AppNewDatabase looked up by type.
                    return new PhotoDraftRepository((AppNewDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppNewDatabase.class), null, null));
                }
            }

            /**
             * Factory for the VideoCreator entry.
             */
            public static final class ProviderDefinition extends Lambda<VideoCreator> implements Function2<Scope, ParametersHolder, VideoCreator> {
                public static final ProviderDefinition INSTANCE = new ProviderDefinition();

                public ProviderDefinition() {
                    super(2);
                }

                public ProviderDefinition(int arity) {
                    super(arity);
                }

                @Override // Function2
                @NotNull
                public final VideoCreator invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$scoped");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // UploadRepository here is slideshow.UploadRepository, so this lookup reaches
                    // the inline SlideShowUploader entry and, through it, the API client lookup.
                    return new VideoCreatorImpl((UploadRepository) scope.get(Reflection.getOrCreateKotlinClass(UploadRepository.class), null, null));
                }
            }
        }
    }

}
