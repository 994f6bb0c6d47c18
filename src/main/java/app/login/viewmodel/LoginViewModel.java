package app.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.errors.ErrorMessageProvider;
import app.login2.LoginRepository;

import base.BaseViewModel;

import event.Event;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import navigation.Navigation;
import navigation.Screen;

import app.data.mapper.Result;

import org.jetbrains.annotations.NotNull;

/**
 * View model of the login screen (LoginScopeDefinition): exposes the one-shot navigation and error-dialog
 * events the login fragment observes; holds the ErrorMessageProvider and LoginRepository it is built with.
 */
public final class LoginViewModel extends BaseViewModel {
    @NotNull
    private final ErrorMessageProvider errorMessageProvider;
    @NotNull
    private final LoginRepository loginRepository;
    @NotNull
    private final MutableLiveData<Event<Navigation>> navigationEvent = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<Event<Pair<String, String>>> dialogEvent = new MutableLiveData<>();

    public LoginViewModel(@NotNull ErrorMessageProvider errorMessageProvider, @NotNull LoginRepository loginRepository) {
        Intrinsics.checkNotNullParameter(errorMessageProvider, "errorMessageProvider");
        Intrinsics.checkNotNullParameter(loginRepository, "loginRepository");
        this.errorMessageProvider = errorMessageProvider;
        this.loginRepository = loginRepository;
    }

    @NotNull
    public final LiveData<Event<Navigation>> getNavigationEvent() {
        return navigationEvent;
    }

    /**
     * Signs in with the typed email and password (LoginRepository: login.php, then the user and token are saved).
     * Success finishes the login screen; a failure shows the error dialog the ErrorMessageProvider words.
     */
    public final void login(@NotNull String email, @NotNull String password) {
        getDisposables().add(loginRepository.login(email, password).subscribe(result -> {
            if (result instanceof Result.Failure) {
                dialogEvent.setValue(new Event<>(errorMessageProvider.toErrorPair(((Result.Failure<?>) result).throwable)));
            } else {
                navigationEvent.setValue(new Event<>(new Navigation(Screen.FINISH_ACTIVITY)));
            }
        }));
    }

    /** Title and message of an error dialog. */
    @NotNull
    public final LiveData<Event<Pair<String, String>>> getDialogEvent() {
        return dialogEvent;
    }
}
