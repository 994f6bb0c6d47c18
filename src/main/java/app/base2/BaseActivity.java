/*
 * Abstract activity that runs a fixed setup in onCreate: optional density override, create
 * transition, optional fullscreen window, layout inflation, then the subclass hooks initViews,
 * initData and initContent. It implements ActionBarHost through the support action bar captured in
 * onCreate. It also hides the soft keyboard on stop and turns the home button into back
 * navigation.
 */
package app.base2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import commons.R;
import app.permission2.DimensionUtils;

/**
 * Typical base activity
 */
public abstract class BaseActivity extends AppCompatActivity implements ActionBarHost {
    /**
     * Assigned only after initViews and initData run, and null if the theme has no action bar; the
     * setters that use it check for null and otherwise do nothing.
     */
    public ActionBar actionBar;
    public FragmentManager fragmentManager;

    /**
     * Dpi buckets that applyDensity uses both as thresholds and as replacement values.
     */
    private static final int BASE_DENSITY = 640;
    private static final int MIN_DENSITY = 480;
    private static final int MODERATE_DENSITY = 320;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public BaseActivity() {}

    /**
     * Rounds the screen's horizontal dpi up to a bucket and writes it into the configuration and
     * display metrics of the base context's resources. Example: xdpi 500 becomes 640, giving
     * density 640/160 = 4.0; 400 becomes 480 (3.0); 300 becomes 320 (2.0); 200 is not above 240
     * and stays 200 (1.25).
     */
    @SuppressWarnings("ResourceType")
    private void applyDensity(Configuration configuration) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (wm == null) {
            return;
        }

        // Stays 0 before API 24; a positive target then replaces it.
        int defaultDensity = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defaultDensity = DisplayMetrics.DENSITY_DEVICE_STABLE;
        }

        // The cast truncates, so 480.9 counts as 480, which is not above 480 and maps to 480
        // rather than 640.
        int targetDensity = (int) getResources().getDisplayMetrics().xdpi;

        if (targetDensity > MIN_DENSITY) {
            targetDensity = BASE_DENSITY;
        } else if (targetDensity > MODERATE_DENSITY) {
            targetDensity = MIN_DENSITY;
        } else if (targetDensity > DisplayMetrics.DENSITY_HIGH) {
            targetDensity = MODERATE_DENSITY;
        }

        int targetEqualsDefault = defaultDensity - targetDensity;
        // A target of 0 leaves the stable device density in place.
        if (targetDensity > 0 && targetEqualsDefault != 0) {
            defaultDensity = targetDensity;
        }

        final float targetDensityScaled = (float) defaultDensity / DisplayMetrics.DENSITY_DEFAULT;
        //Change configuration
        configuration.densityDpi = defaultDensity;
        // Font scale is forced to 1.0, ignoring the user's font size setting, so scaledDensity
        // equals density.
        configuration.fontScale = 1.0F;

        //Change DisplayMetrics
        dm.density = targetDensityScaled;
        dm.scaledDensity = configuration.fontScale * targetDensityScaled;

        getBaseContext().getResources().updateConfiguration(configuration, dm);
    }

    @LayoutRes
    abstract public int getLayoutId();

    /**
     * The four animation getters default to 0; a pair where both are 0 skips
     * overridePendingTransition.
     */
    @AnimRes
    public int getFinishEnterAnim() {
        return 0;
    }

    @AnimRes
    public int getFinishExitAnim() {
        return 0;
    }

    @AnimRes
    public int getCreateEnterAnim() {
        return 0;
    }

    @AnimRes
    public int getCreateExitAnim() {
        return 0;
    }

    abstract public void initViews();

    abstract public void initData();

    abstract public boolean shouldApplyDensity();

    public boolean isFullscreen() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the chosen pair replaces the default closing transition.
        if (getFinishEnterAnim() != 0 || getFinishExitAnim() != 0) {
            overridePendingTransition(getFinishEnterAnim(), getFinishExitAnim());
        }
    }

    @Override
    public void setToolbarColor(@ColorRes int colorRes) {
        if (actionBar == null) {
            return;
        }
        actionBar.setBackgroundDrawable(new ColorDrawable(DimensionUtils.getColor(this, colorRes)));
    }

    @Override
    public void setTitle3(@NonNull final String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void setSubtitle(@NonNull String subtitle) {
        if (actionBar != null) {
            // The view with id c0 gets a minimum height of 72dp while a subtitle is shown and 0
            // when the subtitle is empty.
            View touch = findViewById(R.id.c0);
            if (touch != null) {
                if (TextUtils.isEmpty(subtitle)) {
                    touch.setMinimumHeight(0);
                } else {
                    touch.setMinimumHeight((int) DimensionUtils.dpToPx(this, 72f));
                }
            }
            actionBar.setSubtitle(subtitle);
        }
    }

    @Override
    public void setHomeIndicator(@DrawableRes int iconRes) {
        if (actionBar != null) {
            // Icon id 0 hides the up indicator instead of setting an icon.
            if (iconRes != 0) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(iconRes);
            } else {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Density is changed before super.onCreate and setContentView so the inflated layout uses
        // the new metrics.
        if (shouldApplyDensity()) {
            applyDensity(getResources().getConfiguration());
        }
        super.onCreate(savedInstanceState);

        if (getCreateEnterAnim() != 0 || getCreateExitAnim() != 0) {
            overridePendingTransition(getCreateEnterAnim(), getCreateExitAnim());
        }

        if (isFullscreen()) {
            // requestWindowFeature must precede setContentView, which is why this block runs
            // first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }

        // Views and data are initialised before actionBar is assigned, so ActionBarHost setters
        // called from initViews or initData have no effect.
        setContentView(getLayoutId());
        initViews();
        initData();
        actionBar = getSupportActionBar();
        fragmentManager = getSupportFragmentManager();

        ViewGroup content = findViewById(android.R.id.content);
        // setContentView placed the inflated layout in this container, so its first child is that
        // layout's root.
        View mainView = content.getChildAt(0);

        initContent(mainView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home is consumed here and treated like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden using the focused view's window token; with nothing focused it is
        // left alone.
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        super.onStop();
    }

    @Override
    public void setStatusBarColor(@ColorRes int color) {
        DimensionUtils.setStatusBarColor(this, color);
    }

    public abstract void initContent(View content);

    public BaseActivity(int i) {}
}
