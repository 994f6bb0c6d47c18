package com.melrerix.videosuite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app: the backend replacement, then the Application the manifest names, then the launcher activity;
 * lets the splash delay pass, prints the screen reached and its visible texts, and writes target/start-screen.png.
 * Runs only when asked:
 *
 * <pre>mvn -B -o test -Dtest=StartApp -Dstart=true</pre>
 *
 * A plain {@code mvn test} leaves it out (Surefire's default includes match names ending in Test or Tests); the
 * Assume skips it where it is named without -Dstart=true.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @After
    public void resetProcessState() throws Exception {
        if (Boolean.getBoolean("start")) {
            AppState.reset();
        }
    }

    @Test
    public void start() throws Exception {
        Assume.assumeTrue("the app starts with -Dstart=true", Boolean.getBoolean("start"));
        AppState.reset();

        String server = Backend.start();
        System.out.println("backend: " + server);

        // The Application is made on first use (LazyApplication), after the server setting: as at a process start.
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());

        Activity screen = AppStartTest.launch();
        System.out.println("launcher: " + screen.getClass().getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppStartTest.SPLASH_DELAY_MS + 500));
        Intent next = shadowOf(screen).getNextStartedActivity();
        Throwable failure = null;
        if (next != null) {
            try {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            } catch (Throwable t) {
                // The screen stays the splash; the failure is raised once it is shown.
                System.out.println("could not start " + next.getComponent().getClassName() + ": " + t);
                failure = t;
            }
        }

        System.out.println("screen reached: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);

        File png = new File("target/start-screen.png");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        if (failure != null) {
            throw new AssertionError("the start stopped at " + screen.getClass().getName(), failure);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  hint: " + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
