/*
 * Turns each given video form into an uploaded slideshow and emits one message per form. For each
 * form, buildUseCaseObservable saves the form with status 15 and reads its photos. It then uploads
 * only the local photos and writes them back, and builds one SlideShowSettings object in four
 * sequential steps. Next it asks the video creator for the video, using the user's token and the
 * device data. The outcome is written back into the form through saveVideoForm, with status 6 and
 * the returned key on success or status 7 on failure, and status 6 also clears the user session.
 * The nested function classes each hold the values captured for one step.
 */
package upload.slideshow;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import app.account2.AccountRepository;
import app.agent.SlideShowSettings;
import app.data.DeviceData;
import app.data.PipVideoData;
import app.data.PropertyCustomerInfoData;
import app.data.PropertyData;
import app.data.PropertyPhotoData;
import app.data.UserData;
import app.data.UserProfileData;
import app.data.VoiceOverData;
import push.token.TokenProvider;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import app.estate.video.ErrorLogger;
import app.data.mapper.ContactMapperKt;
import app.data.mapper.Result;
import app.data.mapper.RxResultsKt;
import app.data.mapper.UserMapperKt;
import app.data.mapper.VideoMapperKt;
import app.model2.AgentInfo;
import app.model2.Account;
import app.model2.ContactInfo;
import app.model2.MergedVideo;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.mapper.PropertyMapperKt;
import photo.repository.PhotoListRepository;
import app.photo2.PhotoUploadSource;
import app.pipvideo.PipVideoRepository;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.videoform5.VideoFormDataSource;
import usecase.FlowableUseCase;
import app.video.maker.VideoFormRepository;
import video.creation.VideoCreator;
import voiceaudio.VoiceAudioRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Takes a list of forms as the use-case parameter and produces a stream of human-readable result
 * strings, one per form that finishes successfully; a failed form ends the stream with an error
 * carrying the failure text.
 */
public final class PropertySlideshowUploader extends FlowableUseCase<String, List<? extends VideoForm>> {
    public final PhotoListRepository propertyPhotosRepository;
    /**
     * Only its get() result is used, as the device data passed to the video creator.
     */
    public final TokenProvider deviceDataRepository;
    public final AccountRepository userRepository;
    /**
     * Reached only through CreateVideoFunction, which calls createVideo with the user token and
     * all collected slideshow inputs.
     */
    public final VideoCreator propertyVideoUploadRepository;
    /**
     * Read and written by saveVideoForm: each status change loads the form by id, mutates it and
     * writes it back through update.
     */
    public final VideoFormRepository videoFormRepository;
    public final PipVideoRepository pipVideoRepository;
    public final VoiceAudioRepository voiceAudioRepository;
    /**
     * Supplies four values for the settings chain: the music entry and its file, the
     * picture-in-picture position, and the stored slide duration.
     */
    public final VideoFormDataSource slideshowSettingsRepository;
    /**
     * Used only by uploadPhoto, which sends one photo file and receives the remote URL string.
     */
    public final PhotoUploadSource photoUploadRepository;
    public static final Companion Companion = new Companion(0);
    /**
     * Prefix for the merged video URL built in VideoFormUpdater; the landing page key returned by
     * a successful upload is appended directly to it, with no separator added.
     */
    public static final String LANDING_PAGE_URL = "https://landing.example/api/image_video/landingPage/index.php?key=";

