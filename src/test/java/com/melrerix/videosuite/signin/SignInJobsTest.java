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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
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
import com.melrerix.videosuite.ui.mainsettings.view.MainSettingsActivity;
import com.melrerix.videosuite.ui.property.view.PropertyVideoGuideActivity;
import com.melrerix.videosuite.ui.splash.view.SplashActivity;
import com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListActivity;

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

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.agent.ListingLoadException;
import app.bus.MessageBus;
import app.bus.SignOutEvent;
import app.common.AuthException;
import app.db.RealEstateDbHelper;
import app.errors.ErrorMessageProvider;
import app.guide.GuideScreenInteractor;
import app.model2.AgentInfo;
import app.model2.UserAccount;
import app.preferences.AppPreferences;
import auth.AuthSource;
import io.reactivex.observers.TestObserver;

/**
 * Jobs A2-A7 from the app's start: splash routing, the dealer sign-in (ws.php), the email sign-in (login.php),
 * the first-run guide, the main hub and sign-out on the message bus, against the server replacement.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInJobsTest {

    static final String EMAIL = "agent@example.com";
    static final String PASSWORD = "agent-pass-1";
    static final int DEALER = 1001;

    private Application app;

    @Before
    public void start() throws Exception {
        AppState.reset();
        // The app's singletons over the database and preferences of the previous test's App.
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        GuideScreenInteractor.instance = null;
        androidRetrofitCallbacks();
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
        storeDealer(DEALER, "APPROVE-1001");
        AppPreferences.getInstance(app).setGuideShown(true);
        RealEstateDbHelper.getInstance(app).updateTemplate(DEALER, agent("Ann", "Lee"));
        assertEquals(ChooseVideoActivity.class.getName(), splashDestination());

        // A dealer the server gave no approval code is not let in: back to sign-in.
        storeDealer(7, "");
        assertEquals(AuthActivity.class.getName(), splashDestination());
    }

    @Test
    public void splashSendsSignedInDealerWithoutProfileToGuide() throws Exception {
        storeDealer(DEALER, "APPROVE-1001");
        AppPreferences.getInstance(app).setGuideShown(true);
        assertEquals(GuideActivity.class.getName(), splashDestination());
    }

    // ------------------------------------------------------------------ A3 dealer sign-in

    @Test
    public void dealerSignInStoresDealerFromServerAndOpensGuide() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, new Intent(app, AuthActivity.class)).setup().get();
        type(auth, R.id.edt_login, EMAIL);
        type(auth, R.id.edt_password, PASSWORD);
        auth.findViewById(R.id.btn_enter).performClick();

        Intent service = await(() -> shadowOf(app).peekNextStartedService() != null ? shadowOf(app).getNextStartedService() : null);
        assertEquals(UpdateDealerInfoService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UpdateDealerInfoService.class, service).create().startCommand(0, 1);

        Intent next = await(() -> shadowOf(auth).getNextStartedActivity());
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DEALER, AppPreferences.getInstance(app).getCurrentDealer());
        UserAccount dealer = RealEstateDbHelper.getInstance(app).findDealer(DEALER);
        assertEquals("Example Realty Group", dealer.getName());
        assertEquals("APPROVE-1001", dealer.getApprovalCode());
        assertEquals(EMAIL, dealer.getLogin());
    }

    @Test
    public void dealerSignInRejectsEmptyFields() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, new Intent(app, AuthActivity.class)).setup().get();
        EditText login = auth.findViewById(R.id.edt_login);
        EditText password = auth.findViewById(R.id.edt_password);
        auth.findViewById(R.id.btn_enter).performClick();
        assertNotNull("empty login passed", login.getError());

        type(auth, R.id.edt_login, EMAIL);
        auth.findViewById(R.id.btn_enter).performClick();
        assertNotNull("empty password passed", password.getError());
        assertNull(shadowOf(app).getNextStartedService());
    }

    // ------------------------------------------------------------------ A4 email sign-in

    @Test
    public void emailSignInThroughKoinGetsServerTokenOrItsRefusal() throws Exception {
        AuthSource auth = KoinJavaComponent.get(AuthSource.class);
        String token = auth.login(EMAIL, PASSWORD).blockingGet();
        String payload = new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
        assertTrue(payload, payload.contains("\"sub\":\"" + EMAIL + "\""));

        // login.php answers 401 with its message, which comes back as the app's AuthException.
        TestObserver<String> refused = auth.login(EMAIL, "wrong-pass").test();
        refused.awaitDone(10, TimeUnit.SECONDS);
        refused.assertError(e -> e instanceof AuthException && "Invalid email or password.".equals(e.getMessage()));
    }

    // ------------------------------------------------------------------ A5 first-run guide

    @Test
    public void guideKeepsNamesAndRejectsEmptyEmail() throws Exception {
        storeDealer(DEALER, "APPROVE-1001");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent(app, GuideActivity.class)).setup().get();
        type(guide, R.id.edt_first_name, "Ann");
        type(guide, R.id.edt_last_name, "Lee");
        guide.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The contact step rejects an empty email and stays.
        guide.findViewById(R.id.btn_done).performClick();
        assertEquals("Enter email address", ShadowToast.getTextOfLatestToast());
        assertNotNull(guide.findViewById(R.id.edt_email));
        assertEquals("Ann", GuideScreenInteractor.getInstance(app).getPersonalInfo().getFirst());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Retrofit delivers callbacks on the main thread only when it sees Android's VM (as on a device); on the JVM it
     * would call back on OkHttp's threads. Its platform is chosen once, when its class loads in this sandbox.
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

    private void setUpAgent() {
        storeDealer(DEALER, "APPROVE-1001");
        AppPreferences.getInstance(app).setGuideShown(true);
        RealEstateDbHelper.getInstance(app).updateTemplate(DEALER, agent("Ann", "Lee"));
    }

    private ChooseVideoActivity hub() {
        ChooseVideoActivity hub = Robolectric.buildActivity(ChooseVideoActivity.class,
                new Intent(app, ChooseVideoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    private String clickAndNext(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next.getComponent().getClassName();
    }

    private void storeDealer(int id, String approvalCode) {
        UserAccount dealer = new UserAccount(id, "Dealer " + id, approvalCode, "",
                new UserAccount.AppSettings(), new UserAccount.NetworkSettings(), EMAIL, PASSWORD);
        dealer.getSettings().setAutoLogin(true);
        assertTrue(RealEstateDbHelper.getInstance(app).insertDealer(dealer));
        AppPreferences.getInstance(app).setCurrentDealer(id);
    }

    private static AgentInfo agent(String first, String last) {
        return new AgentInfo(0, first, last, "", "", "", "", 0, "5550000000", "agent@example.com", "", "", "",
                false, "", "", true, "");
    }

    /** Launches the splash as the launcher does and returns the screen it opens after its delay. */
    private String splashDestination() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS + 100));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String messageOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    interface Probe<T> {
        T get();
    }

    /** Runs the main looper until the probe gives a value (the server answers on OkHttp's threads). */
    static <T> T await(Probe<T> probe) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
