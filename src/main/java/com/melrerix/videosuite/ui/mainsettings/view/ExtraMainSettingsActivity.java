/*
 * Hosts one of several panels in fl_fragment_container, chosen by the int extra KEY_START_FRAGMENT
 * when the content is built, and swaps in other panels when EventBus events arrive. The activity
 * registers with the default EventBus in onStart and unregisters in onStop, so the event handlers
 * that replace the panel run only while it is started. Every panel method passes the same support
 * fragment manager and container id to a FragmentNavigator method. BaseActivity calls the
 * overridden getters and init hooks to supply the layout, the animations and the toolbar setup.
 */
package com.melrerix.videosuite.ui.mainsettings.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.base2.BaseActivity;
import app.navigation.FragmentNavigator;

import com.melrerix.videosuite.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.PanelOneEvent;
import events.PanelTwoEvent;
import events.PanelAlternateEvent;
import events.PanelDefaultEvent;

/**
 * Вспомогательный activity для показа меняющихся фрагментов во вьюпорт
 */

public class ExtraMainSettingsActivity extends BaseActivity {
    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables referenced from resources can be used by this screen's views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /** Экшены для отображения фрагментов при открытии активити */
    public static final int FRAGMENT_ACTION_1 = 1;
    public static final int FRAGMENT_ACTION_2 = 2;
    public static final int FRAGMENT_ACTION_3 = 3;
    public static final int FRAGMENT_ACTION_4 = 4;
    public static final int FRAGMENT_ACTION_5 = 5;
    public static final int FRAGMENT_ACTION_6 = 6;

    /**
     * initContent reads this extra as an int. Values 1 to 6 pick a panel; any other value,
     * including an absent extra that reads as 0, closes the activity with a toast.
     */
    public static final String KEY_START_FRAGMENT = "key.start.fragment";

    public ExtraMainSettingsActivity() {
        super(0);
    }

    /**
     * Reached only from the PanelDefaultEvent subscriber. It asks showCustomerDetails for the
     * panel with argument 1, while showPanelAlternate passes 2 to the same method.
     */
    private void showPanelDefault() {
        FragmentNavigator.showCustomerDetails(getSupportFragmentManager(), R.id.fl_fragment_container
                , 1
        );
    }

    private void showPanelAlternate() {
        FragmentNavigator.showCustomerDetails(getSupportFragmentManager(), R.id.fl_fragment_container
                , 2
        );
    }

    /**
     * The finish pair (fade_in, slide_out_down_bottom) mirrors the create pair
     * (slide_in_bottom_up, fade_out).
     */
    @Override
    public int getFinishEnterAnim() {
        return android.R.anim.fade_in;
    }

    @Override
    public int getFinishExitAnim() {
        return R.anim.slide_out_down_bottom;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_extra_main_settings;
    }

    @Override
    public int getCreateEnterAnim() {
        return R.anim.slide_in_bottom_up;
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
        /*
            Initialize toolbar
         */
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The layout may lack a toolbar. The second null check covers both that case and a theme
        // that gives no action bar, so the home-as-up calls are skipped instead of throwing.
        if (toolbar != null) setSupportActionBar(toolbar);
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
    public void initContent(final View rootView) {
        //Check fragment type to start
        Intent intent = getIntent();
        // Starts at 0 so that a missing intent or missing extras falls through to the default
        // branch below.
        int startFragmentCode = 0;

        if (intent != null && intent.getExtras() != null) {
            startFragmentCode = intent.getExtras().getInt(KEY_START_FRAGMENT, 0);
        }

        // Example: an extra value of 3 runs showPanelThree, which shows
        // showMessageTemplateTypeList. The value 1 goes to showPanelZero, not showPanelOne.
        switch (startFragmentCode) {
            case FRAGMENT_ACTION_1:
                showPanelZero();
                break;
            case FRAGMENT_ACTION_2:
                showPanelTwo();
                break;

            case FRAGMENT_ACTION_3:
                showPanelThree();
                break;

            case FRAGMENT_ACTION_4:
                showPanelFour();
                break;

            case FRAGMENT_ACTION_5:
                showPanelFive();
                break;

            case FRAGMENT_ACTION_6:
                showPanelSix();
                break;

            // With no extra this shows "Wrong action: fragment code - 0" and finishes without
            // placing any fragment.
            default:
                Toast.makeText(this, "Wrong action: fragment code - " + startFragmentCode, Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    /**
     * Runs on PanelOneEvent. showPanelNine calls the same showAddSellerDetails with 2 instead of
     * 1.
     */
    public final void showPanelOne() {
        FragmentNavigator.showAddSellerDetails(getSupportFragmentManager(), R.id.fl_fragment_container
                , 1
        );

    }

    public final void showPanelFour() {
        FragmentNavigator.showBackgroundMusicSettings(getSupportFragmentManager(), R.id.fl_fragment_container);
    }

    public final void showPanelTwo() {
        FragmentNavigator.showCustomersList(getSupportFragmentManager(), R.id.fl_fragment_container, false);
    }

    public final void showPanelSeven() {
        FragmentNavigator.showMessageTemplateEditor(getSupportFragmentManager(), R.id.fl_fragment_container);
    }

    public final void showPanelEight() {
        FragmentNavigator.showMessageTemplateSourceList(getSupportFragmentManager(), R.id.fl_fragment_container);
    }

    public final void showPanelThree() {
        FragmentNavigator.showMessageTemplateTypeList(getSupportFragmentManager(), R.id.fl_fragment_container);
    }

    public final void showPanelSix() {
        FragmentNavigator.showNetworkSettings(getSupportFragmentManager(), R.id.fl_fragment_container);
    }

    public final void showPanelFive() {
        FragmentNavigator.showQualaZo(getSupportFragmentManager(), R.id.fl_fragment_container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Subscribe to PanelOneEvent
     *
     * @param event panelOneEvent
     */
    @Subscribe
    public void onEvent(PanelOneEvent event) {
        showPanelOne();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop. Posts made while the activity is stopped are not
        // delivered here, which keeps fragment transactions away from a stopped activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Subscribe to PanelTwoEvent
     *
     * @param event panelTwoEvent
     */
    @Subscribe
    public void onEvent(PanelTwoEvent event) {
        showPanelNine();
    }

    public final void showPanelNine() {
        FragmentNavigator.showAddSellerDetails(getSupportFragmentManager(), R.id.fl_fragment_container
                , 2
        );
    }

    public final void showPanelZero() {
        FragmentNavigator.showSellersList(getSupportFragmentManager(), R.id.fl_fragment_container, false);
    }

    @Subscribe
    public void onEvent(PanelDefaultEvent event) {
        showPanelDefault();
    }

    @Subscribe
    public void onEvent(PanelAlternateEvent event) {
        showPanelAlternate();
    }

    /**
     * Subscribe to templateevents.PanelEightEvent
     *
     * @param event PanelEightEvent
     */
    @Subscribe
    public void onEvent(templateevents.PanelEightEvent event) {
        showPanelEight();
    }

    /**
     * Subscribe to templateevents.PanelSevenEvent
     *
     * @param event PanelSevenEvent
     */
    @Subscribe
    public void onEvent(templateevents.PanelSevenEvent event) {
        showPanelSeven();
    }
}
