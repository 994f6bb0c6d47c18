/*
 * Hosts a customer list and swaps in a customer-details screen when panel events arrive over the
 * default EventBus. initContent puts a CustomersListFragment into frame_fragments_container, and
 * initData turns the layout's toolbar into the action bar with an up arrow. The activity is
 * registered with EventBus only between onStart and onStop. In that window a PanelDefaultEvent
 * shows details through FragmentNavigator with argument 1, and a PanelAlternateEvent does the same
 * with argument 2.
 */
package com.melrerix.videosuite.ui.chooserecipient.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.videoform.view.fragment.CustomersListFragment;

import app.base2.BaseActivity;
import app.navigation.FragmentNavigator;
import events.PanelDefaultEvent;
import events.PanelAlternateEvent;

import org.greenrobot.eventbus.Subscribe;

public class ChoosePreviousCustomerActivity extends BaseActivity {
    public ChoosePreviousCustomerActivity() {
        super(0);
    }

    @Override
    public int getFinishEnterAnim() {
        return android.R.anim.fade_in;
    }

    @Override
    public int getFinishExitAnim() {
        return 2130771985;
    }

    @Override
    public int getLayoutId() {
        return 2131492893;
    }

    @Override
    public int getCreateEnterAnim() {
        return 2130771980;
    }

    @Override
    public int getCreateExitAnim() {
        return android.R.anim.fade_out;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        // The layout may lack a toolbar, and the action bar can then still be null, so both steps
        // are guarded separately.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void initContent(View rootView) {
        // replace, not add, so any fragment already in the container is removed first; commit
        // schedules the change rather than running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(
                        R.id.frame_fragments_container,
                        CustomersListFragment.newInstance()
                ).commit();
    }

    public final void showFragmentOne() {
        // Both show methods use the same container; only the trailing number differs, and
        // FragmentNavigator decides what it selects.
        FragmentNavigator.showCustomerDetails(getSupportFragmentManager(), R.id.frame_fragments_container, 1);
    }

    public final void showFragmentTwo() {
        FragmentNavigator.showCustomerDetails(getSupportFragmentManager(), R.id.frame_fragments_container, 2);
    }

    @Subscribe
    public void onEvent(PanelDefaultEvent o) {
        showFragmentOne();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Subscribe to panel events while visible
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        // EventBus throws if an object registers twice, so every onStart registration must be
        // matched by this unregister.
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Subscribe
    public void onEvent(PanelAlternateEvent o) {
        showFragmentTwo();
    }
}
