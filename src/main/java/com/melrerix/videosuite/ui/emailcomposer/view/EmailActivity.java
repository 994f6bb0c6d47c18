/*
 * Opens the email composer for one video form, chosen by two intent extras. initContent reads a
 * launch code and a video form ID. Only code LAUNCH_EMAIL_FRAGMENT with a non-empty ID reaches
 * openComposer, which has FragmentNavigator place the composer fragment in a container.
 * KEY_VIDEOFORM_ID holds the same string as the composer fragment's own argument key. Menu
 * selections are left for the fragment to handle.
 */
package com.melrerix.videosuite.ui.emailcomposer.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import app.base2.BaseActivity;
import app.navigation.FragmentNavigator;

public class EmailActivity extends BaseActivity {

    public static final String KEY_VIDEOFORM_ID = "key.videoform.id";
    public static final String KEY_LAUNCH_FRAGMENT = "key.launch.fragment";
    public static final int LAUNCH_EMAIL_FRAGMENT = 1;

    // Allows vector drawables to be loaded from resources on older platforms
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public EmailActivity() {
        super(0);
    }

    @Override
    public int getCreateEnterAnim() {
        return 2130771981;
    }

    @Override
    public int getCreateExitAnim() {
        return 2130771985;
    }

    @Override
    public int getFinishEnterAnim() {
        return 2130771980;
    }

    @Override
    public int getFinishExitAnim() {
        return 2130771984;
    }

    @Override
    public int getLayoutId() {
        return 2131492903;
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

        ButterKnife.bind(this);

        Intent intent = getIntent();

        // These defaults stand when the intent or its extras are absent. Code 0 then falls to the
        // default branch, which shows a toast and finishes the activity.
        int launchFragmentCode = 0;
        String videoFormId = "";

        if (intent != null && intent.getExtras() != null) {
            launchFragmentCode = intent.getExtras().getInt(KEY_LAUNCH_FRAGMENT, 0);
            videoFormId = intent.getExtras().getString(KEY_VIDEOFORM_ID, "");
        }

        switch (launchFragmentCode) {

            case LAUNCH_EMAIL_FRAGMENT: {
                // An empty ID only shows a toast. Unlike an unknown code, the activity stays open,
                // with no fragment in it.
                if (TextUtils.isEmpty(videoFormId)) {
                    Toast.makeText(this, "EmailActivity: Video form ID is empty", Toast.LENGTH_SHORT).show();
                } else {
                    openComposer(videoFormId);
                }
                break;
            }
            default: {
                Toast.makeText(this, "Wrong action: fragment code - " + launchFragmentCode, Toast.LENGTH_SHORT).show();
                this.finish();
                break;
            }
        }
    }

    public final void openComposer(String videoFormId) {
        FragmentNavigator.showEmailComposer(getSupportFragmentManager(), 2131296624, videoFormId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
