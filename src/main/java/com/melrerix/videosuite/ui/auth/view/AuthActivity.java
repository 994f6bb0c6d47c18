/*
 * Login screen that acts as the view half of an MVP contract. initViews creates a LoginPresenter
 * around this activity, initContent binds the views with ButterKnife, and the enter button calls
 * presenter.login(). The presenter reads credentials back through getLogin and getPassword. It
 * drives the form through showProgress, showLoginForm, the two error methods and clearPassword.
 * Every contract method checks its bound field for null first, so a call made while the views are
 * unbound returns an empty string or does nothing.
 */
package com.melrerix.videosuite.ui.auth.view;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.permission2.DimensionUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrerix.videosuite.R;

import login.AuthContract;
import login.LoginPresenter;

public class AuthActivity extends BaseActivity implements AuthContract.VideoMakerView {

    @BindView(R.id.btn_enter)
    Button mBtnLogin;

    @BindView(R.id.edt_login)
    EditText mEdtLogin;

    @BindView(R.id.edt_password)
    EditText mEditPassword;

    @BindView(R.id.progress_wait)
    ProgressBar mProgressWait;

    /**
     * Assigned in initViews. onLogin dereferences it without a check, so it must exist before the
     * button can be clicked.
     */
    public AuthContract.VideoMakerContract presenter;

    public AuthActivity() {
        super(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void initData() {
        DimensionUtils.applyTheme(this, 2131099714);
    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void initContent(View view) {
        // This binds against the activity's window, so the layout must already be set. The
        // @BindView fields stay null until this runs.
        ButterKnife.bind(this);
        // Keeps the soft keyboard closed when the screen opens, until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @OnClick(R.id.btn_enter)
    public void onLogin(Button button) {
        presenter.login();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //--------------------------------------------------------
    //
    // MVP Contract
    //
    //--------------------------------------------------------

    @Override
    public String getLogin() {
        // Returns an empty string rather than null when the field is unbound, so callers never
        // need a null check.
        return mEdtLogin != null ? mEdtLogin.getText().toString() : "";
    }

    @Override
    public String getPassword() {
        return mEditPassword != null ? mEditPassword.getText().toString() : "";
    }

    @Override
    public void showProgress() {
        // Locks both inputs and swaps the button for the spinner. INVISIBLE keeps the button's
        // space in the layout, so the form does not shift. showLoginForm undoes each of these four
        // changes.
        if (mEdtLogin != null) mEdtLogin.setEnabled(false);
        if (mEditPassword != null) mEditPassword.setEnabled(false);
        if (mBtnLogin != null) mBtnLogin.setVisibility(View.INVISIBLE);
        if (mProgressWait != null) mProgressWait.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginForm() {
        if (mEdtLogin != null) mEdtLogin.setEnabled(true);
        if (mEditPassword != null) mEditPassword.setEnabled(true);
        if (mProgressWait != null) mProgressWait.setVisibility(View.INVISIBLE);
        if (mBtnLogin != null) mBtnLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return super.getSupportFragmentManager();
    }

    @Override
    public int getFinishEnterAnim() {
        return android.R.anim.fade_in;
    }

    @Override
    public int getFinishExitAnim() {
        return R.anim.slide_out_to_right;
    }

    @Override
    public void showPasswordError() {
        if (mEditPassword == null) return;
        // setError attaches the message to the field, and requestFocus moves the cursor there so
        // the user can correct it at once.
        mEditPassword.setError(getResources().getString(R.string.text_error_wrong_password));
        mEditPassword.requestFocus();
    }

    @Override
    public void showLoginError() {
        if (mEdtLogin == null) return;
        mEdtLogin.setError(getResources().getString(R.string.text_error_wrong_login));
        mEdtLogin.requestFocus();
    }

    @Override
    public void clearPassword() {
        if (mEditPassword == null) return;
        // Clearing the field also refocuses it, so the user can type the password again straight
        // away.
        mEditPassword.setText("");
        mEditPassword.requestFocus();
    }

    @Override
    public Activity getActivity() {
        // Returns this instance, giving the presenter an Activity for context-dependent work.
        return this;
    }
}
