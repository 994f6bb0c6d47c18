/*
 * Hosts the video forms list screen: it sets the layout and transition animations, installs the
 * toolbar as the action bar with an up arrow, and puts a VideoFormsListFragment into
 * R.id.container. It also acts as the view for a MainActivityPresenter, showing a progress dialog
 * built on first use and turning four sticky EventBus events into presenter calls. Events arrive
 * only between onStart and onStop, and each one is removed once handled so it is not replayed on
 * the next start.
 */
package com.melrerix.videosuite.ui.videoformslist.view;

import app.base2.BaseActivity;
import app.media.TextDialogBuilder;
import app.social.MainActivityContract;
import app.social.MainActivityPresenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.melrerix.videosuite.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ErrorEvent;
import events.LoadEvent;
import events.ResultEvent;
import events.StatusEvent;

public class VideoFormsListActivity extends BaseActivity implements MainActivityContract.MainActivityView {

    /**
     * Created in initViews; every lifecycle, result and event handler below dereferences it, so it
     * must be set before onStart.
     */
    public MainActivityContract.Presenter mPresenter;

    /**
     * Built on the first showLoading and reused afterwards; it stays null until then, which
     * hideLoading checks.
     */
    public TextDialogBuilder mProgressDialog;

    public VideoFormsListActivity() {
        super(0);
    }

    @Override
    public int getCreateEnterAnim() {
        return R.anim.activity_in_no_anim;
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
        return R.anim.activity_out_no_anim;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        mPresenter = new MainActivityPresenter(this);
    }

    @Override
    public void initData() {
        // The toolbar is installed only if the layout has one, and the up arrow is enabled only if
        // some action bar exists afterwards.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void initContent(View contentView) {
        // Uses replace rather than add, so calling this again still leaves one list fragment in
        // the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, VideoFormsListFragment.newInstance())
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter's sign-in (9999) and resolution (1004) screens are started from this activity.
        if (!mPresenter.onActivityResult(requestCode, resultCode, data)) {
            // Only results the presenter reports as not handled reach the default dispatch, which
            // also forwards them to fragments.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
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
    public void showLoading() {

        if (mProgressDialog == null) {
            mProgressDialog = new TextDialogBuilder(this, R.style.ProgressDialogFullScreen);
        }

        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(StatusEvent event) {

        // A null event yields an empty string; the sticky copy is dropped before the presenter
        // acts so it is not delivered again on the next onStart.
        String url = event != null ? event.message : "";

        if (event != null) EventBus.getDefault().removeStickyEvent(event);

        mPresenter.shareVideo(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(LoadEvent event) {

        // Unlike the other handlers, the sticky event is removed after logOut runs.
        mPresenter.logOut(event != null ? event.message : "");

        if (event != null) EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ErrorEvent event) {

        // The message goes to publishVideo, with the same null handling and removal as
        // StatusEvent.
        String url = event != null ? event.message : "";

        if (event != null) EventBus.getDefault().removeStickyEvent(event);

        mPresenter.publishVideo(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ResultEvent event) {

        // The message goes to signIn, with the same null handling and removal.
        String url = event != null ? event.message : "";

        if (event != null) EventBus.getDefault().removeStickyEvent(event);

        mPresenter.signIn(url);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers any sticky events already posted straight away on this main thread,
        // so their presenter calls run before onResume.
        EventBus.getDefault().register(this);
        mPresenter.onResume();
    }

    @Override
    public void onStop() {
        mPresenter.onDestroy();
        // Events posted while stopped stay sticky and are handled at the next onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

}
