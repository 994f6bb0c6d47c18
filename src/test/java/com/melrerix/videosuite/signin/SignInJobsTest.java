/*
 * Exercises the sign-in and start-up paths end to end: activities are built with Robolectric,
 * fields are typed and buttons clicked, and results are read back from preferences, the database,
 * started intents and dialogs. Network calls go to a local server started by Backend.start(), and
 * its answers come back off the main thread, so the await helper keeps idling the main looper and
 * polling a probe for up to 15 seconds. Setup resets shared state and drops the database,
 * preferences and guide singletons before each test. storeDealer and agent seed the rows that the
 * splash and hub routing read.
 */
package com.melrerix.videosuite.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrerix.data.service.UpdateDealerInfoService;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.videosuite.ui.auth.view.AuthActivity;
import com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity;
import com.melrerix.videosuite.ui.guide.view.GuideActivity;
import com.melrerix.videosuite.ui.login.view.LoginActivity;
import com.melrerix.videosuite.ui.splash.view.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.agent.ListingLoadException;
import app.bus.MessageBus;
import app.dialog.ConfirmDialogFragment;
import app.navigation.FragmentNavigator;
import app.bus.SignOutEvent;
import app.youtube.VideoJobCreator;
import com.evernote.android.job.JobManager;
import com.melrerix.data.service.MainService;
import com.melrerix.slideshow.upload.service.UploadPropertyVideoService;
import app.model2.PendingSms;
import app.common.AuthException;
import app.db.RealEstateDbHelper;
import app.errors.ErrorMessageProvider;
import app.guide.GuideScreenInteractor;
import app.model2.AgentInfo;
import app.model2.UserAccount;
import app.preferences.AppPreferences;
import auth.AuthSource;
import auth.token.TokenRepository;
import io.reactivex.observers.TestObserver;