    /**
     * Each dependency is checked for null before it is stored, so a missing one fails at
     * construction rather than later inside a stream.
     */
    public PropertySlideshowUploader(SchedulerProvider threadExecutor, ThreadSchedulerProvider postExecutionThread, PhotoListRepository propertyPhotosRepository, TokenProvider deviceDataRepository, AccountRepository userRepository, VideoCreator propertyVideoUploadRepository, VideoFormRepository videoFormRepository, PipVideoRepository pipVideoRepository, VoiceAudioRepository voiceAudioRepository, VideoFormDataSource slideshowSettingsRepository, PhotoUploadSource photoUploadRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(propertyPhotosRepository, "propertyPhotosRepository");
        Intrinsics.checkNotNullParameter(deviceDataRepository, "deviceDataRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(propertyVideoUploadRepository, "propertyVideoUploadRepository");
        Intrinsics.checkNotNullParameter(videoFormRepository, "videoFormRepository");
        Intrinsics.checkNotNullParameter(pipVideoRepository, "pipVideoRepository");
        Intrinsics.checkNotNullParameter(voiceAudioRepository, "voiceAudioRepository");
        Intrinsics.checkNotNullParameter(slideshowSettingsRepository, "slideshowSettingsRepository");
        Intrinsics.checkNotNullParameter(photoUploadRepository, "photoUploadRepository");
        this.propertyPhotosRepository = propertyPhotosRepository;
        this.deviceDataRepository = deviceDataRepository;
        this.userRepository = userRepository;
        this.propertyVideoUploadRepository = propertyVideoUploadRepository;
        this.videoFormRepository = videoFormRepository;
        this.pipVideoRepository = pipVideoRepository;
        this.voiceAudioRepository = voiceAudioRepository;
        this.slideshowSettingsRepository = slideshowSettingsRepository;
        this.photoUploadRepository = photoUploadRepository;
    }

    @Override
    @NotNull
    public Observable<String> buildUseCaseObservable(@Nullable List<? extends VideoForm> list) {
        if (list != null && !list.isEmpty()) {
            Observable just = Observable.just(list);
            final Function1 toIterable = VideoFormsIterable.INSTANCE;
            // Splits the one-element stream holding the list into one emission per form, in list
            // order.
            Observable videoForms = just.flatMapIterable(o -> (Iterable) toIterable.invoke(o));
            final class VideoFormUploadFunction extends Lambda<ObservableSource<? extends String>> implements Function1<VideoForm, ObservableSource<? extends String>> {
                public VideoFormUploadFunction() {
                    super(1);
                }

                @Override
                public final ObservableSource<? extends String> invoke(@NotNull VideoForm videoForm) {
                    Intrinsics.checkNotNullParameter(videoForm, "videoForm");
                    ContactInfo recipientInfo = videoForm.getRecipientInfo();
                    Intrinsics.checkNotNullExpressionValue(recipientInfo, "getRecipientInfo(...)");
                    // The recipient, sender and property are converted to their data forms once
                    // here and shared by the video upload and the result handler that follow.
                    PropertyCustomerInfoData contactDomain = ContactMapperKt.toContactDomain(recipientInfo);
                    AgentInfo agentInfo = videoForm.getSenderInfo();
                    Intrinsics.checkNotNullExpressionValue(agentInfo, "getSenderInfo(...)");
                    UserProfileData domainUser = UserMapperKt.toDomainUser(agentInfo);
                    PropertyInfo propertyInfo = videoForm.getPropertyInfo();
                    Intrinsics.checkNotNullExpressionValue(propertyInfo, "getPropertyInfo(...)");
                    String formId = videoForm.getFormId();
                    Intrinsics.checkNotNullExpressionValue(formId, "getFormId(...)");
                    PropertyData domainVideoForm = VideoMapperKt.toDomainVideoForm(propertyInfo, formId);
                    String phone = videoForm.getSenderInfo().getCountry();
                    // The raw sender number is read before it is overwritten below, so formatting
                    // starts from the unformatted value.
                    String senderPhone = domainUser.phone;
                    // Throws if the sender's country is null. That country is the second argument when
                    // formatting both the sender's and the recipient's numbers.
                    Intrinsics.checkNotNull(phone);
                    domainUser.setPhone(PropertyMapperKt.formatPhoneNumber(senderPhone, phone));
                    contactDomain.phone = PropertyMapperKt.formatPhoneNumber(contactDomain.phone, phone);
                    // The sender record takes the property's MLS id so the video creator receives
                    // it along with the sender details.
                    domainUser.setMlsId(domainVideoForm.mlsId);
                    Thread.currentThread().getName();
                    VideoFormStatus status = new VideoFormStatus(15);
                    String formId2 = videoForm.getFormId();
                    Intrinsics.checkNotNullExpressionValue(formId2, "getFormId(...)");
                    // The form is first saved with status 15 and an empty key; the empty key makes
                    // VideoFormUpdater leave any merged video untouched.
                    Completable saveVideoForm = saveVideoForm(formId2, status, "");
                    String formId3 = videoForm.getFormId();
                    Intrinsics.checkNotNullExpressionValue(formId3, "getFormId(...)");
                    // andThen subscribes to the photo read only after the status save completes,
                    // so a failed save stops this form before any photo is read.
                    Single photoList = saveVideoForm.andThen(getPhotoList(formId3));
                    final Function1 uploadPhotos = new PhotosListUploader(PropertySlideshowUploader.this, videoForm);
                    // The form's stored photos are passed on so the local ones are uploaded; the
                    // result is the reloaded photo list for the form.
                    Single uploadedPhotos = photoList.flatMap(o -> (SingleSource) uploadPhotos.invoke(o));
                    final Function1 uploadVideo = new SlideshowVideoUploader(PropertySlideshowUploader.this, videoForm, contactDomain, domainUser, domainVideoForm);
                    // With uploaded photos in hand, the settings are loaded and the video is
                    // created; this yields a Result of the landing page key.
                    Single uploadResult = uploadedPhotos.flatMap(o -> (SingleSource) uploadVideo.invoke(o));
                    final Function1 handleResult = new UploadResultHandler(contactDomain, PropertySlideshowUploader.this, videoForm);
                    // Maps the Result to a status save followed by either one message or an error.
                    return uploadResult.flatMapObservable(o -> (ObservableSource) handleResult.invoke(o));
                }
            }
            final Function1 uploadForm = new VideoFormUploadFunction();
            // Observable.flatMap subscribes to each form's chain as it arrives, so forms run
            // concurrently and their messages arrive in completion order; an error from any form
            // terminates the merged stream and disposes the rest.
            Observable flatMap = videoForms.flatMap(o -> (ObservableSource) uploadForm.invoke(o));
            Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
            return flatMap;
        }
        Observable<String> just2 = Observable.just("");
        Intrinsics.checkNotNullExpressionValue(just2, "just(...)");
        return just2;
    }

    public final Single<List<PropertyPhotoData>> getPhotoList(String formId) {
        // firstOrError takes the current photo list from the observed stream and ends; if the
        // stream completes without a list, the Single fails with NoSuchElementException.
        Single<List<PropertyPhotoData>> firstOrError = this.propertyPhotosRepository.observePhotos(formId).firstOrError();
        Intrinsics.checkNotNullExpressionValue(firstOrError, "firstOrError(...)");
        return firstOrError;
    }

    /**
     * Fills the music file and volume into the given settings object and returns that same object
     * once the music entry and its file are both resolved.
     */
    public final Single<SlideShowSettings> loadMusicSettings(final SlideShowSettings settings) {
        Single observeSettingEntry = this.slideshowSettingsRepository.observeSettingEntry();
        final class MusicSettingsFunction extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<Account, SingleSource<? extends SlideShowSettings>> {
            public MusicSettingsFunction() {
                super(1);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull Account musicSettings) {
                Intrinsics.checkNotNullParameter(musicSettings, "musicSettings");
                // The music file is looked up by the music id read from the stored settings entry,
                // so the file and the volume come from the same entry.
                Single musicFile = slideshowSettingsRepository.observeBackgroundMusicFile(musicSettings.getMusicId());
                final Function1 mapper = new MusicFileMapper(settings, musicSettings);
                return musicFile.map(o -> mapper.invoke(o));
            }
        }
        final Function1 function = new MusicSettingsFunction();
        Single flatMap = observeSettingEntry.flatMap(o -> (SingleSource) function.invoke(o));
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    /**
     * Fills the picture-in-picture file and record flag from the form's first PiP video, then the
     * PiP position from the settings repository; both steps mutate the given object.
     */
    public final Single<SlideShowSettings> loadVideoSettings(String formId, SlideShowSettings slideShowSettings) {
        Single pipVideos = this.pipVideoRepository.getVideos(formId);
        final Function1 pipVideoMapper = new PipVideoMapper(slideShowSettings);
        Single map = pipVideos.map(o -> pipVideoMapper.invoke(o));
        final class PipPositionFunction extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<SlideShowSettings, SingleSource<? extends SlideShowSettings>> {
            public PipPositionFunction() {
                super(1);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings settings) {
                Intrinsics.checkNotNullParameter(settings, "settings");
                Single observeSettingId = slideshowSettingsRepository.observeSettingId();
                final Function1 positionMapper = new PipPositionMapper(settings);
                return observeSettingId.map(o -> positionMapper.invoke(o));
            }
        }
        final Function1 function = new PipPositionFunction();
        // The position lookup runs only after the PiP video list has been mapped, because it
        // receives the already-updated settings object.
        Single flatMap = map.flatMap(o -> (SingleSource) function.invoke(o));
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    /**
     * Sets the slide duration from the repository's stored value; the seconds figure used for the
     * upload is derived from this later via getSlideDurationSeconds.
     */
    public final Single<SlideShowSettings> loadSettingsFromDatabase(SlideShowSettings slideShowSettings) {
        Single observeStoredValue = this.slideshowSettingsRepository.observeStoredValue();
        final Function1 durationMapper = new SlideDurationMapper(slideShowSettings);
        Single map = observeStoredValue.map(o -> durationMapper.invoke(o));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    /**
     * The string parameter is the form id; it loads the form's voice-over recordings and keeps
     * only the first as the temporary voice-over file.
     */
    public final Single<SlideShowSettings> loadPhotoSettings(String str, SlideShowSettings slideShowSettings) {
        Single voiceOvers = this.voiceAudioRepository.getVoiceAudios(str);
        final Function1 voiceOverMapper = new VoiceOverMapper(slideShowSettings);
        Single map = voiceOvers.map(o -> voiceOverMapper.invoke(o));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    /**
     * Each call starts from a fresh settings object, so concurrent forms never share settings; the
     * steps then run strictly one after another because each flatMap waits for the previous
     * Single.
     */
    public final Single<SlideShowSettings> loadSettingsSingle(final String formId, String recipient) {
        Single just = Single.just(new SlideShowSettings(false, 0, 0L, null, 0, null, null, 127, null));
        final class MusicSettingsStep extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<SlideShowSettings, SingleSource<? extends SlideShowSettings>> {
            public MusicSettingsStep() {
                super(1);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return loadMusicSettings(it);
            }
        }
        final Function1 musicStep = new MusicSettingsStep();
        // Step one: music file and volume.
        Single flatMap = just.flatMap(o -> (SingleSource) musicStep.invoke(o));
        final class VideoSettingsStep extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<SlideShowSettings, SingleSource<? extends SlideShowSettings>> {
            public VideoSettingsStep() {
                super(1);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return loadVideoSettings(formId, it);
            }
        }
        final Function1 videoStep = new VideoSettingsStep();
        // Step two: picture-in-picture file, record flag and position for this form.
        Single flatMap2 = flatMap.flatMap(o -> (SingleSource) videoStep.invoke(o));
        final class VoiceOverSettingsStep extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<SlideShowSettings, SingleSource<? extends SlideShowSettings>> {
            public VoiceOverSettingsStep() {
                super(1);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return loadPhotoSettings(formId, it);
            }
        }
        final Function1 voiceOverStep = new VoiceOverSettingsStep();
        // Step three: first voice-over recording for this form.
        Single flatMap3 = flatMap2.flatMap(o -> (SingleSource) voiceOverStep.invoke(o));
        final class DurationSettingsStep extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<SlideShowSettings, SingleSource<? extends SlideShowSettings>> {
            public DurationSettingsStep() {
                super(1);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return loadSettingsFromDatabase(it);
            }
        }
        final Function1 durationStep = new DurationSettingsStep();
        // Step four: slide duration, so the object emitted here has all four groups filled.
        Single flatMap4 = flatMap3.flatMap(o -> (SingleSource) durationStep.invoke(o));
        final Function1 errorLogger = new SettingsErrorLogger(recipient);
        // Any failure in the four steps is logged with the recipient label and still passed
        // downstream, so the form's upload fails.
        Single doOnError = flatMap4.doOnError(o -> errorLogger.invoke(o));
        Intrinsics.checkNotNullExpressionValue(doOnError, "doOnError(...)");
        return doOnError;
    }

    /**
     * Creates the video for one form and wraps the outcome in a Result. The two files may be null
     * when the form has no PiP video or voice-over; i is the PiP position, f the slide duration in
     * seconds, str the music name and i2 the music volume.
     */
    public final Single<Result<String>> uploadVideoToLandingPage(final PropertyCustomerInfoData propertyCustomerInfoData, final UserProfileData userProfileData, final PropertyData propertyData, final List<PropertyPhotoData> list, final File file, final File file2, final int i, final float f, final String str, final int i2) {
        // The current user is read first because the video creator needs the user's token.
        Single observeUser = this.userRepository.observeUser();
        final class UserVideoUploadFunction extends Lambda<SingleSource<? extends String>> implements Function1<UserData, SingleSource<? extends String>> {
            public UserVideoUploadFunction() {
                super(1);
            }

            @Override
            public final SingleSource<? extends String> invoke(@NotNull UserData user) {
                Intrinsics.checkNotNullParameter(user, "user");
                // The video is created only once both the user and the device data are available.
                // The device data request is subscribed on the Schedulers.io() scheduler.
                Single subscribeOn = deviceDataRepository.get().subscribeOn(Schedulers.io());
                // Carries every argument into the final createVideo call, together with the
                // resolved user.
                final Function1 createVideo = new CreateVideoFunction(PropertySlideshowUploader.this, user, propertyCustomerInfoData, userProfileData, propertyData, list, file, file2, i, f, str, i2);
                return subscribeOn.flatMap(o -> (SingleSource) createVideo.invoke(o));
            }
        }
        final Function1 function = new UserVideoUploadFunction();
        Single flatMap = observeUser.flatMap(o -> (SingleSource) function.invoke(o));
        // Logs the failure with the recipient email before the error reaches the Result wrapper.
        final Function1 errorLogger = new UploadErrorLogger(propertyCustomerInfoData);
        Single doOnError = flatMap.doOnError(o -> errorLogger.invoke(o));
        Intrinsics.checkNotNullExpressionValue(doOnError, "doOnError(...)");
        // UploadResultHandler expects Success or Failure from this Single; any other Result
        // subtype there throws NoWhenBranchMatchedException.
        return RxResultsKt.toResultSingle(doOnError);
    }

    /**
     * Loads the stored form, applies the status and, when landingPageKey is non-empty, the merged
     * video details, then writes it back. After the write, status 6 also clears the user session.
     * The Completable completes only after all of these steps.
     */
    public final Completable saveVideoForm(String formId, final VideoFormStatus status, final String landingPageKey) {
        Single loadForm = this.videoFormRepository.get(formId);
        final Function1 formUpdater = new VideoFormUpdater(landingPageKey, formId, status);
        // VideoFormUpdater mutates the loaded form object and returns it, so the instance written
        // back is the one that was loaded.
        Single map = loadForm.map(o -> formUpdater.invoke(o));
        final Function1 update = new VideoFormUpdateReference(this.videoFormRepository);
        Single flatMap = map.flatMap(o -> (SingleSource) update.invoke(o));
        final Function1 statusCompletable = new StatusCompletableFunction(status, this);
        // The Boolean returned by update is not inspected, so a false result still proceeds to the
        // status check.
        Completable flatMapCompletable = flatMap.flatMapCompletable(o -> (CompletableSource) statusCompletable.invoke(o));
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "flatMapCompletable(...)");
        return flatMapCompletable;
    }

    /**
     * Uploads one photo file and, on success, stores the returned URL on the same photo object; an
     * empty URL is turned into an error by PhotoUrlMapper.
     */
    public final Single<PropertyPhotoData> uploadPhoto(String token, final PropertyPhotoData propertyPhotoData) {
        Single uploadPropertyPhoto = this.photoUploadRepository.uploadPropertyPhoto(token, propertyPhotoData.toFile());
        final Function1 urlMapper = new PhotoUrlMapper(propertyPhotoData);
        Single map = uploadPropertyPhoto.map(o -> urlMapper.invoke(o));
        final Function1 errorLogger = new PhotoUploadErrorLogger(propertyPhotoData);
        // Failures are logged with the photo's current URL and still propagate, failing the whole
        // photo list upload.
        Single doOnError = map.doOnError(o -> errorLogger.invoke(o));
        Intrinsics.checkNotNullExpressionValue(doOnError, "doOnError(...)");
        return doOnError;
    }

    /**
     * Uploads only the photos that are still local, saves each uploaded photo back to the
     * repository, and then returns the form's photo list freshly read from the repository rather
     * than the list passed in.
     */
    public final Single<List<PropertyPhotoData>> uploadPhotosList(final String formId, final List<PropertyPhotoData> photosList) {
        Single just = Single.just(photosList);
        final Function1 localFilter = LocalPhotosFilter.INSTANCE;
        // Produces a new list holding only local photos in their original order; the input list
        // itself is not changed.
        Single map = just.map(o -> localFilter.invoke(o));
        final class LocalPhotosUploadFunction extends Lambda<ObservableSource<? extends Boolean>> implements Function1<List<PropertyPhotoData>, ObservableSource<? extends Boolean>> {
            public LocalPhotosUploadFunction() {
                super(1);
            }

            @Override
            public final ObservableSource<? extends Boolean> invoke(@NotNull List<PropertyPhotoData> photosListToUpload) {
                Intrinsics.checkNotNullParameter(photosListToUpload, "photosListToUpload");
                // With nothing to upload, a single TRUE is emitted so lastOrError below still has
                // an item and the reload step runs.
                if (photosListToUpload.isEmpty()) {
                    return Observable.just(Boolean.TRUE);
                }
                Single observeUser = userRepository.observeUser();
                final Function1 userPhotosUploader = new UserPhotosUploader(photosListToUpload, PropertySlideshowUploader.this);
                return observeUser.flatMapObservable(o -> (ObservableSource) userPhotosUploader.invoke(o));
            }
        }
        final Function1 uploadLocalPhotos = new LocalPhotosUploadFunction();
        // lastOrError waits for every upload and save to finish and keeps only the final Boolean,
        // whose value is not checked; it only signals that all work is done.
        Single lastOrError = map.flatMapObservable(o -> (ObservableSource) uploadLocalPhotos.invoke(o)).lastOrError();
        final class ReloadPhotosFunction extends Lambda<SingleSource<? extends List<? extends PropertyPhotoData>>> implements Function1<Boolean, SingleSource<? extends List<? extends PropertyPhotoData>>> {
            public ReloadPhotosFunction() {
                super(1);
            }

            @Override
            public final SingleSource<? extends List<PropertyPhotoData>> invoke(@NotNull Boolean it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Reading the repository again picks up the photos just saved with their remote
                // URLs, for use in video creation.
                return propertyPhotosRepository.observePhotos(formId).firstOrError();
            }
        }
        final Function1 reloadPhotos = new ReloadPhotosFunction();
        Single flatMap = lastOrError.flatMap(o -> (SingleSource) reloadPhotos.invoke(o));
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    /**
     * Final mapping in loadMusicSettings: sets the music file and volume level on the shared
     * settings object and returns it.
     */
    public static final class MusicFileMapper extends Lambda<SlideShowSettings> implements Function1<File, SlideShowSettings> {
        public final SlideShowSettings settings;
        public final Account musicSettings;

        public MusicFileMapper(SlideShowSettings settings, Account musicSettings) {
            super(1);
            this.settings = settings;
            this.musicSettings = musicSettings;
        }

        @Override
        public final SlideShowSettings invoke(@NotNull File file) {
            Intrinsics.checkNotNullParameter(file, "file");
            SlideShowSettings slideShowSettings = this.settings;
            // A missing or empty music file counts as no music
            slideShowSettings.musicFile = !file.exists() || file.length() <= 0L ? null : file;
            // The volume is taken even when the file was dropped, so the settings can hold a
            // volume with no music file.
            slideShowSettings.musicVolumeLevel = this.musicSettings.getVolumeLevel();
            return slideShowSettings;
        }
    }

    /**
     * Keeps only the first PiP video of the form; any further entries are ignored, and an empty
     * list clears both the file and the record flag.
     */
    public static final class PipVideoMapper extends Lambda<SlideShowSettings> implements Function1<ArrayList<PipVideoData>, SlideShowSettings> {
        public final SlideShowSettings settings;

        public PipVideoMapper(SlideShowSettings settings) {
            super(1);
            this.settings = settings;
        }

        @Override
        public final SlideShowSettings invoke(@NotNull ArrayList<PipVideoData> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            PipVideoData pipVideoData = !it.isEmpty() ? it.get(0) : null;
            SlideShowSettings slideShowSettings = this.settings;
            slideShowSettings.tempPipVideoFile = pipVideoData != null ? pipVideoData.toFile() : null;
            // The record flag is true exactly when toFile returns a non-null file, so it always
            // agrees with the file set just above.
            slideShowSettings.pipRecord = (pipVideoData != null ? pipVideoData.toFile() : null) != null;
            return slideShowSettings;
        }
    }

    /**
     * Stores the PiP position read from the settings repository on the shared settings object.
     */
    public static final class PipPositionMapper extends Lambda<SlideShowSettings> implements Function1<Integer, SlideShowSettings> {
        public final SlideShowSettings settings;

        public PipPositionMapper(SlideShowSettings settings) {
            super(1);
            this.settings = settings;
        }

        @Override
        public final SlideShowSettings invoke(@NotNull Integer it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SlideShowSettings slideShowSettings = this.settings;
            // The Integer is unboxed into the int field; the null check above rules out a null
            // value.
            slideShowSettings.pipPosition = it;
            return slideShowSettings;
        }
    }

    /**
     * Stores the slide duration read from the repository on the shared settings object.
     */
    public static final class SlideDurationMapper extends Lambda<SlideShowSettings> implements Function1<Long, SlideShowSettings> {
        public final SlideShowSettings settings;

        public SlideDurationMapper(SlideShowSettings settings) {
            super(1);
            this.settings = settings;
        }

        @Override
        public final SlideShowSettings invoke(@NotNull Long it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SlideShowSettings slideShowSettings = this.settings;
            slideShowSettings.slideDuration = it;
            return slideShowSettings;
        }
    }

    /**
     * Keeps only the first voice-over recording; an empty list leaves the temporary voice-over
     * file null, which is passed on to video creation as is.
     */
    public static final class VoiceOverMapper extends Lambda<SlideShowSettings> implements Function1<ArrayList<VoiceOverData>, SlideShowSettings> {
        public final SlideShowSettings settings;

        public VoiceOverMapper(SlideShowSettings settings) {
            super(1);
            this.settings = settings;
        }

        @Override
        public final SlideShowSettings invoke(@NotNull ArrayList<VoiceOverData> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            VoiceOverData voiceOverData = !it.isEmpty() ? it.get(0) : null;
            SlideShowSettings slideShowSettings = this.settings;
            slideShowSettings.tempVoiceOverFile = voiceOverData != null ? voiceOverData.toFile() : null;
            return slideShowSettings;
        }
    }

    /**
     * Identity mapping that lets flatMapIterable treat the received list as an Iterable; the
     * shared INSTANCE is used because it holds no state.
     */
    public static final class VideoFormsIterable extends Lambda<Iterable<VideoForm>> implements Function1<List<? extends VideoForm>, Iterable<VideoForm>> {
        public static final VideoFormsIterable INSTANCE = new VideoFormsIterable(1);

        public VideoFormsIterable() {
            super(1);
        }

        public VideoFormsIterable(int arity) {
            super(arity);
        }

        @Override
        public final Iterable<VideoForm> invoke(@NotNull List<? extends VideoForm> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            return (Iterable<VideoForm>) list;
        }
    }

    /**
     * Passes the form's stored photos to uploadPhotosList with the form id, which is needed for
     * the reload after saving.
     */
    public static final class PhotosListUploader extends Lambda<SingleSource<? extends List<PropertyPhotoData>>> implements Function1<List<PropertyPhotoData>, SingleSource<? extends List<PropertyPhotoData>>> {
        public final PropertySlideshowUploader uploader;
        public final VideoForm videoForm;

        public PhotosListUploader(PropertySlideshowUploader uploader, VideoForm videoForm) {
            super(1);
            this.uploader = uploader;
            this.videoForm = videoForm;
        }

        @Override
        public final SingleSource<? extends List<PropertyPhotoData>> invoke(@NotNull List<PropertyPhotoData> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            String formId = this.videoForm.getFormId();
            Intrinsics.checkNotNullExpressionValue(formId, "getFormId(...)");
            return this.uploader.uploadPhotosList(formId, it);
        }
    }

    /**
     * Loads the settings for the form and then creates the video from them with the uploaded
     * photos; the recipient email serves only as the label in settings error logs.
     */
    public static final class SlideshowVideoUploader extends Lambda<SingleSource<? extends Result<String>>> implements Function1<List<PropertyPhotoData>, SingleSource<? extends Result<String>>> {
        public final PropertySlideshowUploader uploader;
        public final VideoForm videoForm;
        public final PropertyCustomerInfoData customerInfo;
        public final UserProfileData senderInfo;
        public final PropertyData propertyInfo;

        public SlideshowVideoUploader(PropertySlideshowUploader uploader, VideoForm videoForm, PropertyCustomerInfoData customerInfo, UserProfileData senderInfo, PropertyData propertyInfo) {
            super(1);
            this.uploader = uploader;
            this.videoForm = videoForm;
            this.customerInfo = customerInfo;
            this.senderInfo = senderInfo;
            this.propertyInfo = propertyInfo;
        }

        @Override
        public final SingleSource<? extends Result<String>> invoke(@NotNull List<PropertyPhotoData> photosList) {
            Intrinsics.checkNotNullParameter(photosList, "photosList");
            String formId = this.videoForm.getFormId();
            Intrinsics.checkNotNullExpressionValue(formId, "getFormId(...)");
            Single settingsSingle = this.uploader.loadSettingsSingle(formId, this.customerInfo.email);
            final Function1 settingsUploader = new SettingsVideoUploader(this.uploader, this.customerInfo, this.senderInfo, this.propertyInfo, photosList);
            return settingsSingle.flatMap(o -> (SingleSource) settingsUploader.invoke(o));
        }
    }

    /**
     * Unpacks the completed settings into the individual arguments of uploadVideoToLandingPage.
     */
    public static final class SettingsVideoUploader extends Lambda<SingleSource<? extends Result<String>>> implements Function1<SlideShowSettings, SingleSource<? extends Result<String>>> {
        public final PropertySlideshowUploader uploader;
        public final PropertyCustomerInfoData customerInfo;
        public final UserProfileData senderInfo;
        public final PropertyData propertyInfo;
        public final List<PropertyPhotoData> photosList;

        public SettingsVideoUploader(PropertySlideshowUploader uploader, PropertyCustomerInfoData customerInfo, UserProfileData senderInfo, PropertyData propertyInfo, List<PropertyPhotoData> photosList) {
            super(1);
            this.uploader = uploader;
            this.customerInfo = customerInfo;
            this.senderInfo = senderInfo;
            this.propertyInfo = propertyInfo;
            this.photosList = photosList;
        }

        @Override
        public final SingleSource<? extends Result<String>> invoke(@NotNull SlideShowSettings settings) {
            Intrinsics.checkNotNullParameter(settings, "settings");
            List<PropertyPhotoData> list = this.photosList;
            Intrinsics.checkNotNullExpressionValue(list, "$photosList");
            File tempPipVideoFile = settings.tempPipVideoFile;
            File tempVoiceOverFile = settings.tempVoiceOverFile;
            int pipPosition = settings.pipPosition;
            float slideDurationSeconds = settings.getSlideDurationSeconds();
            File musicFile = settings.musicFile;
            String musicInfo;
            // The music name is the file name without extension, e.g. a music file named song.mp3
            // gives song; with no music file the name is an empty string.
            if (musicFile == null || (musicInfo = kotlin.io.FilesKt.getNameWithoutExtension(musicFile)) == null) {
                musicInfo = "";
            }
            return this.uploader.uploadVideoToLandingPage(this.customerInfo, this.senderInfo, this.propertyInfo, list, tempPipVideoFile, tempVoiceOverFile, pipPosition, slideDurationSeconds, musicInfo, settings.musicVolumeLevel);
        }
    }

    /**
     * Turns the upload Result into the form's final status and either a success message or an
     * error. Success stores status 6 with the returned key; Failure stores status 7 with an empty
     * key and includes the failure's localized message.
     */
    public static final class UploadResultHandler extends Lambda<ObservableSource<? extends String>> implements Function1<Result<String>, ObservableSource<? extends String>> {
        public final PropertyCustomerInfoData customerInfo;
        public final PropertySlideshowUploader uploader;
        public final VideoForm videoForm;

        public UploadResultHandler(PropertyCustomerInfoData customerInfo, PropertySlideshowUploader uploader, VideoForm videoForm) {
            super(1);
            this.customerInfo = customerInfo;
            this.uploader = uploader;
            this.videoForm = videoForm;
        }

        @Override
        public final ObservableSource<? extends String> invoke(@NotNull Result<String> uploadResult) {
            Intrinsics.checkNotNullParameter(uploadResult, "uploadResult");
            String landingPageKey;
            String message;
            VideoFormStatus status;
            boolean uploaded;
            // The Success data is the landing page key that VideoFormUpdater turns into the merged
            // video URL and remote id.
            if (uploadResult instanceof Result.Success) {
                landingPageKey = (String) ((Result.Success) uploadResult).data;
                message = "Slideshow uploaded to " + this.customerInfo.getFirstName() + " (" + this.customerInfo.email + ")";
                status = new VideoFormStatus(6);
                uploaded = true;
            } else {
                if (!(uploadResult instanceof Result.Failure)) {
                    throw new NoWhenBranchMatchedException();
                }
                message = "Slideshow not uploaded to " + this.customerInfo.getFirstName() + " (" + this.customerInfo.email + "): "
                        + ((Result.Failure) uploadResult).throwable.getLocalizedMessage();
                status = new VideoFormStatus(7);
                uploaded = false;
                // An empty key makes VideoFormUpdater skip the merged video, so a failed upload
                // changes only the status.
                landingPageKey = "";
            }
            String formId = this.videoForm.getFormId();
            Intrinsics.checkNotNullExpressionValue(formId, "getFormId(...)");
            // The status is saved before anything is emitted, so the form reflects the outcome
            // even when the stream then fails; a failure is raised as a plain Throwable whose
            // message is the text built above.
            return this.uploader.saveVideoForm(formId, status, landingPageKey).andThen(uploaded ? Observable.just(message) : Observable.<String>error(new Throwable(message)));
        }
    }

    /**
     * Side effect for settings failures: writes the message to the error log and records it as a
     * new Throwable, returning Unit so the original error continues unchanged.
     */
    public static final class SettingsErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public final String recipient;

        public SettingsErrorLogger(String recipient) {
            super(1);
            this.recipient = recipient;
        }

        @Override
        public final Unit invoke(Throwable e) {
            // e.getLocalizedMessage() may be null, in which case the message ends with the text
            // null.
            String str = "Failed to create Slideshow settings for uploading to " + this.recipient + ": " + e.getLocalizedMessage();
            ErrorLogger.log(Log.ERROR, "UploadPropertySlideShowUseCase", str);
            ErrorLogger.recordError(new Throwable(str));
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds every input for one video creation and runs it once the device data arrives.
     */
    public static final class CreateVideoFunction extends Lambda<SingleSource<? extends String>> implements Function1<DeviceData, SingleSource<? extends String>> {
        public final PropertySlideshowUploader uploader;
        public final UserData user;
        public final PropertyCustomerInfoData videoRecipientInfo;
        public final UserProfileData videoSenderInfo;
        public final PropertyData videoFormPropertyInfo;
        public final List<PropertyPhotoData> videoPhotos;
        public final File tempPipVideoFile;
        public final File tempVoiceOverFile;
        public final int tempPipVideoPosition;
        public final float totalVideoDurationInSeconds;
        public final String videoMusicInfo;
        public final int videoMusicVolumeLevel;

        public CreateVideoFunction(PropertySlideshowUploader uploader, UserData user, PropertyCustomerInfoData videoRecipientInfo, UserProfileData videoSenderInfo, PropertyData videoFormPropertyInfo, List<PropertyPhotoData> videoPhotos, File tempPipVideoFile, File tempVoiceOverFile, int tempPipVideoPosition, float totalVideoDurationInSeconds, String videoMusicInfo, int videoMusicVolumeLevel) {
            super(1);
            this.uploader = uploader;
            this.user = user;
            this.videoRecipientInfo = videoRecipientInfo;
            this.videoSenderInfo = videoSenderInfo;
            this.videoFormPropertyInfo = videoFormPropertyInfo;
            this.videoPhotos = videoPhotos;
            this.tempPipVideoFile = tempPipVideoFile;
            this.tempVoiceOverFile = tempVoiceOverFile;
            this.tempPipVideoPosition = tempPipVideoPosition;
            this.totalVideoDurationInSeconds = totalVideoDurationInSeconds;
            this.videoMusicInfo = videoMusicInfo;
            this.videoMusicVolumeLevel = videoMusicVolumeLevel;
        }

        @Override
        public final SingleSource<? extends String> invoke(@NotNull DeviceData deviceData) {
            Intrinsics.checkNotNullParameter(deviceData, "deviceData");
            // The user token comes from the user resolved in uploadVideoToLandingPage; the
            // resulting string becomes the Success data, i.e. the landing page key.
            return this.uploader.propertyVideoUploadRepository.createVideo(this.user.token, deviceData, this.videoRecipientInfo, this.videoSenderInfo, this.videoFormPropertyInfo, this.videoPhotos, this.tempPipVideoFile, this.tempVoiceOverFile, this.tempPipVideoPosition, this.totalVideoDurationInSeconds, this.videoMusicInfo, this.videoMusicVolumeLevel);
        }
    }

    /**
     * Side effect for video creation failures: logs and records the message with the recipient
     * email, leaving the error to continue.
     */
    public static final class UploadErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public final PropertyCustomerInfoData videoRecipientInfo;

        public UploadErrorLogger(PropertyCustomerInfoData videoRecipientInfo) {
            super(1);
            this.videoRecipientInfo = videoRecipientInfo;
        }

        @Override
        public final Unit invoke(Throwable it) {
            String str = "Failed to upload Property Slideshow for " + this.videoRecipientInfo.email + ": " + it.getLocalizedMessage();
            ErrorLogger.log(Log.ERROR, "UploadPropertySlideShowUseCase", str);
            ErrorLogger.recordError(new Throwable(str));
            return Unit.INSTANCE;
        }
    }

    /**
     * Applies the new status to a loaded form and, only for a non-empty landing page key, fills in
     * its merged video; the form is changed in place and returned.
     */
    public static final class VideoFormUpdater extends Lambda<VideoForm> implements Function1<VideoForm, VideoForm> {
        public final String landingPageKey;
        public final String formId;
        public final VideoFormStatus status;

        public VideoFormUpdater(String landingPageKey, String formId, VideoFormStatus status) {
            super(1);
            this.landingPageKey = landingPageKey;
            this.formId = formId;
            this.status = status;
        }

        @Override
        public final VideoForm invoke(@NotNull VideoForm it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (this.landingPageKey.length() > 0) {
                MergedVideo mergedVideo = it.getMergedVideo();
                if (mergedVideo == null) {
                    // A form with no merged video gets a new one keyed by the form id, so the URL
                    // and key always have a place to go.
                    mergedVideo = new MergedVideo(this.formId);
                }
                String key = this.landingPageKey;
                // For key "abc" the URL is LANDING_PAGE_URL followed by "abc". The key is kept as
                // the merged video's remote id, and progress is set to 100.
                mergedVideo.setUrl(PropertySlideshowUploader.LANDING_PAGE_URL + key);
                mergedVideo.setRemoteId(key);
                mergedVideo.setProgress(100);
                it.setMergedVideo(mergedVideo);
            }
            // The status is set in every case, including the empty-key saves for status 15 and
            // status 7.
            it.setStatus(this.status);
            return it;
        }
    }

    /**
     * Callable wrapper around VideoFormRepository.update bound to the given repository, used as
     * the write step of saveVideoForm.
     */
    public static final class VideoFormUpdateReference extends FunctionReferenceImpl implements Function1<VideoForm, Single<Boolean>> {
        public VideoFormUpdateReference(Object receiver) {
            super(1, receiver, VideoFormRepository.class, "update",
                    "update(Lcom/melrerix/data/database/model/DBVideoForm;)Lio/reactivex/Single;", 0);
        }

        @Override
        @NotNull
        public final Single<Boolean> invoke(@NotNull VideoForm p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            // The receiver is the repository passed to the constructor; it is cast back and update
            // is called with the mutated form.
            return ((VideoFormRepository) receiver).update(p0);
        }
    }

    /**
     * Chooses the follow-up work after a form is written, based only on the status that was saved.
     */
    public static final class StatusCompletableFunction extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {
        public final VideoFormStatus status;
        public final PropertySlideshowUploader uploader;

        public StatusCompletableFunction(VideoFormStatus status, PropertySlideshowUploader uploader) {
            super(1);
            this.status = status;
            this.uploader = uploader;
        }

        @Override
        public final CompletableSource invoke(@NotNull Boolean it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Status 6 marks a successful upload
            return this.status.getValue() == 6 ? this.uploader.userRepository.clearSession() : RxJavaPlugins.onAssembly(io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE);
        }
    }

    /**
     * Stores the uploaded photo's remote URL on the photo object itself and returns it.
     */
    public static final class PhotoUrlMapper extends Lambda<PropertyPhotoData> implements Function1<String, PropertyPhotoData> {
        public final PropertyPhotoData photo;

        public PhotoUrlMapper(PropertyPhotoData photo) {
            super(1);
            this.photo = photo;
        }

        @Override
        public final PropertyPhotoData invoke(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            if (url.length() == 0) {
                // An empty URL counts as a failed upload; the message shows the photo's old URL,
                // since setUrl has not run yet.
                throw new RuntimeException("Photo " + this.photo.url + " has not been uploaded");
            }
            this.photo.setUrl(url);
            return this.photo;
        }
    }

    /**
     * Logs a failed photo upload three ways: to the Android log with the stack trace, to the error
     * log and as a recorded error. The error itself still propagates.
     */
    public static final class PhotoUploadErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public final PropertyPhotoData photo;

        public PhotoUploadErrorLogger(PropertyPhotoData photo) {
            super(1);
            this.photo = photo;
        }

        @Override
        public final Unit invoke(Throwable it) {
            String str = "Failed to upload photo to network " + this.photo.url + ": " + it.getLocalizedMessage();
            Log.e("estate_error", "UploadPropertySlideShowUseCase.uploadLocalPhotoToNetwork: " + it.getLocalizedMessage(), it);
            ErrorLogger.log(Log.ERROR, "UploadPropertySlideShowUseCase", str);
            ErrorLogger.recordError(new Throwable(str));
            return Unit.INSTANCE;
        }
    }

    /**
     * Stateless filter used through its shared INSTANCE; the returned list is new and may be
     * empty.
     */
    public static final class LocalPhotosFilter extends Lambda<List<PropertyPhotoData>> implements Function1<List<PropertyPhotoData>, List<PropertyPhotoData>> {
        public static final LocalPhotosFilter INSTANCE = new LocalPhotosFilter(1);

        public LocalPhotosFilter() {
            super(1);
        }

        public LocalPhotosFilter(int arity) {
            super(arity);
        }

        @Override
        public final List<PropertyPhotoData> invoke(@NotNull List<PropertyPhotoData> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ArrayList<PropertyPhotoData> localPhotos = new ArrayList<>();
            Iterator<PropertyPhotoData> iterator = it.iterator();
            while (iterator.hasNext()) {
                PropertyPhotoData photo = iterator.next();
                if (photo.isLocal()) {
                    localPhotos.add(photo);
                }
            }
            return localPhotos;
        }
    }

    /**
     * Uploads one photo using the resolved user's token.
     */
    public static final class PhotoUploadFunction extends Lambda<SingleSource<? extends PropertyPhotoData>> implements Function1<PropertyPhotoData, SingleSource<? extends PropertyPhotoData>> {
        public final PropertySlideshowUploader uploader;
        public final UserData userData;

        public PhotoUploadFunction(PropertySlideshowUploader uploader, UserData userData) {
            super(1);
            this.uploader = uploader;
            this.userData = userData;
        }

        @Override
        public final SingleSource<? extends PropertyPhotoData> invoke(@NotNull PropertyPhotoData it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return this.uploader.uploadPhoto(this.userData.token, it);
        }
    }

    /**
     * Writes an uploaded photo, now carrying its remote URL, back through the photos repository;
     * the Boolean result is not inspected later.
     */
    public static final class PhotoSaveFunction extends Lambda<SingleSource<? extends Boolean>> implements Function1<PropertyPhotoData, SingleSource<? extends Boolean>> {
        public final PropertySlideshowUploader uploader;

        public PhotoSaveFunction(PropertySlideshowUploader uploader) {
            super(1);
            this.uploader = uploader;
        }

        @Override
        public final SingleSource<? extends Boolean> invoke(@NotNull PropertyPhotoData it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return this.uploader.propertyPhotosRepository.insertPhoto(it);
        }
    }

    /**
     * Uploads every listed local photo and then saves each one. flatMapSingle starts all uploads
     * together, so photos may be saved in a different order from the list, and one failed photo
     * fails the whole stream.
     */
    public static final class UserPhotosUploader extends Lambda<ObservableSource<? extends Boolean>> implements Function1<UserData, ObservableSource<? extends Boolean>> {
        public final List<PropertyPhotoData> photosList;
        public final PropertySlideshowUploader uploader;

        public UserPhotosUploader(List<PropertyPhotoData> photosList, PropertySlideshowUploader uploader) {
            super(1);
            this.photosList = photosList;
            this.uploader = uploader;
        }

        @Override
        public final ObservableSource<? extends Boolean> invoke(@NotNull UserData userData) {
            Intrinsics.checkNotNullParameter(userData, "userData");
            Observable fromIterable = Observable.fromIterable(this.photosList);
            final Function1 upload = new PhotoUploadFunction(this.uploader, userData);
            Observable uploadedPhotos = fromIterable.flatMapSingle(o -> (SingleSource) upload.invoke(o));
            final Function1 save = new PhotoSaveFunction(this.uploader);
            return uploadedPhotos.flatMapSingle(o -> (SingleSource) save.invoke(o));
        }
    }

    /**
     * Holds no members; the constructors only let the class be created with different argument
     * lists.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion(int unused) {
        }
    }
}
