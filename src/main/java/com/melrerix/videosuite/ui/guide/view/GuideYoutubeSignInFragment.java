/*
 * Guide step offering a YouTube sign-in button, with the sign-in logic held by
 * `YoutubeSignInPresenter`. The presenter is created in `initPresenter`, and the fragment forwards
 * to it both permission results and activity results as well as the button tap. The view callbacks
 * the presenter uses to report back are left empty, so this step shows no sign-in feedback of its
 * own.
 */
package com.melrerix.videosuite.ui.guide.view;

import app.youtube.YoutubeSignInContract;
import app.youtube.YoutubeSignInPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrerix.videosuite.R;

import base.BaseFragment;

public class GuideYoutubeSignInFragment extends BaseFragment
        implements YoutubeSignInContract.YoutubeSignInView {

    public Unbinder unbinder;

    /**
     * Created in `initPresenter`; every forwarding method below expects it to be set.
     */
    public YoutubeSignInPresenter signInPresenter;

    public static GuideYoutubeSignInFragment newInstance() {
        return new GuideYoutubeSignInFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.step_guide_youtube_signin;
    }

    @Override
    public void initPresenter() {
        signInPresenter = new YoutubeSignInPresenter(this);
    }

    @Override
    public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Binding wires the sign-in click; this fragment has no bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        // Forwarded so the presenter can continue sign-in after a permission prompt this fragment
        // triggered.
        signInPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forwarded so the presenter can read the result of the account-picker or sign-in screen
        // it started through this fragment.
        signInPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showSignInMessage(boolean success, String message) {
        //do nothing
    }

    @Override
    public void showSignInStatus(boolean enable, String accountName) {
        //do nothing
    }

    @Override
    public void showSignInResult(boolean success, String errorMessage) {
        //do nothing
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @OnClick(R.id.btn_signin)
    public void onSignIn(Button button) {
        // The `true` argument is passed through to the presenter as it stands.
        signInPresenter.startSignIn(true);
    }
}
