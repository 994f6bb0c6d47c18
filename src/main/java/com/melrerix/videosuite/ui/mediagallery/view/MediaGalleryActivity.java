/*
 * Hosts either the photo or the video gallery screen in one fragment container, choosing which one
 * from integer extras on the launching intent and closing with a short toast when the code is
 * unknown. Its base-class hooks supply the layout, the transition animations and the content
 * setup. It also finds the toolbar's progress bar so that fragments can show or hide it through
 * ProgressView; until that bar is found, both progress calls do nothing.
 */
package com.melrerix.videosuite.ui.mediagallery.view;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.base2.BaseActivity;
import app.navigation.FragmentNavigator;

import com.melrerix.videosuite.R;

public class MediaGalleryActivity extends BaseActivity implements ProgressView {
    /**
     * Only the launch-fragment and single-selection keys are read in this class, both as ints from
     * the intent extras.
     */
    public static final String KEY_LAUNCH_FRAGMENT = "key.launch.fragment";
    public static final String KEY_SELECTED_FILE_URL = "key.selected.file.url";
    public static final String KEY_SELECTED_FILE_URLS = "key.selected.file.urls";
    public static final String KEY_SINGLE_FILE_SELECTION = "key.single.file.selection";
    /**
     * Accepted values for KEY_LAUNCH_FRAGMENT; any other value, including a missing extra read as
     * 0, ends the activity.
     */
    public static final int FRAGMENT_PHOTO_GALLERY = 1;
    public static final int FRAGMENT_VIDEO_GALLERY = 2;
    /**
     * Stays null when the layout has no app_toolbar, which is why showProgress and hideProgress
     * check it first.
     */
    public ProgressBar progressBar;

    static {
        // Allows vector drawables to be loaded from resources on older API levels
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public MediaGalleryActivity() {
        super(0);
    }

    public final void openPhotoGallery() {
        FragmentNavigator.showPhotoGallery(getSupportFragmentManager(), R.id.fragment_container);
    }
    /**
     * The selection flag is passed unchanged to the navigator together with the container id.
     */
    public final void openVideoGallery(boolean singleSelection) {
        FragmentNavigator.showVideoGallery(getSupportFragmentManager(), R.id.fragment_container, singleSelection);
    }
    @Override
    public int getCreateEnterAnim() {
        return R.anim.slide_in_right;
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
        return R.anim.slide_out_right;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_gallery;
    }

    @Override
    public void initContent(View rootView) {
        Intent intent = getIntent();
        // These defaults send a missing intent or missing extras to the default branch, with
        // single selection off.
        int fragment = 0;
        boolean singleSelection = false;
        if (intent != null && intent.getExtras() != null) {
            fragment = intent.getExtras().getInt(KEY_LAUNCH_FRAGMENT, 0);
            int singleSelectionInt = intent.getExtras().getInt(KEY_SINGLE_FILE_SELECTION, 0);
            // Single selection is an int flag, and only exactly 1 turns it on, so 2 or -1 leave it
            // off.
            singleSelection = singleSelectionInt == 1;
        }
        switch (fragment) {
            case FRAGMENT_PHOTO_GALLERY:
                openPhotoGallery();
                break;
            case FRAGMENT_VIDEO_GALLERY:
                openVideoGallery(singleSelection);
                break;
            default:
                // Example: an intent without KEY_LAUNCH_FRAGMENT yields 0, shows "Wrong action:
                // fragment code - 0" and finishes the activity.
                Toast.makeText(this, "Wrong action: fragment code - " + fragment, Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }
    @Override
    public void initData() {
        final Toolbar headerToolbar = (Toolbar) findViewById(R.id.app_toolbar);
        if (headerToolbar != null) {
            setSupportActionBar(headerToolbar);
            // The bar is looked up inside the toolbar, so a progress_bar placed elsewhere in the
            // layout is not used.
            progressBar = headerToolbar.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void showProgress() {
        if (progressBar == null) return;
        progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    public void hideProgress() {
        if (progressBar == null) return;
        // GONE rather than INVISIBLE, so the hidden bar takes up no toolbar space.
        progressBar.setVisibility(View.GONE);
    }
}
