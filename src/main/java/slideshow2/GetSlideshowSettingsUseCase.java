package slideshow2;

import app.agent.SlideShowSettings;
import app.functions.FunctionWrapper;
import app.model2.Account;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.videoform5.VideoFormDataSource;

import ka.K_2;
import ka.Q_2;

import sb.l_2;

import tb.L_2;
import tb.N_2;

import usecase.SingleUseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds slideshow settings with lookups that run one after another on a single SlideShowSettings
 * instance. Each step writes its fields and passes the same object on.
 */
public final class GetSlideshowSettingsUseCase extends SingleUseCase<SlideShowSettings, String> {
    @NotNull
    public final VideoFormDataSource slideshowSettingsRepository;

    public GetSlideshowSettingsUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormDataSource slideshowSettingsRepository) {
        L_2.p(threadExecutor, "threadExecutor");
        L_2.p(postExecutionThread, "postExecutionThread");
        L_2.p(slideshowSettingsRepository, "slideshowSettingsRepository");
        super(threadExecutor, postExecutionThread);
        this.slideshowSettingsRepository = slideshowSettingsRepository;
    }

    /**
     * Adds the background music file and volume; on failure the settings are returned unchanged.
     */
    private final K_2<SlideShowSettings> attachMusicSettings(SlideShowSettings settings) {
        // The file lookup needs the music id, so the two music lookups are nested rather than
        // independent.
        K_2 musicSettingsSingle = slideshowSettingsRepository.observeMusicSettings();
        final class MusicSettingsStep extends N_2<Q_2<? extends SlideShowSettings>> implements l_2<Account, Q_2<? extends SlideShowSettings>> {
            public MusicSettingsStep() {
                super(1);
            }

            public static final SlideShowSettings mapMusicFile(l_2 function, Object value) {
                return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
            }

            @Override
            public final Q_2<? extends SlideShowSettings> invoke(@NotNull Account musicSettings) {
                L_2.p(musicSettings, "musicSettings");
                K_2 musicFileSingle = slideshowSettingsRepository.observeMusicFile(musicSettings.getMusicId());
                l_2 updater = new MusicSettingsUpdater(settings, musicSettings);
                return musicFileSingle.s0(value -> mapMusicFile(updater, value));
            }
        }
        l_2 step = new MusicSettingsStep();
        K_2 step2 = musicSettingsSingle.a0(value -> flatMapMusicSettings(step, value));
        l_2 logMusicErrorHandler = LogMusicErrorHandler.INSTANCE;
        // Errors from either music lookup are logged and then replaced by settings, so a music
        // failure never fails the whole build. No other step has this fallback.
        K_2 fallbackSettings = step2.R(value -> logMusicError(logMusicErrorHandler, value)).K0(error -> fallbackSettings(settings, (Throwable) error));
        L_2.o(fallbackSettings, "onErrorReturn(...)");
        return fallbackSettings;
    }

    public static final Q_2 flatMapMusicSettings(l_2 function, Object value) {
        return (Q_2) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    public static final void logMusicError(l_2 function, Object error) {
        L_2.p(function, "$tmp0");
        function.invoke(error);
    }

    /**
     * The error is ignored here because it was already logged. Music is the first step, so the
     * fallback yields the default settings built in buildUseCaseObservable.
     */
    public static final SlideShowSettings fallbackSettings(SlideShowSettings slideShowSettings, Throwable it) {
        L_2.p(slideShowSettings, "$slideShowSettings");
        L_2.p(it, "it");
        return slideShowSettings;
    }

    /**
     * Three lookups run in order: the video form file becomes tempPipVideoFile, then the pip
     * position, then the pip record flag. There is no fallback, so any failed lookup fails the
     * whole build.
     */
    private final K_2<SlideShowSettings> attachCoverSettings(String fileName, SlideShowSettings settings) {
        K_2 coverFileSingle = slideshowSettingsRepository.observeVideoFormFile(fileName);
        l_2 updater = new CoverSettingsUpdater(settings);
        K_2 step = coverFileSingle.s0(value -> mapCoverFile(updater, value));
        final class SettingIdStep extends N_2<Q_2<? extends SlideShowSettings>> implements l_2<SlideShowSettings, Q_2<? extends SlideShowSettings>> {
            public SettingIdStep() {
                super(1);
            }

            private static final SlideShowSettings mapPipPosition(l_2 function, Object value) {
                return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
            }

            @Override
            public final Q_2<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings settings) {
                L_2.p(settings, "settings");
                K_2 pipPositionSingle = slideshowSettingsRepository.observePipPosition();
                // DurationSettingsUpdater writes pipPosition.
                l_2 pipPositionUpdater = new DurationSettingsUpdater(settings);
                return pipPositionSingle.s0(value -> mapPipPosition(pipPositionUpdater, value));
            }
        }
        l_2 settingsIdStep = new SettingIdStep();
        K_2 step2 = step.a0(value -> flatMapPipPosition(settingsIdStep, value));
        final class SetupFlagStep extends N_2<Q_2<? extends SlideShowSettings>> implements l_2<SlideShowSettings, Q_2<? extends SlideShowSettings>> {
            public SetupFlagStep() {
                super(1);
            }

            private static final SlideShowSettings mapPipRecord(l_2 function, Object value) {
                return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
            }

            @Override
            public final Q_2<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings settings) {
                L_2.p(settings, "settings");
                K_2 pipRecordSingle = slideshowSettingsRepository.observePipRecord();
                l_2 pipRecordUpdater = new ToggleSettingsUpdater(settings);
                return pipRecordSingle.s0(value -> mapPipRecord(pipRecordUpdater, value));
            }
        }
        l_2 setupFlagStep = new SetupFlagStep();
        K_2 setupFlagObserver = step2.a0(value -> flatMapPipRecord(setupFlagStep, value));
        L_2.o(setupFlagObserver, "flatMap(...)");
        return setupFlagObserver;
    }

    public static final Q_2 flatMapPipPosition(l_2 function, Object value) {
        return (Q_2) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    public static final Q_2 flatMapPipRecord(l_2 function, Object value) {
        return (Q_2) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    public static final SlideShowSettings mapCoverFile(l_2 function, Object value) {
        return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    /**
     * The stored long becomes slideDuration. This is the last lookup before errors are logged.
     */
    private final K_2<SlideShowSettings> attachDuration(SlideShowSettings settings) {
        K_2 single = slideshowSettingsRepository.observeStoredValue();
        l_2 durationUpdater = new DurationUpdater(settings);
        K_2 mapDuration = single.s0(value -> mapDuration(durationUpdater, value));
        L_2.o(mapDuration, "map(...)");
        return mapDuration;
    }

    public static final SlideShowSettings mapDuration(l_2 function, Object value) {
        return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    /**
     * The video form item for fileName becomes tempVoiceOverFile.
     */
    private final K_2<SlideShowSettings> attachSettingsFile(String fileName, SlideShowSettings settings) {
        K_2 single = slideshowSettingsRepository.observeVideoFormItem(fileName);
        l_2 settingsFileUpdater = new SettingsFileUpdater(settings);
        K_2 mapFileObserver = single.s0(value -> mapSettingsFile(settingsFileUpdater, value));
        L_2.o(mapFileObserver, "map(...)");
        return mapFileObserver;
    }

    public static final SlideShowSettings mapSettingsFile(l_2 function, Object value) {
        return (SlideShowSettings) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    private static final Q_2 flatMapLoadMusic(l_2 function, Object value) {
        return (Q_2) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    private static final Q_2 flatMapLoadCover(l_2 function, Object value) {
        return (Q_2) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    public static final Q_2 flatMapLoadSettingsFile(l_2 function, Object value) {
        return (Q_2) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    public static final Q_2 flatMapLoadDuration(l_2 function, Object value) {
        return (Q_2) FunctionWrapper.checkedInvoke(function, "$tmp0", value, "p0", value);
    }

    public static final void logSettingsError(l_2 function, Object error) {
        L_2.p(function, "$tmp0");
        function.invoke(error);
    }

    @Override
    @NotNull
    public K_2<SlideShowSettings> buildUseCaseObservable(@Nullable final String fileName) {
        // A new settings object is created per build. Every later step mutates and returns this
        // same instance, so the steps must stay sequential.
        K_2 single = K_2.q0(new SlideShowSettings(false, 0, 0L, null, 0, null, null, 127, null));
        final class LoadMusicStep extends N_2<Q_2<? extends SlideShowSettings>> implements l_2<SlideShowSettings, Q_2<? extends SlideShowSettings>> {
            public LoadMusicStep() {
                super(1);
            }

            @Override
            public final Q_2<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                L_2.p(it, "it");
                return attachMusicSettings(it);
            }
        }
        l_2 step = new LoadMusicStep();
        // The order is music, then cover and pip values, then the voice-over file, then slide
        // duration. Each step starts only from the previous step's result.
        K_2 step2 = single.a0(value -> flatMapLoadMusic(step, value));

        final class LoadCoverStep extends N_2<Q_2<? extends SlideShowSettings>> implements l_2<SlideShowSettings, Q_2<? extends SlideShowSettings>> {
            public LoadCoverStep() {
                super(1);
            }

            @Override
            public final Q_2<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                L_2.p(it, "it");
                // A null fileName becomes an empty string so the repository never receives null.
                // The settings-file step does the same.
                return attachCoverSettings(fileName == null ? "" : fileName, it);
            }
        }
        l_2 loadCoverStep = new LoadCoverStep();
        K_2 loadCoverStepObserver = step2.a0(value -> flatMapLoadCover(loadCoverStep, value));

        final class AddMusicStep extends N_2<Q_2<? extends SlideShowSettings>> implements l_2<SlideShowSettings, Q_2<? extends SlideShowSettings>> {
            public AddMusicStep() {
                super(1);
            }

            @Override
            public final Q_2<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                L_2.p(it, "it");
                return attachSettingsFile(fileName == null ? "" : fileName, it);
            }
        }
        l_2 addMusicStep = new AddMusicStep();
        K_2 addMusicStepObserver = loadCoverStepObserver.a0(value -> flatMapLoadSettingsFile(addMusicStep, value));

        final class LoadDurationStep extends N_2<Q_2<? extends SlideShowSettings>> implements l_2<SlideShowSettings, Q_2<? extends SlideShowSettings>> {
            public LoadDurationStep() {
                super(1);
            }

            @Override
            public final Q_2<? extends SlideShowSettings> invoke(@NotNull SlideShowSettings it) {
                L_2.p(it, "it");
                return attachDuration(it);
            }
        }
        l_2 loadDurationStep = new LoadDurationStep();
        K_2 loadDurationStepObserver = addMusicStepObserver.a0(value -> flatMapLoadDuration(loadDurationStep, value));

        l_2 logSettingsErrorHandler = LogSettingsErrorHandler.INSTANCE;
        // Logs any error that reaches this point. Unlike the music step's fallback, the error is
        // not replaced here.
        K_2 logSettingsErrorHandlerObserver = loadDurationStepObserver.R(value -> logSettingsError(logSettingsErrorHandler, value));

        L_2.o(logSettingsErrorHandlerObserver, "doOnError(...)");
        return logSettingsErrorHandlerObserver;
    }
}
