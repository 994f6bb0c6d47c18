/*
 * Shows a splash screen with the app version, then after 1.5 seconds opens one of three screens
 * and closes itself. AccessCheckerImpl decides the destination in onCreate, and a
 * DelayedNavigation posted to the main Handler carries it out. onDestroy removes any pending post,
 * so no navigation runs after the activity is gone. The root container adds the system window
 * insets to its padding so its content clears the translucent navigation bar set here.
 */
package com.melrerix.videosuite.ui.splash.view;

import app.access.AccessChecker;
import app.access.AccessCheckerImpl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.auth.view.AuthActivity;
import com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity;
import com.melrerix.videosuite.ui.guide.view.GuideActivity;

import java.lang.ref.WeakReference;

/**
 * Splash View
 */

public class SplashActivity extends AppCompatActivity {
    public static final int SPLASH_DELAY_MS = 1500;
    public static final int DESTINATION_AUTH = 1;
    public static final int DESTINATION_CHOOSE_VIDEO = 2;
    public static final int DESTINATION_GUIDE = 3;

    public AccessChecker authManager;

    /**
     * Created while the activity is constructed on the main thread, so the posted navigation also
     * runs on the main thread.
     */
    public Handler uiHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the navigation bar translucent, which is why the root container takes the window
        // insets as padding.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_splash);
        applyWindowInsets((ViewGroup) findViewById(R.id.root_container));

        //Set application version
        TextView tvAppVersion = (TextView) findViewById(R.id.tv_app_version);
        if (tvAppVersion != null) {
            // The string resource is a format pattern whose placeholder receives the version text.
            String formattedVersion = String.format(getResources().getString(R.string.splash_app_version), "1.1.8");
            tvAppVersion.setText(formattedVersion);
        }

        //Init access checker
        authManager = new AccessCheckerImpl(App.getContext());

        // When the checker is not enabled, the user goes to AuthActivity whatever the other checks
        // would return.
        if (!authManager.isEnabled()) {
            uiHandler.postDelayed(new DelayedNavigation(this, DESTINATION_AUTH), SPLASH_DELAY_MS);
        } else {
            boolean isAlreadySigned = authManager.isAvailable();
            boolean hasAccessToken = authManager.isConnected();

            // Example: isAvailable false and isConnected false give true, which opens
            // ChooseVideoActivity. If either check is true, the destination is GuideActivity.
            boolean shouldSignIn = !isAlreadySigned && !hasAccessToken;
            //Redirect to the next screen by timer
            uiHandler.postDelayed(new DelayedNavigation(this, shouldSignIn ? DESTINATION_CHOOSE_VIDEO : DESTINATION_GUIDE), SPLASH_DELAY_MS);
        }
    }

    public final void applyWindowInsets(final ViewGroup view) {
        if (view == null) {
            return;
        }
        // Apply the insets paddings to the view.
        final int paddingTop = view.getPaddingTop();
        final int paddingBottom = view.getPaddingBottom();
        final int paddingLeft = view.getPaddingLeft();
        final int paddingRight = view.getPaddingRight();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> applyPadding(paddingLeft, paddingTop,
                paddingRight, paddingBottom, v, insets));
    }

    public static WindowInsetsCompat applyPadding(int initPaddingLeft, int initPaddingTop,
                                                  int initPaddingRight, int initPaddingBottom,
                                                  View view, WindowInsetsCompat insets) {
        view.setPadding(initPaddingLeft + insets.getSystemWindowInsetLeft(),
                initPaddingTop + insets.getSystemWindowInsetTop(),
                initPaddingRight + insets.getSystemWindowInsetRight(),
                initPaddingBottom + insets.getSystemWindowInsetBottom());
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one after navigation, fades this screen out.
        overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onDestroy() {
        if (null != uiHandler) {
            // Passing null removes every callback and message on this handler, including a pending
            // DelayedNavigation.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Holds the activity weakly, so a queued task does not keep a destroyed activity in memory.
     */
    public static class DelayedNavigation implements Runnable {
        public WeakReference<AppCompatActivity> activityRef;
        public int destination;

        public DelayedNavigation(AppCompatActivity activity, int destination) {
            activityRef = new WeakReference<>(activity);
            this.destination = destination;
        }

        @Override
        public void run() {
            Intent intent;

            // Returns without navigating if the activity has already been garbage collected.
            if (activityRef.get() == null) {
                return;
            }

            AppCompatActivity activity = activityRef.get();

            // Destinations other than 2 and 3 take the default branch and open AuthActivity.
            switch (destination) {
                case DESTINATION_AUTH:
                default:
                    intent = new Intent(activity, AuthActivity.class);
                    break;

                case DESTINATION_CHOOSE_VIDEO:
                    intent = new Intent(activity, ChooseVideoActivity.class);
                    break;

                case DESTINATION_GUIDE:
                    intent = new Intent(activity, GuideActivity.class);
            }

            activity.startActivity(intent);

            // Finishing removes the splash from the back stack, so Back does not return to it, and
            // triggers the fade set in finish().
            activity.finish();
        }
    }
}
