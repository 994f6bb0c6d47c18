/*
 * Drives virtual-tour playback end to end against the local test backend. renderJob logs in and
 * posts a slideshow form to get a landing key. play replays the launch intent that
 * DynamicFeatureUtil.installPlayVideo produces and builds PlayVideoActivity from it. The test then
 * polls until the activity's PlayerView holds a player whose media URI is built from the server
 * address and that key. A second launch with a key the server does not know must end in an alert
 * dialog with no player, and AppState is reset before and after the test so nothing carries into
 * the next run.
 */
package com.melrerix.videosuite.property;

import static com.melrerix.videosuite.property.PropertyWizardTest.find;
import static com.melrerix.videosuite.property.PropertyWizardTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melrerix.ui.play.video.view.PlayVideoActivity;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.dynamicfeature.DynamicFeatureUtil;

/** Job B10: the uploaded virtual tour played by its landing key (PlayVideoActivity, check_video_status.php). */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayVirtualTourTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    @Test
    public void renderedTourPlaysFromTheUrlTheServerReportsAndAnUnknownKeyShowsTheError() throws Exception {
        // The returned address is used as a plain prefix for paths such as api/login.php, so it
        // must already end in a path separator.
        String server = Backend.start();
        String key = renderJob(server);
        Thread.sleep(1100);

        PlayerView player = find(play(key).getWindow().getDecorView(), PlayerView.class);
        // The player is attached asynchronously, so settle is called up to 100 times and the loop
        // stops as soon as getPlayer is non-null; the assertion after it reports a player that
        // never came.
        for (int i = 0; i < 100 && player.getPlayer() == null; i++) {
            settle();
        }
        assertNotNull("no player prepared", player.getPlayer());
        // The expected URI is the server prefix followed by api/image_video/video/ and the key, so
        // a key k1 must give the prefix plus api/image_video/video/k1.
        assertEquals(server + "api/image_video/video/" + key,
                player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        // A key the server does not know: its 404 comes back as the error dialog, and nothing plays.
        PlayerView none = find(play("no-such-key").getWindow().getDecorView(), PlayerView.class);
        // The server's 404 reaches the screen asynchronously, so this waits, again at most 100
        // passes, for any alert dialog to be the latest one shown.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            settle();
        }
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(null, none.getPlayer());
    }

    /** The activity started with the intent DynamicFeatureUtil.installPlayVideo sends (the form's play action). */
    static Activity play(String key) throws Exception {
        // A plain throwaway Activity serves as the caller, so installPlayVideo has a context; its
        // shadow records the started intent instead of launching anything.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new DynamicFeatureUtil().installPlayVideo(caller, key);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent, extras included, is what builds PlayVideoActivity, so the activity
        // sees exactly what the form's play action would send.
        Activity shown = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        settle();
        return shown;
    }

    /** A slideshow render job on the server, posted as the slideshow upload posts it; returns its landing key. */
    static String renderJob(String server) throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(server + "api/login.php").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write("{\"email\":\"agent@example.com\",\"password\":\"agent-pass-1\"}"
                .getBytes(StandardCharsets.UTF_8));
        // The (?s) flag lets the dot span newlines and the whole body is replaced by the captured
        // group, so a body with no "jwt" field comes back unchanged rather than empty.
        String jwt = new String(login.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                .replaceAll("(?s).*\"jwt\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        // Field names go through enc, so their brackets are percent-encoded, while the values are
        // written already form-encoded (plus for space, %40 for the at sign); the two
        // slideshow[photos][] entries make a two-photo list.
        String form = "jwt=" + URLEncoder.encode(jwt, "UTF-8") + "&" + enc("customer[first_name]") + "=Jane&"
                + enc("property[address]") + "=101+Example+Avenue&" + enc("sales_rep[email]") + "=agent%40example.com&"
                + enc("slideshow[photos][]") + "=a.jpg&" + enc("slideshow[photos][]") + "=b.jpg";
        HttpURLConnection post = (HttpURLConnection) new URL(server + "api/image_video/index.php").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        String body = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Uses the same whole-body replacement as the login, here capturing the "key" field; a
        // response without one is returned as it came.
        return body.replaceAll("(?s).*\"key\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    /**
     * URL-encodes a form field name in UTF-8, for example turning customer[first_name] into
     * customer%5Bfirst_name%5D.
     */
    static String enc(String name) throws Exception {
        return URLEncoder.encode(name, "UTF-8");
    }
}
