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
}
