/*
 * Holds the video maker wizard's buttons and forwards each click to a StoragePermissionPresenter.
 * The presenter calls back through showNextStep and showDoneButton to reveal the next and done
 * buttons. Lifecycle is mirrored: onStart calls presenter.onStart and onStop calls
 * presenter.onFinish. Permission results are passed through unchanged.
 */
package com.melrerix.videosuite.ui.videomaker.view.fragment;

import app.contracts.StoragePermissionPresenter;
import app.contracts.WizardContracts;

import base.BaseFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrerix.videosuite.R;

/**
 * Fragment with the control buttons of the video maker.
 */
public class VideoMakerVideoControlsFragment extends BaseFragment implements WizardContracts.WizardHost {

    @BindView(R.id.btn_done)
    Button mBtnDone;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    public WizardContracts.StepCallbacks presenter;
    public Unbinder unbinder;

    /**
     * Unlike the other fragments here, no arguments Bundle is set.
     */
    public static VideoMakerVideoControlsFragment newInstance() {
        return new VideoMakerVideoControlsFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131493011;
    }

    @Override
    public void initPresenter() {
        // The presenter is given this host so it can reach getFragment and the button setters.
        presenter = new StoragePermissionPresenter(this);
    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showNextStep() {
        // Checked because the presenter may call this while no views are bound.
        if (mBtnNext != null) {
            mBtnNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDoneButton() {
        if (mBtnDone != null) {
            mBtnDone.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_add_clip)
    public void onAddClip(Button v) {
        // Adding a clip is reported as a step change, not as a separate action.
        presenter.onStepChanged();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancel(Button v) {
        presenter.onCancel();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.btn_done)
    public void onDone(Button v) {
        // The done button asks the presenter to skip the remaining steps.
        presenter.onSkip();
    }

    @OnClick(R.id.btn_next)
    public void onNext(Button v) {
        presenter.onNext();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Every request code is forwarded, so filtering is left to the presenter.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is finished before the base fragment stops.
        presenter.onFinish();
        super.onStop();
    }
}
