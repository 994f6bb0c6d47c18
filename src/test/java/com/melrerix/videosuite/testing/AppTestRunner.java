package com.melrerix.videosuite.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric's runner, but the app's process starts as on a device: the manifest's content providers are made
 * before Application.onCreate (Robolectric leaves them out by default). The app needs this: Firebase's
 * FirebaseInitProvider sets up the default FirebaseApp, which App.onCreate uses (Crashlytics) before its own
 * FirebaseApp.initializeApp call.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private Sandbox sandbox;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        this.sandbox = sandbox;
        installContentProviders(sandbox, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        // The environment is shared with the other tests of this sandbox, which keep Robolectric's default.
        installContentProviders(sandbox, false);
    }

    private static void installContentProviders(Sandbox sandbox, boolean install) {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class)
                    .invoke(environment, install);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("this Robolectric cannot make the manifest's content providers", e);
        }
    }
}
