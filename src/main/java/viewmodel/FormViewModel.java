package viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.agent.Property;
import app.errors.ErrorMessageProvider;
import app.propertydescription.PropertyDescriptionPresenter;

import base.BaseViewModel;

import event.Event;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import navigation.Navigation;
import navigation.Screen;

import app.bus.MessageBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * View model of the property info form (PropertyInfoScope): holds the property the form binds two-way
 * (loaded through the presenter when the screen is created) and the one-shot navigation and error events.
 */
public final class FormViewModel extends BaseViewModel implements LifecycleObserver {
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
    private Disposable nextEvents;

    public FormViewModel(@NotNull ErrorMessageProvider errorMessageProvider, @NotNull PropertyDescriptionPresenter presenter) {
        Intrinsics.checkNotNullParameter(errorMessageProvider, "errorMessageProvider");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.errorMessageProvider = errorMessageProvider;
        this.presenter = presenter;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void loadProperty() {
        getDisposables().add(presenter.getProperty().subscribe(
                property::setValue,
                e -> errorMessage.setValue(new Event<>(errorMessageProvider.toErrorPair(e)))));
    }

    /** The host's Next (GO_NEXT on the bus) while the form is shown: the edited property is saved, then the description step. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void observeNext() {
        nextEvents = MessageBus.getInstance().observe()
                .filter(message -> message instanceof Navigation && ((Navigation) message).getDestination() == Screen.GO_NEXT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> saveProperty());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void disposeNext() {
        if (nextEvents != null) {
            nextEvents.dispose();
        }
    }

    private void saveProperty() {
        Property current = property.getValue();
        if (current == null) {
            return;
        }
        getDisposables().add(presenter.saveProperty(current).subscribe(
                () -> navigationEvent.setValue(new Event<>(new Navigation(Screen.SCREEN_PROPERTY_DESCRIPTION))),
                e -> errorMessage.setValue(new Event<>(errorMessageProvider.toErrorPair(e)))));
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
