/*
 * Hosts the pending-SMS screen. It gives its layout and transition animations to the base class
 * and installs the toolbar as the action bar when the layout has one. It then has
 * FragmentNavigator place the pending-SMS list into the fl_content container.
 */
package com.melrerix.videosuite.ui.pendingsms.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.base2.BaseActivity;
import com.melrerix.videosuite.R;
import app.navigation.FragmentNavigator;

public class PendingSmsActivity extends BaseActivity {
    public PendingSmsActivity() {
        super(0);
    }

    @Override
    public int getLayoutId() {
        return 2131492912;
    }

    @Override
    public int getCreateEnterAnim() {
        return 2130771982;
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
        return 2130771983;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The null check lets a layout without a toolbar load without crashing; in that case no
        // action bar is set.
        if (toolbar!=null)
            setSupportActionBar(toolbar);
    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void initContent(View viewContent) {
        FragmentNavigator.showPendingSms(getSupportFragmentManager(), R.id.fl_content);
    }


}
