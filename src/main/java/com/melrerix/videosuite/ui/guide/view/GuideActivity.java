/*
 * Runs a three-step onboarding guide inside one container, `step_container`, driven by a shared
 * Done button and Back button. Each Done press looks at the fragment currently shown and acts on
 * it. For the welcome and contact-info steps, Done asks the step to validate, saves it only if
 * valid, and then shows the next step; otherwise it shows the validation message as a toast. On
 * the seller-details step, Done posts a `LogoutEvent`, which this same activity receives while
 * started. It then shows a confirmation dialog that submits the session and hands over to
 * `ChooseVideoActivity`.
 */
package com.melrerix.videosuite.ui.guide.view;

import app.videomaker.VideoMakerContract;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity;
import com.melrerix.videosuite.ui.sellercontact.view.SellerDetailsFragment;

import app.base2.BaseActivity;
import app.guide.GuideScreenInteractor;
import app.navigation.FragmentNavigator;
import app.validation.Validator;
import app.videomaker.VideoMakerPresenter;
import app.preferences.AppPreferences;
import app.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view for `VideoMakerPresenter`; `getActivity` and `getHostFragmentManager` expose
 * this activity and its support fragment manager to it.
 */
public class GuideActivity extends BaseActivity
        implements VideoMakerContract.VideoMakerView {

    @BindView(R.id.btn_done)
    Button mBtnDone;

    @BindView(R.id.btn_back)
    Button mBtnBack;

    /**
     * Created in `initViews`, attached in `onStart` and detached in `onStop`, so `onStart` depends
     * on `initViews` having already run.
     */
    public VideoMakerPresenter presenter;

    /**
     * Assigned in `initContent` and read by `logoutAndOpenChooser`.
     */
    public GuideScreenInteractor session;

    static {
        // Runs once when the class loads and sets a process-wide AppCompat flag, so vector
        // drawables from resources can be used by every activity afterwards, not only this one.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public GuideActivity() {
        super(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_step;
    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void initViews() {
        presenter = new VideoMakerPresenter(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initContent(View view) {
        // Binding has to come before `showWelcomeStep`, because that method sets the visibility of
        // `mBtnBack`.
        ButterKnife.bind(this);

        showWelcomeStep();

        AppPreferences.getInstance(this).setPipEnabled(true);

        session = GuideScreenInteractor.getInstance(App.getContext());
    }

    @OnClick(R.id.btn_done)
    public void onNext(Button button) {
        // The action depends on which step fragment sits in the container right now, not on any
        // counter kept here.
        final Fragment step = getSupportFragmentManager().findFragmentById(R.id.step_container);

        // First step: after a valid save, `showWelcomeWithBack` swaps in the contact-info step and
        // reveals Back.
        if (step instanceof GuideWelcomeFragment) {
            mBtnDone.setVisibility(View.VISIBLE);
            final GuideStep welcomeStep = (GuideStep) step;
            final Validator.ValidationResult validationResult = welcomeStep.validate();
            if (validationResult.isValid()) {
                welcomeStep.saveStep();
                showWelcomeWithBack();
            } else {
                Toast.makeText(this, validationResult.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (step instanceof GuideContactInfoFragment) {
            mBtnDone.setVisibility(View.VISIBLE);
            final GuideStep contactStep = (GuideStep) step;
            final Validator.ValidationResult validationResult = contactStep.validate();

            if (validationResult.isValid()) {
                contactStep.saveStep();
                showContactStep();
            } else {
                Toast.makeText(this, validationResult.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            }

        } else if (step instanceof SellerDetailsFragment) {
            // Last step: posting the event does not navigate directly; `onEvent` below receives
            // it, because this activity is registered on the default bus while started.
            mBtnBack.setVisibility(View.VISIBLE);
            mBtnDone.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new LogoutEvent(0));
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack(Button button) {
        // Calls the superclass directly, because this class's `onBackPressed` forwards here and
        // calling it would loop forever.
        super.onBackPressed();

        // Once back has been handled, the container shows the earlier step, and Back is hidden
        // again only when that step is the welcome one.
        Fragment step = getSupportFragmentManager().findFragmentById(R.id.step_container);
        if (step instanceof GuideWelcomeFragment) {
            mBtnBack.setVisibility(View.INVISIBLE);
        } else {
            mBtnBack.setVisibility(View.VISIBLE);
        }

        mBtnDone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same path as the on-screen Back button, so both
        // keep the button visibility in step.
        onBack(mBtnBack);
    }

    public final void showContactStep() {
        // Shows the seller-details fragment; the `1` is passed through to `FragmentNavigator` as
        // it stands.
        FragmentNavigator.showSellerDetails(getSupportFragmentManager(), R.id.step_container, 1);
    }

    public final void showWelcomeWithBack() {
        mBtnBack.setVisibility(View.VISIBLE);
        // Despite the name, this shows the contact-info step, the second of the three.
        FragmentNavigator.showGuideContactInfo(getSupportFragmentManager(), R.id.step_container);
    }

    public final void showWelcomeStep() {
        FragmentNavigator.showGuideWelcome(getSupportFragmentManager(), R.id.step_container);

        if (mBtnDone != null) {
            mBtnBack.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        // The dialog cannot be cancelled and has only a positive button, so the only way to leave
        // it is `logoutAndOpenChooser`.
        new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setTitle(getResources().getString(R.string.logout_dialog_title))
                .setMessage(getResources().getString(R.string.logout_dialog_message))
                .setPositiveButton(getResources().getString(R.string.btn_ok), (dialog, which) -> {
                    logoutAndOpenChooser();
                }).setCancelable(false).show();
    }

    public final void onLogoutConfirmed(DialogInterface dialog, int which) {
        logoutAndOpenChooser();
    }

    public final void logoutAndOpenChooser(){
        // Submits the gathered guide data first, then opens the chooser and finishes this
        // activity, so Back from the chooser does not return into the guide.
        session.submit();

        Intent intent = new Intent(GuideActivity.this, ChooseVideoActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        // Registration follows `attachView`, and `onStop` undoes both in reverse order, so events
        // and presenter calls reach this activity only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onStop();
    }

    @Override
    public int getFinishEnterAnim() {
        return android.R.anim.fade_in;
    }

    @Override
    public int getFinishExitAnim() {
        return R.anim.nothing;
    }

    /**
     * Contract each form step implements: `onNext` calls `validate` first and calls `saveStep`
     * only when the result is valid.
     */
    public interface GuideStep {
        void saveStep();

        Validator.ValidationResult validate();
    }
}
