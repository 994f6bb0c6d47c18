package com.melrerix.videosuite.testing;

import com.evernote.android.job.JobManager;
import com.google.firebase.FirebaseApp;

import org.koin.core.context.GlobalContext;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.commons.BaseApplication;

/**
 * Clears what App.onCreate leaves in static state, so the next Robolectric test, which gets a new App in the same
 * JVM, starts the app as a new process would: Koin stopped, no FirebaseApp, no JobManager, no App instance, no event bus, no preferences, storage or database helper of the old App,
 * no YouTube job left marked running.
 */
public final class AppState {

    private AppState() {
    }

    public static void reset() throws Exception {
        androidRetrofitCallbacks();
        GlobalContext.INSTANCE.stopKoin();
        FirebaseApp.clearInstancesForTest();
        setStatic(JobManager.class, "instance");
        // App is named, not imported: the test sources compile while App itself is not yet built.
        setStatic(Class.forName("com.melrerix.videosuite.App"), "instance");
        BaseApplication.instance = null;
        // A new process's event bus: screens that earlier tests left started would otherwise still take its events.
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        // Singletons that keep the Context of the App that made them.
        app.preferences.AppPreferences.instance = null;
        app.db.RealEstateDbHelper.instance = null;
        app.preferences.StorageHelper.instance = null;
        // The YouTube jobs' running flags: a run whose chain ends after its test would keep the next App from
        // scheduling them (the upload and the hub schedule each only while its flag is false).
        app.youtube.VideoStatusJob.isRunning = false;
        app.youtube.ViewersCounterJob.isRunning = false;
        // The app's clients keep the base URL they were first made with, for the whole JVM: the server replacement
        // is up and set before any test's app code makes one (the default token needs no sign-in step to start it).
        Backend.start();
        playServicesAbsent();
    }

    /**
     * This device has no Play services: binding their advertising-id service fails, as it does on such a device.
     * Robolectric would bind it and never connect, and the Facebook SDK's wait for it would then hold a thread of
     * AsyncTask's pool, which MainService's merges and uploads share, for the rest of the run.
     */
    private static void playServicesAbsent() throws Exception {
        Method unbindable = org.robolectric.shadows.ShadowInstrumentation.class
                .getDeclaredMethod("declareActionUnbindable", String.class);
        unbindable.setAccessible(true);
        unbindable.invoke(org.robolectric.shadow.api.Shadow.extract(
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()),
                "com.google.android.gms.ads.identifier.service.START");
    }

    /**
     * Retrofit picks its platform once, by the VM's name: on a phone (Dalvik) it calls back on the main thread, as
     * the app's callbacks expect; on the test JVM it would call back on OkHttp's threads. Made to pick as on a phone.
     */
    private static void androidRetrofitCallbacks() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