/**
 * Jobs A2-A7 from the app's start: splash routing, the dealer sign-in (ws.php), the email sign-in (login.php),
 * the first-run guide, the main hub and sign-out on the message bus, against the server replacement.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInJobsTest {

    /**
     * Credentials the replacement server accepts; storeDealer also stores them as the login of
     * every seeded dealer.
     */
    static final String EMAIL = "agent@example.com";
    static final String PASSWORD = "agent-pass-1";
    /**
     * The dealer id the server's sign-in answer is expected to carry, reused for locally seeded
     * dealers.
     */
    static final int DEALER = 1001;

    private Application app;

    @Before
    public void start() throws Exception {
        AppState.reset();
        // The app's singletons over the database and preferences of the previous test's App.
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        // The guide interactor keeps its own static instance, so it is dropped too.
        GuideScreenInteractor.instance = null;
        // Starts the replacement server before any screen or service calls it.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    // ------------------------------------------------------------------ A2 splash routing

    @Test
    public void splashSendsSetUpAgentToHubAndDisabledDealerToSignIn() throws Exception {
        // An approved dealer with the guide done and an agent profile stored goes straight to the
        // hub.
        storeDealer(DEALER, "APPROVE-1001");
        AppPreferences.getInstance(app).setGuideShown(true);
        RealEstateDbHelper.getInstance(app).updateTemplate(DEALER, agent("Ann", "Lee"));
        assertEquals(ChooseVideoActivity.class.getName(), splashDestination());

        // A dealer the server gave no approval code is not let in: back to sign-in.
        storeDealer(7, "");
        // Dealer 7 is now the current one, so the splash routes on its empty approval code.
        assertEquals(AuthActivity.class.getName(), splashDestination());
    }

    @Test
    public void splashSendsSignedInDealerWithoutProfileToGuide() throws Exception {
        storeDealer(DEALER, "APPROVE-1001");
        AppPreferences.getInstance(app).setGuideShown(true);
        // Same as the hub case but with no agent template stored, so the signed-in dealer is sent
        // to the guide instead.
        assertEquals(GuideActivity.class.getName(), splashDestination());
    }

    // ------------------------------------------------------------------ A3 dealer sign-in

    @Test
    public void dealerSignInStoresDealerFromServerAndOpensGuide() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, new Intent(app, AuthActivity.class)).setup().get();
        type(auth, R.id.edt_login, EMAIL);
        type(auth, R.id.edt_password, PASSWORD);
        click(auth, R.id.btn_enter);

        // Polls until a service start is queued; it peeks first so an empty poll consumes nothing,
        // then takes the intent.
        Intent service = await(() -> shadowOf(app).peekNextStartedService() != null ? shadowOf(app).getNextStartedService() : null);
        assertEquals(UpdateDealerInfoService.class.getName(), service.getComponent().getClassName());
        // The service is created and given one start command by hand, with start id 1, so its work
        // runs in the test.
        Robolectric.buildService(UpdateDealerInfoService.class, service).create().startCommand(0, 1);

        Intent next = await(() -> shadowOf(auth).getNextStartedActivity());
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The current dealer, its name and approval code all come from the server's answer;
        // nothing here was seeded.
        assertEquals(DEALER, AppPreferences.getInstance(app).getCurrentDealer());
        UserAccount dealer = RealEstateDbHelper.getInstance(app).findDealer(DEALER);
        assertEquals("Example Realty Group", dealer.getName());
        assertEquals("APPROVE-1001", dealer.getApprovalCode());
        assertEquals(EMAIL, dealer.getLogin());
    }

    @Test
    public void dealerSignInRejectsEmptyFieldsAndWrongPassword() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, new Intent(app, AuthActivity.class)).setup().get();
        EditText login = auth.findViewById(R.id.edt_login);
        EditText password = auth.findViewById(R.id.edt_password);
        // Both fields empty: the login field gets the error first.
        click(auth, R.id.btn_enter);
        assertNotNull("empty login passed", login.getError());

        type(auth, R.id.edt_login, EMAIL);
        click(auth, R.id.btn_enter);
        assertNotNull("empty password passed", password.getError());

        // ws.php refuses a wrong password: the error dialog, the password cleared, nothing stored.
        int dealerBefore = AppPreferences.getInstance(app).getCurrentDealer();
        // With both fields filled, the wrong password now reaches the server.
        type(auth, R.id.edt_password, "wrong-pass");
        click(auth, R.id.btn_enter);
        // Waits for the error dialog, which appears only after the server's answer arrives.
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        assertEquals("", password.getText().toString());
        assertNull(shadowOf(auth).getNextStartedActivity());
        // No service start was queued, so the dealer update never ran.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(dealerBefore, AppPreferences.getInstance(app).getCurrentDealer());
    }

    // ------------------------------------------------------------------ A4 email sign-in

    @Test
    public void emailSignInSavesTokenTheServerIssued() throws Exception {
        // Stored first so the dealer row checked at the end already exists.
        storeDealer(DEALER, "APPROVE-1001");
        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        type(login, R.id.edt_email, EMAIL);
        type(login, R.id.edt_password, PASSWORD);
        // The sign-in button is found by its data-binding tag, not by an id.
        login.getWindow().getDecorView().findViewWithTag("binding_1").performClick();

        // The activity finishing marks a successful sign-in.
        await(() -> login.isFinishing() ? Boolean.TRUE : null);
        String token = AppPreferences.getInstance(app).getUserLoginToken();
        // The token is a JWT: its second dot-separated part is URL-safe Base64 JSON, decoded here
        // to check that the subject claim is the email.
        String payload = new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
        assertTrue(payload, payload.contains("\"sub\":\"" + EMAIL + "\""));
        assertEquals(EMAIL, RealEstateDbHelper.getInstance(app).findDealer(DEALER).getLogin());
    }

    @Test
    public void emailSignInShowsEmptyFieldAndWrongPasswordThroughTheAppsErrorPath() throws Exception {
        storeDealer(DEALER, "APPROVE-1001");
        // The token before the failed attempts, compared at the end to show nothing new was saved.
        String before = AppPreferences.getInstance(app).getUserLoginToken();

        // The Koin graph's AuthSource: login.php answers 401 with its message, which comes back as AuthException.
        TestObserver<String> refused = KoinJavaComponent.<AuthSource>get(AuthSource.class).login(EMAIL, "wrong-pass").test();
        // Blocks up to 10 seconds for the server's answer before asserting.
        refused.awaitDone(10, TimeUnit.SECONDS);
        refused.assertError(e -> e instanceof AuthException && "Invalid email or password.".equals(e.getMessage()));

        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        View signIn = login.getWindow().getDecorView().findViewWithTag("binding_1");
        // Nothing typed: the empty-email check shows its dialog.
        signIn.performClick();
        assertEquals("Please, enter email", messageOf(await(() -> ShadowDialog.getLatestDialog())));

        // Clears recorded dialogs so the next await cannot return the previous one.
        ShadowDialog.reset();
        type(login, R.id.edt_email, EMAIL);
        type(login, R.id.edt_password, "wrong-pass");
        signIn.performClick();
        String shown = messageOf(await(() -> ShadowDialog.getLatestDialog()));
        ErrorMessageProvider words = KoinJavaComponent.get(ErrorMessageProvider.class);
        // The expected text is taken from the app's ErrorMessageProvider for a
        // ListingLoadException, so the test follows the app's wording.
        assertEquals(words.getErrorMessage(new ListingLoadException("", 0)), shown);
        assertFalse(login.isFinishing());
        // The refused sign-in left the stored token as it was.
        assertEquals(before, AppPreferences.getInstance(app).getUserLoginToken());
    }

    /** TokenRepository (Koin) over the new TokenRemoteSource: the YouTube channel title behind a Google token. */
    @Test
    public void tokenRepositoryNamesTheChannelOfTheTokensAccountAndRefusesAnUnknownToken() throws Exception {
        TokenRepository tokens = KoinJavaComponent.get(TokenRepository.class);
        // Each account's token maps to its own channel title, so the two calls must give different
        // names.
        assertEquals("Sample Homes Brokerage", tokens.fetchToken(googleAccessToken("broker@example.com")).blockingGet());
        assertEquals("Example Realty Group", tokens.fetchToken(googleAccessToken(EMAIL)).blockingGet());

        // A token the server never issued fails with its Invalid Credentials message.
        TestObserver<String> refused = tokens.fetchToken("ya29.not-issued").test();
        refused.awaitDone(10, TimeUnit.SECONDS);
        refused.assertError(e -> e.getMessage() != null && e.getMessage().contains("Invalid Credentials"));
    }

    /** A Google access token for the account, from the server's OAuth endpoints (what the YouTube sign-in obtains). */
    private static String googleAccessToken(String account) throws Exception {
        // start() is called here only for the server's root URL; this static helper cannot use the
        // instance set up in start().
        String root = Backend.start();
        HttpURLConnection authorize = (HttpURLConnection) new URL(root + "oauth/o/oauth2/v2/auth?client_id=c&response_type=code"
                + "&redirect_uri=" + URLEncoder.encode("http://redirect.test/", "UTF-8") + "&login_hint=" + URLEncoder.encode(account, "UTF-8")).openConnection();
        // Redirects are not followed, so the Location header carrying the authorization code can
        // be read.
        authorize.setInstanceFollowRedirects(false);
        String location = authorize.getHeaderField("Location");
        String code = URLDecoder.decode(location.replaceAll(".*[?&]code=([^&]*).*", "$1"), "UTF-8");
        HttpURLConnection exchange = (HttpURLConnection) new URL(root + "oauth/oauth2/v4/token").openConnection();
        // setDoOutput makes the request a POST carrying the form body below.
        exchange.setDoOutput(true);
        exchange.getOutputStream().write(("grant_type=authorization_code&client_id=c&client_secret=s&redirect_uri="
                + URLEncoder.encode("http://redirect.test/", "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        String body = new String(exchange.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Extracts the access_token string from the JSON body by regex; if no match is found, the
        // whole body is returned unchanged.
        return body.replaceAll(".*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    // ------------------------------------------------------------------ A5 first-run guide

    @Test
    public void guideSavesAgentContactAndFlagThenOpensHub() throws Exception {
        storeDealer(DEALER, "APPROVE-1001");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent(app, GuideActivity.class)).setup().get();
        type(guide, R.id.edt_first_name, "Ann");
        type(guide, R.id.edt_last_name, "Lee");
        // The name step is accepted and the guide moves on to the contact step.
        click(guide, R.id.btn_done);
        // Lets the step change settle before the next click.
        shadowOf(Looper.getMainLooper()).idle();

        // The contact step rejects an empty email and stays.
        click(guide, R.id.btn_done);
        assertEquals("Enter email address", ShadowToast.getTextOfLatestToast());
        assertNotNull(guide.findViewById(R.id.edt_email));
        type(guide, R.id.edt_email, "ann.lee@example.com");
        type(guide, R.id.edt_phone, "5551234567");
        click(guide, R.id.btn_done);
        // After a valid contact the guide shows the seller details step.
        assertTrue(guide.getSupportFragmentManager().findFragmentById(R.id.step_container)
                instanceof com.melrerix.videosuite.ui.sellercontact.view.SellerDetailsFragment);

        click(guide, R.id.btn_done);
        // The last Done asks for confirmation in an AlertDialog; its positive button finishes the
        // guide.
        Dialog confirm = await(() -> ShadowDialog.getLatestDialog());
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ChooseVideoActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPreferences.getInstance(app).isGuideShown());
        // The agent the guide saved is found by dealer and by name.
        AgentInfo saved = RealEstateDbHelper.getInstance(app).findTemplateBy(DEALER, "Ann", "Lee");
        assertNotNull("agent contact not saved", saved);
        assertEquals("ann.lee@example.com", saved.getEmail());
        assertEquals("5551234567", saved.getPhone());
    }

    // ------------------------------------------------------------------ A6 hub start-up, A7 sign out

    /** The hub as the splash opens it for a set-up agent: its start-up checks, then sign-out on the app's bus. */
    @Test
    public void hubStartUpChecksShowPendingSmsAndSignOutOnTheBusReturnsToSignIn() throws Exception {
        storeDealer(DEALER, "APPROVE-1001");
        AppPreferences.getInstance(app).setGuideShown(true);
        RealEstateDbHelper.getInstance(app).updateTemplate(DEALER, agent("Ann", "Lee"));
        // Two pending texts for the current dealer; the dialog below is expected to count them.
        RealEstateDbHelper.getInstance(app).insertInspection(new PendingSms("form-1", DEALER));
        RealEstateDbHelper.getInstance(app).insertInspection(new PendingSms("form-2", DEALER));
        ChooseVideoActivity hub = Robolectric.buildActivity(ChooseVideoActivity.class,
                new Intent(app, ChooseVideoActivity.class)).setup().get();

        // No pending Facebook videos, two pending texts: the pending-SMS dialog counts them.
        ConfirmDialogFragment shown = await(() -> (ConfirmDialogFragment) hub.getSupportFragmentManager()
                .findFragmentByTag(FragmentNavigator.TAG_ALERT_DIALOG));
        android.content.res.Resources res = app.getResources();
        // The expected text is built from the same resources, the plural for 2 inserted into the
        // pending-SMS message.
        assertEquals(res.getString(R.string.dialog_pending_sms_message,
                res.getQuantityString(R.plurals.dialog_pending_videos_count, 2, 2)), messageOf(shown.getDialog()));
        // The push repository's UploadRepository asks MainService to resume (1006), the slideshow feature is asked to
        // repair statuses (1003), and the status jobs are scheduled.
        java.util.Map<String, Integer> commands = new java.util.HashMap<>();
        // Drains every queued service start, keeping the last command seen per class, until the
        // upload service appears; the command is read from key.command, 0 when missing.
        await(() -> {
            for (Intent it; (it = shadowOf(app).getNextStartedService()) != null; ) {
                // An intent without a component is stored under the key "null", so it can never
                // match a class name.
                commands.put(String.valueOf(it.getComponent() == null ? null : it.getComponent().getClassName()),
                        it.getIntExtra("key.command", 0));
            }
            return commands.containsKey(UploadPropertyVideoService.class.getName()) ? commands : null;
        });
        assertEquals(Integer.valueOf(1006), commands.get(MainService.class.getName()));
        assertEquals(Integer.valueOf(1003), commands.get(UploadPropertyVideoService.class.getName()));
        // Waits until a viewers job is scheduled, then expects exactly one status job.
        await(() -> JobManager.instance().getAllJobRequestsForTag(VideoJobCreator.VIEWERS_JOB_TAG).isEmpty() ? null : true);
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(VideoJobCreator.VIDEO_STATUS_JOB_TAG).size());

        // A7: a SignOutEvent posted on the app's bus reaches the presenter's subscription.
        MessageBus.getInstance().post(new SignOutEvent());
        Intent next = await(() -> shadowOf(hub).getNextStartedActivity());
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(hub.isFinishing());
        // Sign-out turned off auto-login on the stored dealer, which storeDealer had set on.
        assertFalse(RealEstateDbHelper.getInstance(app).findDealer(DEALER).getSettings().isAutoLogin());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Retrofit delivers callbacks on the main thread only when it sees Android's VM (as on a device); on the JVM it
     * would call back on OkHttp's threads. Its platform is chosen once, when its class loads in this sandbox.
     */
    private void storeDealer(int id, String approvalCode) {
        // A dealer with EMAIL and PASSWORD as its login, auto-login on, made current after
        // insertion.
        UserAccount dealer = new UserAccount(id, "Dealer " + id, approvalCode, "",
                new UserAccount.AppSettings(), new UserAccount.NetworkSettings(), EMAIL, PASSWORD);
        dealer.getSettings().setAutoLogin(true);
        // insertDealer reports success; false fails the test at once.
        assertTrue(RealEstateDbHelper.getInstance(app).insertDealer(dealer));
        AppPreferences.getInstance(app).setCurrentDealer(id);
    }

    private static AgentInfo agent(String first, String last) {
        // A minimal agent template: names, phone and email filled, the rest empty, zero or false
        // except one true flag.
        return new AgentInfo(0, first, last, "", "", "", "", 0, "5550000000", "agent@example.com", "", "", "",
                false, "", "", true, "");
    }

    /** Launches the splash as the launcher does and returns the screen it opens after its delay. */
    private String splashDestination() {
        // The package's launch intent, so the splash gets the same action and categories it gets
        // from the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Moves the main looper's clock 100 ms past the splash delay so its delayed navigation
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS + 100));
        // If the splash started nothing, the null intent ends the test with an exception here.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks as a user does: ButterKnife's click debounce is released on the main looper afterwards. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String messageOf(Dialog dialog) {
        // Reads the standard android.R.id.message view that AlertDialog uses for its message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * A probe returns null for not ready yet and any other value to stop waiting.
     */
    interface Probe<T> {
        T get();
    }

    /** Runs the main looper until the probe gives a value (the server answers on OkHttp's threads). */
    static <T> T await(Probe<T> probe) throws InterruptedException {
        // A 15 second deadline; each round idles the looper, probes, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        // Timing out fails the test with an AssertionError instead of returning null.
        throw new AssertionError("timed out");
    }
}
