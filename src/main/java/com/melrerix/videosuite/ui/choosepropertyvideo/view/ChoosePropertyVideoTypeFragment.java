/*
 * First step of the flow, where the user picks between a real video and a slideshow. It has no
 * presenter. Each button posts an event with argument 0 over the default EventBus.
 * ChoosePropertyVideoActivity answers a RealVideoChosenEvent by moving to the real-video step and
 * a SlideShowChosenEvent by showing a "not available" toast.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import events.RealVideoChosenEvent;
import events.SlideShowChosenEvent;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.melrerix.videosuite.R;

import base.BaseFragment;

public class ChoosePropertyVideoTypeFragment extends BaseFragment {

    public Unbinder unbinder;


    public static ChoosePropertyVideoTypeFragment newInstance() {
        // The arguments Bundle is empty; it is set only so getArguments returns non-null.
        Bundle args = new Bundle();

        ChoosePropertyVideoTypeFragment fragment = new ChoosePropertyVideoTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_property_video_type;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        // The unbinder is kept so that onDestroy can release the two click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btnSendRealVideo)
    public void onClickSendRealVideo(View view) {
        EventBus.getDefault().post(new RealVideoChosenEvent(0));
    }

    @OnClick(R.id.btnSendSlideShow)
    public void onClickSendSlideShow(View view) {
        EventBus.getDefault().post(new SlideShowChosenEvent(0));
    }

    @Override
    public void onDestroy() {
        // The null check skips unbinding when initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }
}
