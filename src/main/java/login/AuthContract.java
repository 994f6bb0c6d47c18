package login;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Contract of the dealer login screen: the view hands over the typed credentials and shows the
 * progress and error states, the presenter runs the login.
 */
public interface AuthContract {

    interface VideoMakerView {
        String getLogin();

        String getPassword();

        void showProgress();

        void showLoginForm();

        void showLoginError();

        void showPasswordError();

        void clearPassword();

        FragmentManager getSupportFragmentManager();

        Activity getActivity();
    }

    interface VideoMakerContract {
        void login();
    }
}
