package com.melrerix.videosuite.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.videosuite.ui.mainsettings.view.MainSettingsActivity;
import com.melrerix.videosuite.ui.property.view.PropertyVideoGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account2.AccountRepository;
import app.bus.MessageBus;
import app.cache.DatabasePropertyStore;
import app.entity.PropertyEntity;
import com.melrerix.database.AppNewDatabase;
import app.data.UserData;
import auth.AuthSource;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.context.GlobalContext;
import io.reactivex.observers.TestObserver;
import navigation.Navigation;

/** The property video wizard (jobs B1–B3), started with the intent the hub's property button sends. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PropertyWizardTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    @Test
    public void wizardOpensOnTheVideoKindAndSlideShowGoesOnToTheSearch() throws Exception {
        Backend.start();
        FragmentActivity host = startWizard();
        Fragment first = current(host);
        assertEquals("PropertyVideoTypeChooseFragment", first.getClass().getSimpleName());

        TestObserver<Object> bus = MessageBus.getInstance().observe().test();
        host.findViewById(R.id.btnNext).performClick();
        assertEquals(1, bus.values().size());
        assertTrue(bus.values().get(0) instanceof Navigation);
        host.findViewById(R.id.btnSettings).performClick();
        assertEquals(MainSettingsActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        List<Button> buttons = new ArrayList<>();
        buttons(first.requireView(), buttons);
        assertEquals("Slide show", buttons.get(0).getText().toString());
        buttons.get(0).performClick();
        idle();
        assertEquals("PropertySearchFragment", current(host).getClass().getSimpleName());
    }

    static FragmentActivity startWizard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyVideoGuideActivity.class);
        FragmentActivity host = Robolectric.buildActivity(PropertyVideoGuideActivity.class, intent).setup().get();
        idle();
        return host;
    }

    /** Frames go on while a progress bar spins, so the looper is run for a while, never to its end. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static Fragment current(FragmentActivity host) {
        Fragment navHost = host.getSupportFragmentManager().findFragmentById(R.id.id_7f090174);
        assertNotNull("the wizard has no nav host", navHost);
        Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull("the wizard shows no step", shown);
        return shown;
    }

    static void buttons(View view, List<Button> out) {
        if (view instanceof Button) out.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
