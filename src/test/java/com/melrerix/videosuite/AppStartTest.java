package com.melrerix.videosuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evernote.android.job.JobManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.KoinCheck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/**
 * The app starts as Android starts it: the Application the manifest names (App) runs onCreate whole (Koin with
 * every module App lists, Crashlytics, android-job, Firebase), every definition of the started Koin resolves, and
 * the launcher activity sends a new user on to the guide after the splash delay.
 * App and the screens are reached by name (manifest, launcher intent), so these sources compile while they don't.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    static final String APP = "com.melrerix.videosuite.App";
    static final String GUIDE = "com.melrerix.videosuite.ui.guide.view.GuideActivity";
    /** SplashActivity.SPLASH_DELAY_MS. */
    static final long SPLASH_DELAY_MS = 1500;

    /** The App is made in the test (LazyApplication), after state another test may have left is cleared. */
    @Before
    @After
    public void resetProcessState() throws Exception {
        AppState.reset();
    }

    @Test
    public void manifestApplicationRunsOnCreateWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(APP, app.getClass().getName());
        Object companion = app.getClass().getField("Companion").get(null);
        assertSame(app, companion.getClass().getMethod("getInstance").invoke(companion));
        assertSame(app, app.getClass().getMethod("getContext").invoke(null));
        assertNotNull("Koin not started", GlobalContext.INSTANCE.getOrNull());
        assertNotNull(FirebaseApp.getInstance());
        assertNotNull(FirebaseCrashlytics.getInstance());
        assertNotNull(JobManager.instance());
    }

    @Test
    public void everyKoinDefinitionOfTheStartedAppResolves() {
        RuntimeEnvironment.getApplication();
        KoinCheck check = KoinCheck.run(GlobalContext.INSTANCE.get());
        System.out.print(check.report());
        assertTrue("no definitions: " + check.report(), check.resolved > 0);
        assertTrue(check.report(), check.failures.isEmpty());
    }

    @Test
    public void launcherSendsNewUserToGuideAfterSplashDelay() throws Exception {
        Activity splash = launch();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SPLASH_DELAY_MS - 100));
        assertNull("left the splash too early", shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started nothing", next);
        assertEquals(GUIDE, next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Starts the launcher activity the way the home screen does: the manifest's MAIN/LAUNCHER intent. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launcher);
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }
}
