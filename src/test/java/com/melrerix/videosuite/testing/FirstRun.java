package com.melrerix.videosuite.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.melrerix.videosuite.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A new user's way to the hub, with nothing stored beforehand: the launcher, the splash delay, the first-run guide
 * (the agent's name, contact, the seller details step, the confirmation), then the hub the guide opens.
 */
public final class FirstRun {

    /** The hub's screen as hub() left it (resumed), for a test that moves it through its lifecycle as Android does. */
    public static ActivityController<? extends Activity> hubScreen;

    private FirstRun() {
    }

    public static Activity hub() throws Exception {
        return hub("United States");
    }

    /** The same, the agent's country picked in the guide's list. */
    public static Activity hub(String country) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity guide = open(shadowOf(splash).getNextStartedActivity());
        type(guide, R.id.edt_first_name, "Ann");
        type(guide, R.id.edt_last_name, "Lee");
        click(guide, R.id.btn_done);
        type(guide, R.id.edt_email, "ann.lee@example.com");
        type(guide, R.id.edt_phone, "5551234567");
        Spinner countries = guide.findViewById(R.id.spinner_country);
        countries.setSelection(((ArrayAdapter<CharSequence>) countries.getAdapter()).getPosition(country));
        shadowOf(Looper.getMainLooper()).idle();
        click(guide, R.id.btn_done);
        click(guide, R.id.btn_done);
        Dialog confirm = null;
        for (int i = 0; i < 200 && confirm == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            confirm = ShadowDialog.getLatestDialog();
        }
        assertNotNull("the guide asked for no confirmation", confirm);
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        open(shadowOf(guide).getNextStartedActivity());
        return hubScreen.get();
    }

    private static Activity open(Intent intent) throws Exception {
        assertNotNull("no screen started", intent);
        hubScreen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        return hubScreen.get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
