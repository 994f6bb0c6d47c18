/*
 * Screen offering two ways to get a property video: recording a new one or picking one from the
 * gallery. Each button delegates to a VideoPickerContract presenter, as do activity results and
 * permission results. The presenter is created in initPresenter, attached to this view in onStart
 * and detached in onStop. The ButterKnife bindings are released in onDestroy.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrerix.videosuite.R;

import app.customer.add.VideoPickerContract;
import app.customer.add.VideoPickerPresenter;

import base.BaseFragment;

@Deprecated
public class ChoosePropertyRealVideoFragment extends BaseFragment implements VideoPickerContract.View {

    public Unbinder unbinder;

    public VideoPickerContract.Presenter presenter;

    /**
     * The arguments Bundle is empty; it is set only so getArguments returns non-null.
     */
    public static ChoosePropertyRealVideoFragment newInstance() {
        Bundle args = new Bundle();

        ChoosePropertyRealVideoFragment fragment = new ChoosePropertyRealVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_property_real_video;
    }

    @Override
    public void initPresenter() {
        presenter = new VideoPickerPresenter();
    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        // The unbinder is kept so that onDestroy can release the click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnRecordNewVideo)
    public void onClickRecordNewVideo(View view) {
        presenter.openCamera();
    }

    @OnClick(R.id.btnSelectVideoFromGallery)
    public void onClickSelectVideoFromGallery(View view) {
        presenter.openGallery();
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where initViews never ran, so unbinder was never
        // assigned.
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        // The presenter receives the raw arrays and decides how to continue after the permission
        // answer.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is attached after super.onStart and detached before super.onStop. It is
        // therefore connected only while the fragment is started.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }
}
