/*
 * Hosts a multi-step property-video flow in the fragment_choose_edit_property_content container.
 * Fragments post EventBus events, and each subscriber here calls a method that swaps the
 * container's fragment through PropertyFragmentNavigator and sets the visibility of the Next and
 * Back buttons. Next navigates nowhere itself; it posts an ActionEvent for whichever subscriber
 * handles the current step. Back sets Next's visibility according to the fragment currently shown
 * before popping. Event delivery is active only between onStart and onStop.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import app.navigation.PropertyFragmentNavigator;

import events.AgentStepEvent;
import events.CongratulationEvent;
import events.DescriptionStepEvent;
import events.ActionEvent;
import events.RealVideoChosenEvent;
import events.RestoreStepEvent;
import events.SlideShowChosenEvent;
import app.placeholder.VideoDescriptionEvent;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.mainsettings.view.MainSettingsActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.mapping.LibraryRepository;

import app.base2.BaseActivity;

@Deprecated
public class ChoosePropertyVideoActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    Button mBtnBack;

    @BindView(R.id.btnNext)
    Button mBtnNext;

    public ChoosePropertyVideoActivity() {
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
        return R.layout.activity_choose_property_video;
    }

    @Override
    public int getCreateEnterAnim() {
        return R.anim.slide_in_from_right;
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

    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void initContent(View contentView) {
        ButterKnife.bind(this);
        // This must follow bind, because it sets mBtnNext. It opens the flow on the property-type
        // step with Next hidden.
        resetNextButton();
    }

    public final void showNextButton() {
        // Reached from AgentStepEvent. It shows the agent step with Next visible.
        PropertyFragmentNavigator.showPropertyAgent(fragmentManager, R.id.fragment_choose_edit_property_content);
        mBtnNext.setVisibility(View.VISIBLE);
    }

    public final void hideNextButton() {
        // Reached from RealVideoChosenEvent. It shows the real-video step with Next hidden.
        PropertyFragmentNavigator.showPropertyRealVideo(fragmentManager, R.id.fragment_choose_edit_property_content);
        mBtnNext.setVisibility(View.GONE);
    }

    public final void resetNextButton() {
        // Shows the type step with Next hidden. This is the same state initContent starts in.
        PropertyFragmentNavigator.showPropertyType(fragmentManager, R.id.fragment_choose_edit_property_content);
        mBtnNext.setVisibility(View.GONE);
    }

    public final void hideNavigationButtons() {
        // Reached from the sticky CongratulationEvent. Both buttons are hidden, and a Back press
        // on this fragment finishes the activity instead of popping.
        PropertyFragmentNavigator.showPropertyCongratulations(fragmentManager, R.id.fragment_choose_edit_property_content);
        mBtnNext.setVisibility(View.GONE);
        mBtnBack.setVisibility(View.GONE);
    }

    public final void showNextAfterInfo() {
        // Reached from VideoDescriptionEvent. It shows the customer-info step with Next visible.
        PropertyFragmentNavigator.showPropertyCustomer(fragmentManager, R.id.fragment_choose_edit_property_content);
        mBtnNext.setVisibility(View.VISIBLE);
    }

    public final void showNextAfterRealVideo() {
        // Reached from DescriptionStepEvent. It shows the description step with Next visible.
        PropertyFragmentNavigator.showPropertyDescription(fragmentManager, R.id.fragment_choose_edit_property_content);
        mBtnNext.setVisibility(View.VISIBLE);
    }

    public final void restoreNextStep() {
        // Reached from the sticky RestoreStepEvent. It shows the property-info step with Next
        // visible.
        PropertyFragmentNavigator.showPropertyInfo(fragmentManager, R.id.fragment_choose_edit_property_content);
        mBtnNext.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnBack)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btnNext)
    public void onClickNext(View view) {
        // The current step's subscriber decides what Next means. This activity does not subscribe
        // to ActionEvent.
        EventBus.getDefault().post(new ActionEvent(0));
    }

    @OnClick(R.id.imgIconSettings)
    public void onClickSettings(View view) {
        startActivity(new Intent(this, MainSettingsActivity.class));
    }

    public final void showFeatureUnavailable() {
        // Shown in response to SlideShowChosenEvent. The flow stays on the current step.
        Toast.makeText(this, "This feature isn't available", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // The button state is chosen from the fragment shown before the pop. Example: on
        // PropertyInfoFragment, Next is made visible and then the back stack pops. On either of
        // the first two steps, Next is hidden. If the container holds none of these types,
        // including when it is empty, the press has no effect.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_choose_edit_property_content);
        if (fragment instanceof ChoosePropertyVideoTypeFragment) {
            mBtnNext.setVisibility(View.GONE);
            super.onBackPressed();
        } else if (fragment instanceof ChoosePropertyRealVideoFragment) {
            mBtnNext.setVisibility(View.GONE);
            super.onBackPressed();
        } else if (fragment instanceof PropertyInfoFragment) {
            mBtnNext.setVisibility(View.VISIBLE);
            super.onBackPressed();
        } else if (fragment instanceof PropertyDescriptionFragment) {
            mBtnNext.setVisibility(View.VISIBLE);
            super.onBackPressed();
        } else if (fragment instanceof PropertyChooseAgentFragment) {
            mBtnNext.setVisibility(View.VISIBLE);
            super.onBackPressed();
        } else if (fragment instanceof PropertyCustomerInfoFragment) {
            mBtnNext.setVisibility(View.VISIBLE);
            super.onBackPressed();
        } else if (fragment instanceof PropertyCongratulationFragment) {
            finish();
        }
    }

    // -----------------------------------------------
    // EventBus subscriptions
    // -----------------------------------------------

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers any pending sticky CongratulationEvent or RestoreStepEvent right
        // away.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering here pairs with the register call in onStart. This stops events from
        // reaching a stopped activity.
        EventBus.getDefault().unregister(this);

        // The shared repository instance is cleared on every stop, including when the settings
        // screen covers this activity.
        LibraryRepository.instance = null;

        super.onStop();
    }

    /**
     * With no threadMode, these handlers run on the posting thread. Posters must use the main
     * thread, because the handlers change views.
     */
    @Subscribe
    public void onEvent(VideoDescriptionEvent event) {
        showNextAfterInfo();
    }

    @Subscribe
    public void onEvent(AgentStepEvent event) {
        showNextButton();
    }

    @Subscribe
    public void onEvent(RealVideoChosenEvent event) {
        hideNextButton();
    }

    @Subscribe
    public void onEvent(SlideShowChosenEvent event) {
        showFeatureUnavailable();
    }

    /**
     * The activity re-registers on every onStart. Without the removal below, this sticky event
     * would replay the final step each time the screen returns.
     */
    @Subscribe (
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(CongratulationEvent event) {
        // remove sticky event so it won't be delivered to other subscribers
        if (event != null) EventBus.getDefault().removeStickyEvent(event);
        hideNavigationButtons();
    }

    /**
     * The removal below likewise stops the restore step from replaying on each later onStart.
     */
    @Subscribe (
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(RestoreStepEvent event) {
        // remove sticky event so it won't be delivered to other subscribers
        if (event != null) EventBus.getDefault().removeStickyEvent(event);
        restoreNextStep();
    }

    @Subscribe
    public void onEvent(DescriptionStepEvent event) {
        showNextAfterRealVideo();
    }
}
