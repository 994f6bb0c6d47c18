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

    /** Title and message of an error dialog. */
    @NotNull
    public final LiveData<Event<Pair<String, String>>> getDialogEvent() {
        return dialogEvent;
    }
}
