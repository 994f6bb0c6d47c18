/*
 * Shows the drawing screen. initData installs the layout's toolbar as the action bar when one is
 * found, and initContent reads the image path from the launch intent and has FragmentNavigator
 * show the drawing fragment in a container.
 */
package com.melrerix.videosuite.ui.drawing.view;

import android.os.BaseBundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.base2.BaseActivity;
import app.navigation.FragmentNavigator;

public class DrawingActivity extends BaseActivity {

    public static final String DRAWING_IMAGE_PATH = "drawing.image.path";

    public DrawingActivity() {
        super(0);
    }

    @Override
    public int getLayoutId() {
        return 2131492901;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

        Toolbar toolbar = findViewById(2131297051);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void initContent(View v) {
        BaseBundle extras = getIntent().getExtras();
        // Without extras the method returns before any fragment is shown or the home indicator is
        // set.
        if (extras == null) {
            return;
        }

        // A missing or null path yields an empty string, so showDrawing never gets null from here.
        String imgPath = extras.getString(DRAWING_IMAGE_PATH, "");

        FragmentNavigator.showDrawing(fragmentManager, 2131296624, imgPath);

        setHomeIndicator(2131230976);

    }
}
