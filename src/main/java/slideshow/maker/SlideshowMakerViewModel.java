package slideshow.maker;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.agent.Property;
import app.agent.PropertyPhoto;
import app.agent.SlideShowSettings;
import app.data.mapper.Result;
import app.errors.ErrorMessageProvider;
import event.Event;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import navigation.Navigation;
import navigation.Screen;
import slideshow3.SlideShowMaker;

/**
 * State and actions of the slide show editor screen (SlideShowMakerFragment, bound through
 * SlideShowEditorBinding). It loads the draft's photos, property and slide show settings, keeps the
 * player, voice-over and picture-in-picture recording state, and saves or discards the changes
 * through {@link SlideShowMaker}. Dialogs and screens are requested through navigationEventsData;
 * errors go out through errorEventsData and the progress dialog through errorStateData
 * (first = show, second = text).
 */
public final class SlideshowMakerViewModel extends ViewModel implements DefaultLifecycleObserver {
    /** Request code the fragment expects back from the video gallery. */
    public static final int REQUEST_CODE_SELECT_PIP_VIDEO = 1011;

    private final ErrorMessageProvider errorMessageProvider;
    private final SlideShowMaker slideShowMaker;
    private final CompositeDisposable disposables = new CompositeDisposable();

    // Player state, written back by the player views through two-way binding.
    public final MutableLiveData<Boolean> playing = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> position = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> duration = new MutableLiveData<>(0);
    /** Same data as playing, observed by the fragment for the play button. */
    public final MutableLiveData<Boolean> playbackState = playing;

    public final MutableLiveData<ArrayList<PropertyPhoto>> slides = new MutableLiveData<>();
    public final MutableLiveData<Property> property = new MutableLiveData<>();
    public final MutableLiveData<SlideShowSettings> slideshowStateData = new MutableLiveData<>();
    /** Same data as slideshowStateData, bound to the music player. */
    public final MutableLiveData<SlideShowSettings> config = slideshowStateData;

    public final MutableLiveData<Boolean> voiceOverRecording = new MutableLiveData<>(false);
    public final MutableLiveData<File> voiceOverFile = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pipEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> pipRecording = new MutableLiveData<>(false);
    public final MutableLiveData<File> pipVideoFile = new MutableLiveData<>();
    public final MutableLiveData<Integer> pipPosition = new MutableLiveData<>(0);
    /** True while the countdown before a new picture-in-picture recording runs. */
    public final MutableLiveData<Boolean> pipRedoPending = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> previewVisible = new MutableLiveData<>(true);

    public final MutableLiveData<Boolean> editingFlag = new MutableLiveData<>(false);
    public final MutableLiveData<Event<Navigation>> navigationEventsData = new MutableLiveData<>();
    public final MutableLiveData<Event<Pair<String, String>>> errorEventsData = new MutableLiveData<>();
    public final MutableLiveData<Event<Pair<Boolean, String>>> errorStateData = new MutableLiveData<>();

    /** False from the first change until the changes are saved or discarded; back is held meanwhile. */
    public boolean changesSaved = true;

    private final LiveData<Boolean> toolsVisible;
    private final LiveData<Boolean> navigationVisible;
    private final LiveData<Boolean> videoPipButtonVisible;
    private final LiveData<Boolean> playbackControlsVisible;
    private final LiveData<Boolean> musicEnabled;

    // Temp files the settings held when the screen opened; discarding deletes only newer ones.
    private File loadedPipVideoFile;
    private File loadedVoiceOverFile;
    private boolean loaded;

    public SlideshowMakerViewModel(@NonNull ErrorMessageProvider errorMessageProvider, @NonNull SlideShowMaker slideShowMaker) {
        this.errorMessageProvider = errorMessageProvider;
        this.slideShowMaker = slideShowMaker;

        MediatorLiveData<Boolean> tools = new MediatorLiveData<>();
        tools.addSource(editingFlag, editing -> tools.setValue(Boolean.TRUE.equals(editing)));
        toolsVisible = tools;

        MediatorLiveData<Boolean> nav = new MediatorLiveData<>();
        nav.addSource(editingFlag, editing -> nav.setValue(!Boolean.TRUE.equals(editing)));
        navigationVisible = nav;

        MediatorLiveData<Boolean> pipButton = new MediatorLiveData<>();
        pipButton.addSource(editingFlag, value -> pipButton.setValue(isTrue(editingFlag) && isTrue(pipEnabled)));
        pipButton.addSource(pipEnabled, value -> pipButton.setValue(isTrue(editingFlag) && isTrue(pipEnabled)));
        videoPipButtonVisible = pipButton;

        MediatorLiveData<Boolean> controls = new MediatorLiveData<>();
        controls.addSource(voiceOverRecording, value -> controls.setValue(!isTrue(voiceOverRecording) && !isTrue(pipRecording)));
        controls.addSource(pipRecording, value -> controls.setValue(!isTrue(voiceOverRecording) && !isTrue(pipRecording)));
        playbackControlsVisible = controls;

        MediatorLiveData<Boolean> music = new MediatorLiveData<>();
        music.addSource(slideshowStateData, settings -> music.setValue(settings != null && settings.musicFile != null));
        musicEnabled = music;
    }

