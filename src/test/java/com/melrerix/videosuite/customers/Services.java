package com.melrerix.videosuite.customers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;

/** Runs the intent services the app has started (Robolectric records startService calls without running them). */
public final class Services {
    private Services() {
    }

    /** Runs the next started service's onHandleIntent, as the system's worker would; returns its intent. */
    public static Intent runNext(Application app) throws Exception {
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent == null) {
            throw new AssertionError("no service was started");
        }
        Class<? extends IntentService> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(IntentService.class);
        IntentService service = Robolectric.buildIntentService(type, intent).create().get();
        Method handle = type.getMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);
        return intent;
    }

    /** Runs every started data service (the queue's MainService intents are left out); returns how many ran. */
    public static int runAll(Application app) throws Exception {
        int ran = 0;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            if (!IntentService.class.isAssignableFrom(type) || type.getSimpleName().equals("MainService")) {
                continue;
            }
            IntentService service = Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent)
                    .create().get();
            Method handle = type.getMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, intent);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ran++;
        }
        return ran;
    }

    /**
     * Clicks a view bound by ButterKnife. Its click guard is static and is opened again by a message on the main
     * looper; a test that ended right after a click leaves it closed, so it is opened first.
     */
    public static void click(android.view.View view) throws Exception {
        java.lang.reflect.Field open = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        open.setAccessible(true);
        open.setBoolean(null, true);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
