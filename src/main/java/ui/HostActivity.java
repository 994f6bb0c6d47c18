/*
 * Abstract base screen that ties a presenter to its lifecycle and shows a progress dialog on
 * request. onStart attaches this host to the presenter before registering with EventBus, and
 * onStop detaches and unregisters before calling super. Four sticky event handlers run on the main
 * thread: each takes the event's message, removes the sticky copy and passes the text to a
 * different presenter display method. Activity results go to the presenter first.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import app.auth.PresenterContract;
import app.media.TextDialogBuilder;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ErrorEvent;
import events.LoadEvent;
import events.ResultEvent;
import events.StatusEvent;

public abstract class HostActivity extends app.base2.BaseActivity implements PresenterContract.HostView {
    public TextDialogBuilder progressHelper;
    /**
     * Must be set before onStart, because the lifecycle callbacks, onActivityResult and every
     * event handler use it without a null check.
     */
    public PresenterContract.Presenter presenter;

    public HostActivity() {
        super(0);
    }

    @Override
    public int getLayoutId() {
        return 2131492898;
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void finishHost() {
        // Does nothing if refreshHost has never created the dialog.
        if (progressHelper != null)
            progressHelper.dismissDialog();
    }

    @Override
    public void refreshHost() {
        // The dialog is created on the first refresh and reused afterwards, so repeated refreshes
        // show the same instance.
        if (progressHelper == null) {
            progressHelper = new TextDialogBuilder(this, 2132017163);
        }
        progressHelper.show();
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void initContent(View view) {
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A true return means the presenter handled the result, so only unhandled results reach
        // the superclass.
        if (!presenter.onActivityResult(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(LoadEvent event) {
        // A null event leaves the text empty, and the presenter is still asked to show it.
        String text = "";
        if (event != null) {
            text = event.message;
            // Removing the sticky copy keeps it from being delivered again when the activity
            // registers in a later onStart.
            EventBus.getDefault().removeStickyEvent(event);
        }
        presenter.showMessage(text);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching first means sticky events delivered during registration already find the
        // presenter bound to this host.
        presenter.attachHost(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        presenter.detachHost();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(ErrorEvent event) {
        String text = "";
        if (event != null) {
            text = event.message;
            EventBus.getDefault().removeStickyEvent(event);
        }
        presenter.showAction(text);
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(ResultEvent event) {
        String text = "";
        if (event != null) {
            text = event.message;
            EventBus.getDefault().removeStickyEvent(event);
        }
        presenter.showTitle(text);
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(StatusEvent event) {
        String text = "";
        if (event != null) {
            text = event.message;
            EventBus.getDefault().removeStickyEvent(event);
        }
        presenter.showNegativeAction(text);
    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    /**
     * The argument is ignored, and both constructors pass zero to the superclass.
     */
    public HostActivity(int i) {
        super(0);
    }
}
