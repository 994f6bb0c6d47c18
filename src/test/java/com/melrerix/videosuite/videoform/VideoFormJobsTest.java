package com.melrerix.videosuite.videoform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.videoform.view.VideoFormActivity;
import com.melrerix.videosuite.ui.videoform.view.fragment.SellersListFragment;
import com.melrerix.videosuite.ui.videoform.view.fragment.VideoFormPreferenceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.preferences.AppPreferences;
import app.promo.video.PromoVideoManager;
import app.video.form.VideoForm;

/** The video form (jobs E1, E2), reached from the hub as the user reaches it. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoFormJobsTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        PromoVideoManager.instance = null;
        AppPreferences.instance = null;
    }

    @Test
    public void newSocialFormWhoseSenderRowOpensTheAgentsList() {
        // As SignInPresenter.showCount(2) does once the hub's social button passed its checks.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setNewVideoTypeId(2);
        Intent next = new Intent(RuntimeEnvironment.getApplication(), VideoFormActivity.class);

        FragmentActivity host = Robolectric.buildActivity(VideoFormActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VideoFormPreferenceFragment form = (VideoFormPreferenceFragment) current(host);
        VideoForm saved = PromoVideoManager.getInstance(host).getCurrentVideo();
        assertEquals(2, saved.getItemHeader().getTypeId());
        assertNotNull(saved.getProperty());

        form.onPreferenceClick(form.senderSelection);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(host) instanceof SellersListFragment);
    }

    static Fragment current(FragmentActivity host) {
        Fragment fragment = host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotNull("the host shows no panel", fragment);
        return fragment;
    }
}
