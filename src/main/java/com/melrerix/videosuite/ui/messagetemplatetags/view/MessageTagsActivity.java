/*
 * Hosts the tag list screen. When its content is set up, it reads an int from the launching Intent
 * under KEY_LAUNCH_FRAGMENT and shows the tag list fragment in R.id.content_fragment only when
 * that value equals FRAGMENT_CODE_TAGS. For any other value it shows a short toast with the code
 * and finishes. It gives BaseActivity its layout, its open and close transition animations and its
 * toolbar, turns density adjustment off, and leaves menu item handling to its fragment.
 */
package com.melrerix.videosuite.ui.messagetemplatetags.view;

import app.navigation.FragmentNavigator;
import app.base2.BaseActivity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.melrerix.videosuite.R;

public class MessageTagsActivity extends BaseActivity {

    public static final String KEY_MESSAGE_TAG_CODE = "key.message.tag.code";
    public static final String KEY_LAUNCH_FRAGMENT = "key.launch.fragment";
    public static final int FRAGMENT_CODE_TAGS = 1;

    static {
        // Allows vector drawables referenced from resources to be inflated through AppCompat; the
        // static block runs once, when the class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public MessageTagsActivity() {
        super(0);
    }

    @Override
    public int getFinishEnterAnim() {
        return android.R.anim.fade_in;
    }

    @Override
    public int getFinishExitAnim() {
        return R.anim.slide_close_right;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action;
    }

    @Override
    public int getCreateEnterAnim() {
        return R.anim.slide_open_right;
    }

    @Override
    public int getCreateExitAnim() {
        return android.R.anim.fade_out;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false lets FragmentActivity pass the selection on to its fragments, where the
        // tag list fragment handles the home button.
        return false;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is made the action bar only if the layout contains one with this id.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void initContent(View view) {
        ButterKnife.bind(this);

        //read fragment code from intent extras
        int launchCode = 0;
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // A missing intent, missing extras or a missing key all leave launchCode at 0, which
            // takes the error branch; an extra of 1 shows the tag list, while 0 or 2 shows the
            // toast and closes the screen.
            launchCode = intent.getExtras().getInt(KEY_LAUNCH_FRAGMENT, 0);
        }

        //launching fragment depends on launch code
        if (launchCode == FRAGMENT_CODE_TAGS) {
            showFragment();
        } else {
            Toast.makeText(this, "Wrong action: fragment code - " + launchCode, Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    public final void showFragment() {
        FragmentNavigator.showMessageTemplateTagList(getSupportFragmentManager(), R.id.content_fragment);
    }
}
