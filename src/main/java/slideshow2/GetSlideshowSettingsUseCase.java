/*
 * Builds one SlideShowSettings by running repository reads in a fixed order and filling in a
 * single shared instance. buildUseCaseObservable starts from a new instance and chains, with
 * flatMap, the music step, the cover step (cover file, pipPosition, pipRecord), the settings file
 * step and the duration step; each updater writes fields on the instance it receives and emits
 * that same instance. Every repository Single is obtained only after the previous step has
 * emitted. A music failure is logged and replaced by the incoming settings, while any other
 * failure is logged once at the end and still reaches the subscriber.
 */
package slideshow2;

import app.agent.SlideShowSettings;
import util.FunctionWrapper;
import app.model2.Account;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.videoform5.VideoFormDataSource;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import usecase.SingleUseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetSlideshowSettingsUseCase extends SingleUseCase<SlideShowSettings, String> {
    /**
     * Only data dependency: every read in the chain goes through this repository.
     */
    @NotNull
    public final VideoFormDataSource slideshowSettingsRepository;

    public GetSlideshowSettingsUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormDataSource slideshowSettingsRepository) {
        // Scheduler providers are handed to SingleUseCase before the null checks run.
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(slideshowSettingsRepository, "slideshowSettingsRepository");
        this.slideshowSettingsRepository = slideshowSettingsRepository;
    }

    /**
     * Adds the background music file and volume; on failure the settings are returned unchanged.
     */
    private final Single<SlideShowSettings> attachMusicSettings(SlideShowSettings settings) {
        // The setting entry arrives as an Account whose music id and volume level drive the rest
        // of this step.
        Single musicSettingsSingle = slideshowSettingsRepository.observeSettingEntry();
        // Runs once the Account arrives: looks up the music file by the account's music id and
        // maps it onto the captured settings.
        final class MusicSettingsStep extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<Account, SingleSource<? extends SlideShowSettings>> {
            public MusicSettingsStep() {
                super(1);
            }

            /**
             * Invokes the updater on the music File and casts the result back to settings.
             */
            public static final SlideShowSettings mapMusicFile(Function1 function, Object value) {
                return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull Account musicSettings) {
                Intrinsics.checkNotNullParameter(musicSettings, "musicSettings");
                Single musicFileSingle = slideshowSettingsRepository.observeBackgroundMusicFile(musicSettings.getMusicId());
                // The updater captures both the settings being built and the Account, so the
                // volume comes from the same entry that chose the file.
                Function1 updater = new MusicSettingsUpdater(settings, musicSettings);
                return musicFileSingle.map(value -> mapMusicFile(updater, value));
            }
        }
        Function1 step = new MusicSettingsStep();
        // flatMap waits for the account read to finish before asking for the music file, since the
        // file lookup needs its music id.
        Single step2 = musicSettingsSingle.flatMap(value -> flatMapMusicSettings(step, value));
        Function1 logMusicErrorHandler = LogMusicErrorHandler.INSTANCE;
        // doOnError runs first so the failure is logged, then onErrorReturn turns it into a
        // success carrying the incoming settings; the chain in buildUseCaseObservable therefore
        // keeps going without music.
        Single fallbackSettings = step2.doOnError(value -> logMusicError(logMusicErrorHandler, value)).onErrorReturn(error -> fallbackSettings(settings, (Throwable) error));
        Intrinsics.checkNotNullExpressionValue(fallbackSettings, "onErrorReturn(...)");
        return fallbackSettings;
    }

    /**
     * Bridge used as an RxJava flatMap function: applies the Kotlin function to the value through
     * FunctionWrapper.checkedInvoke and casts the result to SingleSource; the other flatMap and
     * map helpers below follow the same pattern with their own result type.
     */
    public static final SingleSource flatMapMusicSettings(Function1 function, Object value) {
        return (SingleSource) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    /**
     * Passes the throwable to the handler and returns nothing, so doOnError forwards the original
     * error unchanged.
     */
    public static final void logMusicError(Function1 function, Object error) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(error);
    }

    /**
     * Ignores which error occurred; every failure gets the same settings instance back.
     */
    public static final SlideShowSettings fallbackSettings(SlideShowSettings slideShowSettings, Throwable it) {
        Intrinsics.checkNotNullParameter(slideShowSettings, "$slideShowSettings");
        Intrinsics.checkNotNullParameter(it, "it");
        return slideShowSettings;
    }

    /**
     * Reads the cover file for fileName into tempPipVideoFile, then pipPosition from
     * observeSettingId, then pipRecord from observeSetupFlag, each read starting after the
     * previous one has emitted.
     */
    private final Single<SlideShowSettings> attachCoverSettings(String fileName, SlideShowSettings settings) {
        Single coverFileSingle = slideshowSettingsRepository.observeVideoFormFile(fileName);
        Function1 updater = new CoverSettingsUpdater(settings);
        Single step = coverFileSingle.map(value -> mapCoverFile(updater, value));
        final class SettingIdStep extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<SlideShowSettings, SingleSource<? extends SlideShowSettings>> {
            public SettingIdStep() {
                super(1);
            }

            private static final SlideShowSettings mapPipPosition(Function1 function, Object value) {
                return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings settings) {
                Intrinsics.checkNotNullParameter(settings, "settings");
                // Reads the value that DurationSettingsUpdater stores in pipPosition; it works on
                // the instance emitted by the cover map, the same object as the outer settings.
                Single pipPositionSingle = slideshowSettingsRepository.observeSettingId();
                Function1 pipPositionUpdater = new DurationSettingsUpdater(settings);
                return pipPositionSingle.map(value -> mapPipPosition(pipPositionUpdater, value));
            }
        }
        Function1 settingsIdStep = new SettingIdStep();
        Single step2 = step.flatMap(value -> flatMapPipPosition(settingsIdStep, value));
        final class SetupFlagStep extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<SlideShowSettings, SingleSource<? extends SlideShowSettings>> {
            public SetupFlagStep() {
                super(1);
            }

            private static final SlideShowSettings mapPipRecord(Function1 function, Object value) {
                return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings settings) {
                Intrinsics.checkNotNullParameter(settings, "settings");
                // Reads the Boolean that ToggleSettingsUpdater stores in pipRecord on the same
                // shared instance.
                Single pipRecordSingle = slideshowSettingsRepository.observeSetupFlag();
                Function1 pipRecordUpdater = new ToggleSettingsUpdater(settings);
                return pipRecordSingle.map(value -> mapPipRecord(pipRecordUpdater, value));
            }
        }
        Function1 setupFlagStep = new SetupFlagStep();
        // The final flatMap emits the settings with cover file, pipPosition and pipRecord filled;
        // an error from any of the three reads passes through unchanged.
        Single setupFlagObserver = step2.flatMap(value -> flatMapPipRecord(setupFlagStep, value));
        Intrinsics.checkNotNullExpressionValue(setupFlagObserver, "flatMap(...)");
        return setupFlagObserver;
    }

    /**
     * Used by the second cover flatMap; same bridge as flatMapMusicSettings.
     */
    public static final SingleSource flatMapPipPosition(Function1 function, Object value) {
        return (SingleSource) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    public static final SingleSource flatMapPipRecord(Function1 function, Object value) {
        return (SingleSource) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    public static final SlideShowSettings mapCoverFile(Function1 function, Object value) {
        return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    /**
     * Copies the stored Long from observeStoredValue into slideDuration through DurationUpdater.
     */
    private final Single<SlideShowSettings> attachDuration(SlideShowSettings settings) {
        Single single = slideshowSettingsRepository.observeStoredValue();
        Function1 durationUpdater = new DurationUpdater(settings);
        Single mapDuration = single.map(value -> mapDuration(durationUpdater, value));
        Intrinsics.checkNotNullExpressionValue(mapDuration, "map(...)");
        return mapDuration;
    }

    public static final SlideShowSettings mapDuration(Function1 function, Object value) {
        return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    /**
     * Reads the item for fileName and stores it as tempVoiceOverFile through SettingsFileUpdater.
     */
    private final Single<SlideShowSettings> attachSettingsFile(String fileName, SlideShowSettings settings) {
        Single single = slideshowSettingsRepository.observeVideoFormItem(fileName);
        Function1 settingsFileUpdater = new SettingsFileUpdater(settings);
        Single mapFileObserver = single.map(value -> mapSettingsFile(settingsFileUpdater, value));
        Intrinsics.checkNotNullExpressionValue(mapFileObserver, "map(...)");
        return mapFileObserver;
    }

    public static final SlideShowSettings mapSettingsFile(Function1 function, Object value) {
        return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    private static final SingleSource flatMapLoadMusic(Function1 function, Object value) {
        return (SingleSource) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    private static final SingleSource flatMapLoadCover(Function1 function, Object value) {
        return (SingleSource) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    public static final SingleSource flatMapLoadSettingsFile(Function1 function, Object value) {
        return (SingleSource) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    public static final SingleSource flatMapLoadDuration(Function1 function, Object value) {
        return (SingleSource) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    /**
     * Same as logMusicError but for the outer chain; the error still continues to the subscriber
     * after logging.
     */
    public static final void logSettingsError(Function1 function, Object error) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(error);
    }

    /**
     * The request is an optional file name; the result is the assembled settings or the first
     * non-music error.
     */
    @Override
    @NotNull
    public Single<SlideShowSettings> buildUseCaseObservable(@Nullable final String fileName) {
        // The instance is created once per call to this method, so subscribing twice to the
        // returned Single fills in the same object again.
        Single single = Single.just(new SlideShowSettings(false, 0, 0L, null, 0, null, null, 127, null));
        final class LoadMusicStep extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<SlideShowSettings, SingleSource<? extends SlideShowSettings>> {
            public LoadMusicStep() {
                super(1);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Errors inside the music Single are recovered in attachMusicSettings, so failures
                // of the music reads do not end the chain.
                return attachMusicSettings(it);
            }
        }
        Function1 step = new LoadMusicStep();
        Single step2 = single.flatMap(value -> flatMapLoadMusic(step, value));

        final class LoadCoverStep extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<SlideShowSettings, SingleSource<? extends SlideShowSettings>> {
            public LoadCoverStep() {
                super(1);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A null file name is replaced by an empty string before the cover and
                // settings-file lookups.
                return attachCoverSettings(fileName == null ? "" : fileName, it);
            }
        }
        Function1 loadCoverStep = new LoadCoverStep();
        Single loadCoverStepObserver = step2.flatMap(value -> flatMapLoadCover(loadCoverStep, value));

        final class AddMusicStep extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<SlideShowSettings, SingleSource<? extends SlideShowSettings>> {
            public AddMusicStep() {
                super(1);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // This step calls attachSettingsFile, which sets tempVoiceOverFile; the same
                // null-to-empty rule applies.
                return attachSettingsFile(fileName == null ? "" : fileName, it);
            }
        }
        Function1 addMusicStep = new AddMusicStep();
        Single addMusicStepObserver = loadCoverStepObserver.flatMap(value -> flatMapLoadSettingsFile(addMusicStep, value));

        final class LoadDurationStep extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<SlideShowSettings, SingleSource<? extends SlideShowSettings>> {
            public LoadDurationStep() {
                super(1);
            }

            @Override
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Duration is read last, after every file lookup has emitted.
                return attachDuration(it);
            }
        }
        Function1 loadDurationStep = new LoadDurationStep();
        Single loadDurationStepObserver = addMusicStepObserver.flatMap(value -> flatMapLoadDuration(loadDurationStep, value));

        Function1 logSettingsErrorHandler = LogSettingsErrorHandler.INSTANCE;
        // Logs any error from the cover, settings file or duration steps (music errors are already
        // recovered) without replacing it, so the subscriber still receives the failure.
        Single logSettingsErrorHandlerObserver = loadDurationStepObserver.doOnError(value -> logSettingsError(logSettingsErrorHandler, value));

        Intrinsics.checkNotNullExpressionValue(logSettingsErrorHandlerObserver, "doOnError(...)");
        return logSettingsErrorHandlerObserver;
    }
}
