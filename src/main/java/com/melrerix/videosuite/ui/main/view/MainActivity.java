/*
 * Hosts the main screen: a three-page ViewPager kept in step with a bottom navigation bar, plus an
 * action bar whose title and home indicator change with the page. Tapping a menu item moves the
 * pager, and the pager's page-change listener checks the matching menu item and updates the title,
 * so the two views stay in sync in both directions. Permission results, activity results,
 * lifecycle calls and four kinds of sticky EventBus events are passed on to a presenter, which
 * calls back through the view contract to show or hide a loading dialog or set the title. A back
 * press on a later page returns to the first page; there, the first press after each onStart only
 * shows a toast and the second leaves.
 */
package com.melrerix.videosuite.ui.main.view;

import app.base2.BaseActivity;
import app.media.TextDialogBuilder;
import app.social.MainActivityContract;
import app.social.MainActivityPresenter;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melrerix.videosuite.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.ErrorEvent;
import events.LoadEvent;
import events.ResultEvent;
import events.StatusEvent;

import pager.MainPagerAdapter;

public class MainActivity extends BaseActivity implements MainActivityContract.MainActivityView {

    static {
        // Runs once when the class loads, so it applies to every instance before any view inflates
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.vp_container)
    ViewPager mViewPager;

    @BindView(R.id.navigation_view)
    BottomNavigationView mBottomNavigationView;

    public MainActivityContract.Presenter presenter;
    public TextDialogBuilder progressDialog;
    /**
     * Counts back presses made on the first page since the last onStart, which resets it.
     */
    public int backPressCount;
    public ActionBar actionBar2;

    public MainActivity() {
        super(0);
    }

    @Override
    public int getLayoutId() {
        return 2131492908;
    }

    @Override
    public void initViews() {
        // Every lifecycle, result and event handler below uses this presenter, so they rely on
        // initViews having run first.
        presenter = new MainActivityPresenter(this);
    }

    @Override
    public void initData() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }

        // Null when no toolbar was set and the theme supplies no action bar; setTitle3 checks for
        // this.
        actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void initContent(View rootView) {
        // Binding must come before the two setup calls, because both use the bound pager and
        // navigation view.
        ButterKnife.bind(this);

        //setup tabs pager
        setupViewPager();

        //setup bottom navigation
        setupBottomNavigation();
    }

    public final void setupBottomNavigation() {
        // The referenced method always returns true, so every tapped item is shown as selected.
        mBottomNavigationView.setOnNavigationItemSelectedListener(
            this::selectPageForMenuItem);
    }


    @Override
    public void setTitle3(@NonNull final String title) {
        if (actionBar2 == null) return;

        actionBar2.setTitle(title);
    }


    public final void setupViewPager() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        mViewPager.setAdapter(new MainPagerAdapter(fragmentManager, 0));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {

                if (mBottomNavigationView == null) return;

                // The page index doubles as the menu index, so page 2 checks the third menu item;
                // the pager and the menu must list their items in the same order.
                mBottomNavigationView.getMenu().getItem(position).setChecked(true);

                // Page 0 passes 0 to setHomeIndicator, while pages 1 and 2 pass the same drawable
                // id; any other position leaves the title and indicator as they were.
                switch (position) {
                    case 0:
                        setTitle(getResources().getString(2131951676));
                        setHomeIndicator(0);
                        break;
                    case 1:
                        setTitle(getResources().getString(2131951657));
                        setHomeIndicator(2131230958);
                        //when back pressed - return to videos list
                        break;
                    case 2:
                        setTitle(getResources().getString(2131951666));
                        setHomeIndicator(2131230958);
                        break;
                }

            }
        });

        // The first page's title and indicator are applied here directly, matching the case 0
        // branch, since no page change takes place when the pager is already at page 0.
        mViewPager.setCurrentItem(0);
        setTitle(getResources().getString(2131951676));
        setHomeIndicator(0);
    }

    /**
     * Maps each bottom menu id to its page; an unknown id leaves the pager where it is but still
     * reports the item as selected.
     */
    public final boolean selectPageForMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_bottom_2:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.action_bottom_3:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.action_bottom_1:
                mViewPager.setCurrentItem(0);
        }
        return true;
    }



    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void onBackPressed() {

        // On pages 1 and 2, back goes to page 0 instead of leaving, and the press counter is left
        // unchanged.
        if (mViewPager.getCurrentItem() > 0) {

            if (mViewPager != null) mViewPager.setCurrentItem(0);
            if (mBottomNavigationView != null)
                mBottomNavigationView.getMenu().getItem(0).setChecked(true);
            return;

        } else {

            // The first press raises the count to 1 and shows a toast; the next press raises it to
            // 2 and calls super, which leaves.
            backPressCount++;
            if (backPressCount > 1) super.onBackPressed();
            else Toast.makeText(this,
                getResources().getString(2131952131),
                Toast.LENGTH_SHORT)
                .show();

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The presenter returns true when it handled the call, and only otherwise does the default
        // handling run; onActivityResult below follows the same rule.
        if (!presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!presenter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void showLoading() {
        // Built once on first use and then reused; hideLoading does nothing if the dialog was
        // never created.
        if (progressDialog == null)
            progressDialog = new TextDialogBuilder(this, 2132017163);

        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the subscriptions are sticky, registering here delivers any sticky event posted
        // while the activity was stopped.
        EventBus.getDefault().register(this);

        presenter.onResume();

        // Resetting makes the two-press exit start over each time the activity returns to the
        // foreground.
        backPressCount = 0;
    }

    @Override
    public void onStop() {
        presenter.onDestroy();

        // Unregistered before super.onStop, so no events are delivered while the activity is
        // stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ResultEvent event) {
        // Removing the sticky event means it is handled once and not delivered again on the next
        // registration; a null event passes an empty message.
        final  String errorMsg =  event != null ? event.message : "";

        if (event != null)
            EventBus.getDefault().removeStickyEvent(event);

        presenter.signIn(errorMsg);
    }

    /**
     * Same pattern as the ResultEvent handler above, but the message goes to shareVideo; the next
     * two handlers pass theirs to logOut and publishVideo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(StatusEvent event) {
        final String errorMsg = event != null ? event.message : "";

        if (event != null)
            EventBus.getDefault().removeStickyEvent(event);

        presenter.shareVideo(errorMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(LoadEvent event) {
        final String errorMsg = event != null ? event.message : "";

        if (event != null)
            EventBus.getDefault().removeStickyEvent(event);

        presenter.logOut(errorMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ErrorEvent event) {
        final String errorMsg = event != null ? event.message : "";

        if (event != null)
            EventBus.getDefault().removeStickyEvent(event);

        presenter.publishVideo(errorMsg);
    }
}
