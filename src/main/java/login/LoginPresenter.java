package login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.access.AccessChecker;
import app.access.AccessCheckerImpl;
import app.dealer.facade.AuthFacade;
import app.dealer.facade.AuthWrapper;

import com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity;
import com.melrerix.videosuite.ui.guide.view.GuideActivity;

/**
 * Dealer login: checks that both fields are filled, authorizes the dealer through AuthWrapper and,
 * on success, opens the next screen the way the splash screen chooses it.
 */
public class LoginPresenter implements AuthContract.VideoMakerContract {

    public final AuthContract.VideoMakerView view;

    public LoginPresenter(AuthContract.VideoMakerView view) {
        this.view = view;
    }

    @Override
    public void login() {
        String login = view.getLogin();
        String password = view.getPassword();
        if (TextUtils.isEmpty(login)) {
            view.showLoginError();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showPasswordError();
            return;
        }
        view.showProgress();
        final Activity activity = view.getActivity();
        AuthFacade auth = new AuthWrapper(activity.getApplicationContext());
        auth.authorize(login, password, new AuthFacade.FacadeCallback() {
            @Override
            public void onSuccess() {
                openNextScreen(activity);
            }

            @Override
            public void onFail(String errMessage) {
                view.showLoginForm();
                view.clearPassword();
                if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setMessage(errMessage)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            }
        });
    }

    /**
     * Same choice as the splash screen makes for a signed-in dealer: ChooseVideoActivity when both
     * checks are false, GuideActivity otherwise.
     */
    private static void openNextScreen(Activity activity) {
        AccessChecker checker = new AccessCheckerImpl(activity.getApplicationContext());
        boolean toChooseVideo = !checker.isAvailable() && !checker.isConnected();
        activity.startActivity(new Intent(activity, toChooseVideo ? ChooseVideoActivity.class : GuideActivity.class));
        activity.finish();
    }
}
