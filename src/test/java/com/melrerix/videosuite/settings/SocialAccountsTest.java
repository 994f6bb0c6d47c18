/*
 * Robolectric tests for the social-network page of the settings host, which is opened at page 6
 * and driven through its switches and activity results. Each test starts from reset app state, a
 * fresh database and preferences, and dealer 1001 as the current dealer. Sign-in tokens come from
 * real HTTP round trips to the local Backend's OAuth and Facebook dialog endpoints, so the server
 * accepts them when the screen later uses them. Queued work is drained with Services.runNext and
 * main-looper idling. Results are read back through DealerSettingsRepository and the switches'
 * checked state, and failures show up as the latest ShadowToast text, which is reset between
 * steps.
 */
package com.melrerix.videosuite.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.customers.Services;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.facebook.login.LoginManager;

import app.dealer.DealerSettingsRepository;
import app.init.AppInitializer;
import app.db.RealEstateDbHelper;
import app.dealer.DealerInfo;
import app.model2.UserAccount;
import app.preferences.AppPreferences;
import app.settings.SocialSettingsFragment;

/**
 * K3: a YouTube sign-in result is checked against the account's channel and saved; a failed one is reported. Facebook
 * sign-in goes through the sign-in stand-in, then asks the Graph API (the server replacement, through the GraphRequest
 * stand-in) for the page, which is saved; sign-outs clear and save.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SocialAccountsTest {
    /**
     * Set in start from the Robolectric application and passed to every helper that needs a
     * context.
     */
    private Application app;

    @Before
    public void start() throws Exception {
        AppState.reset();
        // Clearing both singletons makes the next getInstance build them again against this test's
        // application, not one left from an earlier test.
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        // youtubeToken and facebookToken append paths to this call's return value, so it yields
        // the server's base URL.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The dealer is made current before its row is inserted; DealerSettingsRepository reads
        // the current dealer's network settings.
        AppPreferences.getInstance(app).setCurrentDealer(1001);
        RealEstateDbHelper.getInstance(app)
                .insertDealer(new UserAccount(1001, "Ann Agent", "code-1", "UA-1", "agent@example.com", "p"));
    }

    @After
    public void stop() throws Exception {
        // Resetting after each test as well keeps state from leaking into test classes that run
        // next.
        AppState.reset();
    }

    /** What the sign-in page gives back: the server's OAuth code exchanged for a token, as the auth dialog does. */
    public static String youtubeToken() throws Exception {
        // The same redirect_uri goes into both the authorize and the token request, which OAuth
        // requires for the code exchange to succeed.
        String redirect = "http://localhost/callback";
        HttpURLConnection authorize = (HttpURLConnection) new URL(Backend.start() + "oauth/o/oauth2/v2/auth?client_id=app"
                + "&response_type=code&scope=youtube&redirect_uri=" + URLEncoder.encode(redirect, "UTF-8")
                + "&login_hint=agent@example.com").openConnection();
        // Not following the redirect keeps the Location header readable; the code is in it, and
        // nothing listens at the localhost callback.
        authorize.setInstanceFollowRedirects(false);
        // The regex keeps only the code parameter's value, for example
        // "...callback?code=ab%2Fc&state=x" gives "ab%2Fc", which decodes to "ab/c". Without a
        // code the whole header comes back unchanged.
        String code = java.net.URLDecoder.decode(
                authorize.getHeaderField("Location").replaceAll(".*[?&]code=([^&]+).*", "$1"), "UTF-8");
        HttpURLConnection token = (HttpURLConnection) new URL(Backend.start() + "oauth/oauth2/v4/token").openConnection();
        token.setRequestMethod("POST");
        token.setDoOutput(true);
        token.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Closing the stream completes the form body before the response is read.
        try (OutputStream out = token.getOutputStream()) {
            out.write(("grant_type=authorization_code&client_id=app&client_secret=s&redirect_uri="
                    + URLEncoder.encode(redirect, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a refused exchange fails the calling test
        // at this point.
        String body = new String(token.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // If no access_token field matches, the whole body is returned rather than null.
        return body.replaceAll(".*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    /**
     * Runs the next queued service step and then idles the main looper, so callbacks that the step
     * posts also run before the test asserts.
     */
    private static void answered(Application app) throws Exception {
        Services.runNext(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void youtubeSignInIsCheckedAndSaved() throws Exception {
        FragmentActivity host = SettingsHostTest.open(app, 6);
        SocialSettingsFragment screen = (SocialSettingsFragment) SettingsHostTest.shown(host);
        // A freshly inserted dealer starts signed out of YouTube.
        assertFalse(screen.youtubePreference.isChecked());

        screen.onActivityResult(9999, Activity.RESULT_OK, new Intent().putExtra("key.result.token", youtubeToken()));
        // Two queued steps follow the result, the channel check and then the save, and each
        // answered call runs one of them.
        answered(app);
        answered(app);

        DealerInfo.DealerProfile saved = new DealerSettingsRepository(app).getNetworkSettings();
        assertTrue(saved.isGoogleSignedIn());
        assertTrue(screen.youtubePreference.isChecked());

        // A cancelled result queues no service work, so only the looper needs idling for the toast
        // to appear.
        screen.onActivityResult(9999, Activity.RESULT_CANCELED, new Intent().putExtra("key.result.error", "Sign-in cancelled"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sign-in cancelled", ShadowToast.getTextOfLatestToast());
        // The failed sign-in leaves the earlier saved YouTube sign-in in place.
        assertTrue(new DealerSettingsRepository(app).getNetworkSettings().isGoogleSignedIn());
    }

    private static void waitForToast() throws Exception {
        // Polls up to 600 times with 25 ms sleeps, about 15 s, idling the looper so replies from
        // background threads can post their toast. It returns quietly on timeout and leaves the
        // failure to the caller's assertion.
        for (int i = 0; i < 600 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** What Facebook's login dialog gives back for the account: a user token granting the permissions asked. */
    static String facebookToken(String email, java.util.List<String> permissions) throws Exception {
        // The scope is the login intent's permissions joined with commas, so the token grants
        // exactly what the screen asked for.
        HttpURLConnection dialog = (HttpURLConnection) new URL(Backend.start() + "facebook/dialog/oauth?client_id=app"
                + "&redirect_uri=fbconnect%3A%2F%2Fsuccess&scope=" + String.join(",", permissions)
                + "&login_hint=" + URLEncoder.encode(email, "UTF-8")).openConnection();
        dialog.setInstanceFollowRedirects(false);
        // The token arrives after '#' or '&' in the redirect, and the regex cuts it out before
        // URL-decoding.
        return java.net.URLDecoder.decode(
                dialog.getHeaderField("Location").replaceAll(".*[#&]access_token=([^&]+).*", "$1"), "UTF-8");
    }

    /** Waits for the saving service the page's arrival starts, or a message; the SDK's calls to Play services are dropped. */
    private static void waitForPage(Application app) throws Exception {
        // Stops early if a toast shows an error instead. Intents without a component are implicit
        // calls made by the SDK and are consumed. The first explicit service intent is only
        // peeked, so it stays queued for answered to run.
        for (int i = 0; i < 600 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Intent next = shadowOf(app).peekNextStartedService();
            if (next != null && next.getComponent() == null) {
                shadowOf(app).getNextStartedService();
            } else if (next != null) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * The switch asks for a publish login; a cancel is reported; an account that manages no page is refused; a
     * signed-in account's page is read from the Graph API and saved on the dealer with its page token.
     */
    @Test
    public void facebookSignInSavesThePage() throws Exception {
        AppInitializer.initialize(app); // as the hub does when it opens
        FragmentActivity host = SettingsHostTest.open(app, 6);
        SocialSettingsFragment screen = (SocialSettingsFragment) SettingsHostTest.shown(host);

        screen.facebookPreference.performClick();
        // The click only starts the login activity, and the switch stays off until a sign-in
        // succeeds.
        assertFalse(screen.facebookPreference.isChecked());
        Intent login = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList("manage_pages", "publish_pages"),
                login.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS));
        // Answers the login activity with a cancel, as if the user backed out.
        shadowOf(host).receiveResult(login, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Login cancelled", ShadowToast.getTextOfLatestToast());

        // Clearing the toast lets waitForToast tell the next message from the old one.
        ShadowToast.reset();
        screen.facebookPreference.performClick();
        login = shadowOf(host).getNextStartedActivityForResult().intent;
        // This second account, user 2002, manages no page on the server, so the Graph lookup finds
        // nothing to publish to and the sign-in is refused.
        shadowOf(host).receiveResult(login, Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_ACCESS_TOKEN, facebookToken("broker@example.com",
                        login.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS)))
                .putExtra(LoginManager.EXTRA_USER_ID, "2002"));
        waitForToast();
        assertEquals("Facebook login error: no page to publish to", ShadowToast.getTextOfLatestToast());
        assertFalse(new DealerSettingsRepository(app).getNetworkSettings().isFacebookSignedIn());
        assertFalse(screen.facebookPreference.isChecked());

        ShadowToast.reset();
        screen.facebookPreference.performClick();
        login = shadowOf(host).getNextStartedActivityForResult().intent;
        // This account, user 2001, manages page 3001 on the server, so the lookup succeeds and
        // starts the saving service.
        shadowOf(host).receiveResult(login, Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_ACCESS_TOKEN, facebookToken("agent@example.com",
                        login.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS)))
                .putExtra(LoginManager.EXTRA_USER_ID, "2001"));
        waitForPage(app);
        // Runs the saving service that waitForPage left queued.
        answered(app);

        DealerInfo.DealerProfile saved = new DealerSettingsRepository(app).getNetworkSettings();
        assertTrue(saved.isFacebookSignedIn());
        assertEquals("Example Realty Group", saved.getFacebookUserName());
        assertEquals("3001", saved.getFacebookPageId());
        // Checks that the saved token has the page token's prefix.
        assertTrue(saved.getFacebookAccessToken().startsWith("EAAP"));
        assertTrue(screen.facebookPreference.isChecked());
        // A null toast shows that no error was reported along the way.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** Signed-in Facebook, Twitter and YouTube accounts are signed out and saved cleared; Twitter has no sign-in. */
    @Test
    public void signOutsClearTheSavedAccounts() throws Exception {
        UserAccount dealer = RealEstateDbHelper.getInstance(app).findDealer(1001);
        // All three services are written as signed in and stored with insertDealer before the
        // screen opens, so every switch starts checked.
        UserAccount.NetworkSettings signedIn = new UserAccount.NetworkSettings();
        signedIn.facebookSignedIn = true;
        signedIn.facebookUserName = "Ann's Homes";
        signedIn.facebookPageId = "3001";
        signedIn.facebookAccessToken = "page-token";
        signedIn.twitterSignedIn = true;
        signedIn.twitterUserName = "ann";
        signedIn.twitterAccessToken = "t1";
        signedIn.twitterSecretToken = "s1";
        signedIn.googleSignedIn = true;
        signedIn.googleUserName = "Ann";
        // A token issued by the server, so any call the YouTube sign-out makes with it is one the
        // server accepts.
        signedIn.googleApiToken = youtubeToken();
        dealer.setNetworkSettings(signedIn);
        RealEstateDbHelper.getInstance(app).insertDealer(dealer);
        // Runs the same start-up the hub does before its settings page is shown.
        AppInitializer.initialize(app);
        SocialSettingsFragment screen = (SocialSettingsFragment) SettingsHostTest.shown(SettingsHostTest.open(app, 6));
        assertTrue(screen.facebookPreference.isChecked());
        assertTrue(screen.twitterPreference.isChecked());
        assertTrue(screen.youtubePreference.isChecked());

        screen.facebookPreference.performClick();
        answered(app);
        screen.twitterPreference.performClick();
        answered(app);
        // With Twitter already off, this click starts no sign-in and queues nothing, so no
        // answered call follows it.
        screen.twitterPreference.performClick();
        screen.youtubePreference.performClick();
        answered(app);

        DealerInfo.DealerProfile saved = new DealerSettingsRepository(app).getNetworkSettings();
        assertFalse(saved.isFacebookSignedIn());
        assertEquals("", saved.getFacebookUserName());
        assertFalse(saved.isTwitterSignedIn());
        assertFalse(saved.isGoogleSignedIn());
        assertFalse(screen.facebookPreference.isChecked());
        assertFalse(screen.twitterPreference.isChecked());
        assertFalse(screen.youtubePreference.isChecked());
        // No queued service remains, so the three sign-outs left no unrun work.
        assertTrue(shadowOf(app).getNextStartedService() == null);
    }
}
