/*
 * Hosts the video form screen. The base activity receives a layout, enter and exit animations and
 * setup hooks, initViews creates a ReminderPresenter bound to this view, and initContent asks it
 * for the start screen. While the activity is started it is registered on the default EventBus,
 * and each panel event type is routed to one presenter method. Other components therefore switch
 * the visible panel by posting events instead of calling the activity. provideFragmentManager and
 * getContainerId expose the support fragment manager and container id through the view contract.
 */
package com.melrerix.videosuite.ui.videoform.view;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import com.melrerix.videosuite.R;

import org.greenrobot.eventbus.Subscribe;

import events.PanelAlternateEvent;
import events.PanelDefaultEvent;
import events.PanelFiveEvent;
import events.PanelFourEvent;
import events.PanelOneEvent;
import events.PanelSixEvent;
import events.PanelThreeEvent;
import events.PanelTwoEvent;
import events.StartScreenEvent;

import presentation.VideoFormContract;
import app.presenter.ReminderPresenter;

public class VideoFormActivity extends BaseActivity implements
        VideoFormContract.View {

    static {
        // Runs once when the class loads, before any instance inflates a layout, turning on
        // AppCompat support for vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Null until initViews runs; initContent and every event handler call it without a check.
     */
    public VideoFormContract.Presenter presenter;

    public VideoFormActivity() {
        super(0);
    }


    //region === Override base methods ===

    @Override
    public int getLayoutId() {
        return R.layout.activity_reminder;
    }

    @Override
    public void initViews() {
        presenter = new ReminderPresenter(this);
    }

    @Override
    public void initData() {
        // The toolbar becomes the support action bar only when the layout contains it.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * This and the next three methods give the base activity the resource ids for the create and
     * finish transitions.
     */
    @Override
    public int getCreateEnterAnim() {
        return R.anim.scale_up;
    }

    @Override
    public int getCreateExitAnim() {
        return android.R.anim.fade_out;
    }

    @Override
    public int getFinishEnterAnim() {
        return android.R.anim.fade_in;
    }

    @Override
    public int getFinishExitAnim() {
        return R.anim.scale_center_to_bottom;
    }

    //endregion


    //region === Override methods of VideoFormContract.View ===

    @Override
    public FragmentManager provideFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void initContent(final View view) {
        presenter.showStartScreen();
    }

    //endregion

    //region === Override methods of BaseActivity ===

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }


    //endregion


    //region === Override original activity methods ===


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        // Registration is paired with unregister in onStop, so events arrive only between start
        // and stop. EventBus throws if the same subscriber is registered twice in a row.
        super.onStart();
        //Register this as event bus subscribe
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering comes before super.onStop, so no event reaches the presenter during or
        // after the base stop logic.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    //endregion

    //region Event bus subscribers

    @Subscribe
    public void onEvent(final PanelTwoEvent event) {
        // With no thread mode given, these handlers run on whichever thread posts the event.
        presenter.showPanelTwo();
    }


    @Subscribe
    public void onEvent(final PanelThreeEvent event) {
        presenter.showPanelThree();
    }

    @Subscribe
    public void onEvent(final StartScreenEvent event) {
        // The start screen can be requested again by event, in addition to the first request from
        // initContent.
        presenter.showStartScreen();
    }

    @Subscribe
    public void onEvent(final PanelFourEvent event) {
        presenter.showPanelFour();
    }

    @Subscribe
    public void onEvent(final PanelAlternateEvent event) {
        presenter.showAlternatePanel();
    }

    @Subscribe
    public void onEvent(final PanelDefaultEvent event) {
        presenter.showDefaultPanel();
    }

    @Subscribe
    public void onEvent(final PanelOneEvent event) {
        presenter.showPanelOne();
    }

    @Subscribe
    public void onEvent(final PanelSixEvent event) {
        presenter.showPanelSix();
    }

    @Subscribe
    public void onEvent(final PanelFiveEvent event) {
        presenter.showPanelFive();
    }

    //endregion

}
