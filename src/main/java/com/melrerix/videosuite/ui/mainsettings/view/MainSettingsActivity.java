/*
 * Shows the main settings screen by placing a new MainSettingsFragment into fl_fragment_container
 * once BaseActivity builds the content. It shares the layout-independent setup of the extra
 * settings activity: the same animation pairs and the same optional toolbar with an up button.
 */
package com.melrerix.videosuite.ui.mainsettings.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.base2.BaseActivity;

import com.melrerix.videosuite.R;

import settings.MainSettingsFragment;

/**
 * Main Settings Activity
 */
public class MainSettingsActivity extends BaseActivity {

    public MainSettingsActivity() {
        super(0);
    }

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
        return R.layout.activity_main_settings;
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
    public void initViews() {}

    @Override
    public void initData() {
        /*
            Initialize toolbar
         */
        Toolbar toolbar = findViewById(R.id.toolbar);
        // A missing toolbar or a missing action bar only skips the up-button setup.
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
        // replace removes any fragment already held by the container before adding the new
        // instance, so the container holds one settings fragment after each call.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, MainSettingsFragment.newInstance())
                .commit();
    }
}