    private static boolean isTrue(LiveData<Boolean> data) {
        return Boolean.TRUE.equals(data.getValue());
    }

    private static boolean isRecorded(File file) {
        return file != null && file.exists() && file.length() > 0;
    }

    // ---- visibility of the editor parts

    public LiveData<Boolean> getToolsVisible() {
        return toolsVisible;
    }

    public LiveData<Boolean> getVoiceOverButtonVisible() {
        return toolsVisible;
    }

    public LiveData<Boolean> getDurationButtonVisible() {
        return toolsVisible;
    }

    public LiveData<Boolean> getVideoPipButtonVisible() {
        return videoPipButtonVisible;
    }

    public LiveData<Boolean> getNavigationVisible() {
        return navigationVisible;
    }

    public LiveData<Boolean> getLocationVisible() {
        return navigationVisible;
    }

    public LiveData<Boolean> getDescriptionVisible() {
        return navigationVisible;
    }

    public LiveData<Boolean> getPlaybackControlsVisible() {
        return playbackControlsVisible;
    }

    public LiveData<Boolean> getPipPlayerVisible() {
        return pipEnabled;
    }

    public LiveData<Boolean> getMusicEnabled() {
        return musicEnabled;
    }

    // ---- lifecycle

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (!loaded) {
            loaded = true;
            load();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopAll();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    private void load() {
        run(slideShowMaker.getListSlideShowPhotos(), photos -> slides.setValue(new ArrayList<>(photos)));
        run(slideShowMaker.getDraftVideoForm(), property::setValue);
        run(slideShowMaker.getSlideshowSettings(), settings -> {
            loadedPipVideoFile = settings.tempPipVideoFile;
            loadedVoiceOverFile = settings.tempVoiceOverFile;
            pipEnabled.setValue(settings.pipRecord);
            pipPosition.setValue(settings.pipPosition);
            pipVideoFile.setValue(settings.tempPipVideoFile);
            voiceOverFile.setValue(settings.tempVoiceOverFile);
            slideshowStateData.setValue(settings);
        });
    }

    /**
     * Subscribes to a SlideShowMaker call: success goes to onSuccess on the main thread, a failure
     * to errorEventsData.
     */
    private <T> void run(Single<Result<T>> call, Consumer<T> onSuccess) {
        disposables.add(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result instanceof Result.Success) {
                        onSuccess.accept(((Result.Success<T>) result).data);
                    } else if (result instanceof Result.Failure) {
                        showError(((Result.Failure<T>) result).throwable);
                    }
                }, this::showError));
    }

    private void showError(Throwable throwable) {
        showProgress(false);
        errorEventsData.setValue(new Event<>(errorMessageProvider.toErrorPair(throwable)));
    }

    private void showProgress(boolean show) {
        errorStateData.setValue(new Event<>(new Pair<>(show, "")));
    }

    private void navigate(Screen screen) {
        navigationEventsData.setValue(new Event<>(new Navigation(screen)));
    }

    private void stopAll() {
        playing.setValue(false);
        voiceOverRecording.setValue(false);
        pipRecording.setValue(false);
        previewVisible.setValue(true);
    }

    // ---- actions

    public void toggleEditing() {
        stopAll();
        editingFlag.setValue(!isTrue(editingFlag));
    }

    public void setEditing() {
        editingFlag.setValue(true);
    }

    public void togglePIP() {
        pipEnabled.setValue(!isTrue(pipEnabled));
    }

    /**
     * Stops a running voice-over recording, asks before recording over an existing one, or starts
     * a new recording from the first slide.
     */
    public void toggleVoiceOver() {
        if (isTrue(voiceOverRecording)) {
            voiceOverRecording.setValue(false);
            playing.setValue(false);
        } else if (isRecorded(voiceOverFile.getValue())) {
            navigate(Screen.CONFIRMATION_REDO_VOICE_OVER);
        } else {
            setVoiceReady();
        }
    }

    /** Starts a (new) voice-over recording from the first slide. */
    public void setVoiceReady() {
        changesSaved = false;
        position.setValue(0);
        voiceOverRecording.setValue(true);
        playing.setValue(true);
    }

    /**
     * Stops a running picture-in-picture recording, asks before recording over an existing one, or
     * starts the countdown to a new recording.
     */
    public void toggleVideoPip() {
        if (isTrue(pipRecording)) {
            pipRecording.setValue(false);
            playing.setValue(false);
            previewVisible.setValue(true);
        } else if (isRecorded(pipVideoFile.getValue())) {
            navigate(Screen.CONFIRMATION_REDO_PIP_VIDEO);
        } else {
            setPipReady();
        }
    }

    /** Starts the countdown; the fragment calls resetEditing when it ends. */
    public void setPipReady() {
        stopAll();
        pipRedoPending.setValue(true);
    }

    /** Countdown over: records the picture-in-picture video from the first slide. */
    public void resetEditing() {
        pipRedoPending.setValue(false);
        changesSaved = false;
        position.setValue(0);
        previewVisible.setValue(false);
        pipRecording.setValue(true);
        playing.setValue(true);
    }

    public void selectPipVideo() {
        stopAll();
        navigate(Screen.CONFIRMATION_SELECT_PIP_VIDEO);
    }

    public void openVideoGallery() {
        Navigation navigation = new Navigation(Screen.SCREEN_VIDEO_GALLERY);
        navigation.requestCode = REQUEST_CODE_SELECT_PIP_VIDEO;
        navigationEventsData.setValue(new Event<>(navigation));
    }

    /**
     * Copies the picked video over the picture-in-picture temp file. A null path does nothing.
     */
    public void importFile(String path) {
        File current = pipVideoFile.getValue();
        if (path == null || current == null) {
            return;
        }
        showProgress(true);
        run(slideShowMaker.replacePipVideoFile(current, new File(path)), file -> {
            showProgress(false);
            changesSaved = false;
            pipVideoFile.setValue(file);
        });
    }

    public void showDurationDialog() {
        stopAll();
        navigate(Screen.DIALOG_CHANGE_SLIDE_DURATION);
    }

    /** Stores the new slide duration (ms) and shows it in the settings. */
    public void updateDuration(long slideDuration) {
        run(slideShowMaker.updateSlideshowDuration(slideDuration), holder -> {
            changesSaved = false;
            SlideShowSettings settings = slideshowStateData.getValue();
            if (settings != null) {
                settings.slideDuration = slideDuration;
                slideshowStateData.setValue(settings);
            }
        });
    }

    /** Back in the editor: asks before dropping unsaved changes, otherwise leaves the screen. */
    public void onBackPressed() {
        stopAll();
        if (!changesSaved) {
            navigate(Screen.CONFIRMATION_CANCEL_SLIDESHOW_MAKER_CHANGES);
        } else {
            navigate(Screen.GO_BACK);
        }
    }

    /**
     * Discards the changes (answer to the cancel dialog): the temp files recorded here are deleted
     * and the screen is left.
     */
    public void saveChanges() {
        File pip = pipVideoFile.getValue();
        File voice = voiceOverFile.getValue();
        File pipToDelete = pip != null && !pip.equals(loadedPipVideoFile) ? pip : null;
        File voiceToDelete = voice != null && !voice.equals(loadedVoiceOverFile) ? voice : null;
        if (pipToDelete == null && voiceToDelete == null) {
            changesSaved = true;
            navigate(Screen.GO_BACK);
            return;
        }
        run(slideShowMaker.deleteFiles(pipToDelete, voiceToDelete), holder -> {
            changesSaved = true;
            navigate(Screen.GO_BACK);
        });
    }

    /** Done: asks whether to keep the latest changes while editing, otherwise saves. */
    public void confirmDone() {
        stopAll();
        if (isTrue(editingFlag)) {
            navigate(Screen.CONFIRMATION_DONE_SLIDESHOW_MAKER_CHANGES);
        } else {
            finishWithChanges();
        }
    }

    /** Builds the slide show from the photos and the recorded files and closes the editor. */
    public void finishWithChanges() {
        stopAll();
        editingFlag.setValue(false);
        List<PropertyPhoto> photos = slides.getValue() != null ? slides.getValue() : new ArrayList<>();
        File pip = isRecorded(pipVideoFile.getValue()) ? pipVideoFile.getValue() : null;
        File voice = isRecorded(voiceOverFile.getValue()) ? voiceOverFile.getValue() : null;
        showProgress(true);
        run(slideShowMaker.createSlideShow(photos, pip, voice), holder -> {
            showProgress(false);
            changesSaved = true;
            Navigation navigation = new Navigation(Screen.FINISH_ACTIVITY);
            navigation.resultCode = Activity.RESULT_OK;
            navigationEventsData.setValue(new Event<>(navigation));
        });
    }
}
