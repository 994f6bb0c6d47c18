package settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.agent.Property;
import app.errors.ErrorMessageProvider;
import app.propertydescription.PropertyDescriptionPresenter;
import app.video.maker.VideoFormRepository;
import app.videoform2.ApplyPropertyInfo;

import base.BaseViewModel;

import event.Event;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import navigation.Navigation;
import navigation.Screen;

import app.bus.MessageBus;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

/**
 * View model of the property description form (PropertyDescriptionScopeDefinition): holds the property the
 * form binds two-way (description, seo), loaded through the presenter when the screen is created, and the
 * video maker screen the form leads to. When that maker reports success the property is saved and the
 * wizard goes on; failures become error-dialog events.
 */
public final class SettingsViewModel extends BaseViewModel implements LifecycleObserver {
    @NotNull
    private final ErrorMessageProvider errorMessageProvider;
    @NotNull
    private final PropertyDescriptionPresenter presenter;
    /** The edited property; the form writes its fields into the held value. */
    @NotNull
    public final MutableLiveData<Property> property = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<Event<Navigation>> navigationEvent = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<Event<Pair<String, String>>> errorMessage = new MutableLiveData<>();
    @Nullable
    private Screen selectedScreen;
    private Disposable nextEvents;

    public SettingsViewModel(@NotNull ErrorMessageProvider errorMessageProvider, @NotNull PropertyDescriptionPresenter presenter) {
        Intrinsics.checkNotNullParameter(errorMessageProvider, "errorMessageProvider");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.errorMessageProvider = errorMessageProvider;
        this.presenter = presenter;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void loadProperty() {
        getDisposables().add(presenter.getProperty().subscribe(property::setValue, this::showError));
    }

    /** The video maker screen (real video or slide show) this form belongs to. */
    public final void selectScreen(@NotNull Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        selectedScreen = screen;
    }

    /** The host's Next (GO_NEXT on the bus) while the form is shown opens the selected maker for its result. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void observeNext() {
        nextEvents = MessageBus.getInstance().observe()
                .filter(message -> message instanceof Navigation && ((Navigation) message).getDestination() == Screen.GO_NEXT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> openMaker());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void disposeNext() {
        if (nextEvents != null) {
            nextEvents.dispose();
        }
    }

    /** The typed description is saved first: the maker's Done puts the saved property on the form. */
    private void openMaker() {
        Property current = property.getValue();
        if (selectedScreen == null || current == null) {
            return;
        }
        Navigation maker = new Navigation(selectedScreen);
        maker.requestCode = selectedScreen == Screen.SCREEN_REAL_VIDEO_MAKER ? 1006 : 1035;
        getDisposables().add(presenter.saveProperty(current).subscribe(
                () -> navigationEvent.setValue(new Event<>(maker)), this::showError));
    }

    public final void onRealVideoResult(boolean success) {
        onMakerResult(success);
    }

    public final void onSlideShowResult(boolean success) {
        onMakerResult(success);
    }

    private void onMakerResult(boolean success) {
        Property current = property.getValue();
        if (!success || current == null) {
            return;
        }
        // The real-video draft is given the saved property, as the slide-show maker's Done gives its draft.
        VideoFormRepository forms = KoinJavaComponent.get(VideoFormRepository.class);
        Completable draft = selectedScreen != Screen.SCREEN_REAL_VIDEO_MAKER ? Completable.complete() : forms.loadDraftForm(1)
                .map(new ApplyPropertyInfo(current)::invoke).flatMap(forms::update).ignoreElement().subscribeOn(Schedulers.io());
        getDisposables().add(presenter.saveProperty(current).andThen(draft).observeOn(AndroidSchedulers.mainThread()).subscribe(
                () -> navigationEvent.setValue(new Event<>(new Navigation(Screen.SCREEN_PROPERTY_CUSTOMER_INFO))), this::showError));
    }

    private void showError(Throwable e) {
        errorMessage.setValue(new Event<>(errorMessageProvider.toErrorPair(e)));
    }

    @NotNull
    public final LiveData<Event<Navigation>> getNavigationEvent() {
        return navigationEvent;
    }

    /** Title and message of an error dialog. */
    @NotNull
    public final LiveData<Event<Pair<String, String>>> getErrorMessage() {
        return errorMessage;
    }
}
