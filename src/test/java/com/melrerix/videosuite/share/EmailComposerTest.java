/*
 * Tests EmailActivity opened with the intent the form presenter sends. The composer fills its
 * fields from the EmailData stored for the form, or builds them from the form when none is stored.
 * Send checks the recipient, saves the edited EmailData and returns the form id. Later EmailSender
 * sends use what was saved, with placeholders filled and links wrapped. Fields are located by raw
 * view ids.
 */
package com.melrerix.videosuite.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.videosuite.ui.emailcomposer.view.EmailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.db.RealEstateDbHelper;
import app.estate.video.EmailSender;
import app.model2.EmailData;
import app.preferences.AppPreferences;

/** I4: the composer opens with the form's email (stored, or built from the form), checks the fields, saves the edit and returns the form id. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EmailComposerTest {
    /**
     * Hard-coded resource ids for the composer's fields and its send menu item. They have to equal
     * the ids in the app's generated R class, or findViewById returns null.
     */
    static final int FROM = 0x7f09012b, TO = 0x7f09012d, SUBJECT = 0x7f09013b, BODY = 0x7f090127, SEND = 0x7f090068;
    private Application app;

    @Before
    public void start() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
        AppPreferences.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() throws Exception {
        AppState.reset();
    }

    /** The intent VideoFormPresenter.startEmailActivity sends. */
    private Activity open(String formId) {
        // Puts in the same extras the presenter sets; the launch-fragment value 1 is passed as
        // given.
        Intent intent = new Intent(app, EmailActivity.class);
        intent.putExtra("key.videoform.id", formId);
        intent.putExtra("key.launch.fragment", 1);
        return Robolectric.buildActivity(EmailActivity.class, intent).setup().get();
    }

    @Test
    public void editedEmailIsSavedAndTheFormIdReturned() throws Exception {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        Forms.save(app, "f-e-1", 7, "bea@example.com", "5550001111", "United States");
        Forms.save(app, "f-e-2", 7, "cy@example.com", "5550002222", "United States");
        // Only f-e-1 has stored email data, so the composer has to pick the record by form id.
        db.insertEmailData(new EmailData("f-e-1", "video@sender.example", "bea@example.com", "agent@example.com",
                "Greetings", "Your video: https://youtu.be/yt-f-e-1"));

        Activity composer = open("f-e-1");
        EditText to = composer.findViewById(TO);
        assertEquals("bea@example.com", to.getText().toString());
        assertEquals("Your video: https://youtu.be/yt-f-e-1", ((EditText) composer.findViewById(BODY)).getText().toString());

        to.setText("bea.buyer@example.com");
        ((EditText) composer.findViewById(SUBJECT)).setText("Your new home");
        // Triggers the same path as tapping the send action in the menu.
        shadowOf(composer).clickMenuItem(SEND);

        assertTrue(composer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(composer).getResultCode());
        // The form id comes back in the result so the caller can send that form's email.
        assertEquals("f-e-1", shadowOf(composer).getResultIntent().getStringExtra("key.videoform.id"));
        EmailData saved = db.findEmailData("f-e-1");
        assertEquals("bea.buyer@example.com", saved.getEmailTo());
        assertEquals("Your new home", saved.getSubject());
        // The body was not edited and is saved as it was loaded.
        assertEquals("Your video: https://youtu.be/yt-f-e-1", saved.getBody());
    }

    /** A sent form has no stored email: the composer opens with the one EmailSender would send; the body typed goes out filled. */
    @Test
    public void aSentFormsComposerOpensFilledAndTheTypedBodyIsSentFilled() throws Exception {
        // Sets the current dealer, which the server request made by the send below relies on.
        Forms.signIn(app);
        Forms.save(app, "f-e-4", 8, "bea@example.com", "5550001111", "United States");
        Activity composer = open("f-e-4");
        assertEquals("bea@example.com", ((EditText) composer.findViewById(TO)).getText().toString());
        assertEquals("Your property video, Bea", ((EditText) composer.findViewById(SUBJECT)).getText().toString());
        ((EditText) composer.findViewById(BODY)).setText("Hi @customerFirstName, the video of @address:");
        shadowOf(composer).clickMenuItem(SEND);
        assertEquals(Activity.RESULT_OK, shadowOf(composer).getResultCode());

        List<String> results = new ArrayList<>();
        new EmailSender(app).send("f-e-4", new EmailSender.EmailCallbacks() {
            @Override public void onSuccess(String message) { results.add("ok"); }
            @Override public void onSkipped() { results.add("skipped"); }
            @Override public void onFail(String message) { results.add(message); }
        });
        assertEquals("[ok]", results.toString());
        String state = Backend.state();
        assertTrue(state, state.contains("\"email_subject\":\"Your property video, Bea\"")
                && state.contains("Hi Bea, the video of 1 Main St:") && state.contains("https://youtu.be/yt-f-e-4"));
    }

    @Test
    public void aLinkTypedTwiceIsSentAsTwoLinks() throws Exception {
        Forms.signIn(app);
        Forms.save(app, "f-e-5", 8, "bea@example.com", "5550001111", "United States");
        Activity composer = open("f-e-5");
        ((EditText) composer.findViewById(BODY)).setText("Tour www.example.com/tour and www.example.com/tour");
        shadowOf(composer).clickMenuItem(SEND);

        assertEquals("[ok]", send("f-e-5").toString());
        String state = Backend.state();
        // The backslashes match quotes that are escaped inside the server's JSON state.
        String link = "<a href=\\\"www.example.com/tour\\\">www.example.com/tour</a>";
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts the matches: "xLyL" split on "L" gives ["x","y",""], which is 2.
        assertEquals(state, 2, state.split(java.util.regex.Pattern.quote(link), -1).length - 1);
        assertFalse(state, state.contains("<a/>"));
    }

    /**
     * Sends the form and collects a short outcome per callback: "ok", "skipped" or the failure
     * message.
     */
    private List<String> send(String formId) {
        List<String> results = new ArrayList<>();
        new EmailSender(app).send(formId, new EmailSender.EmailCallbacks() {
            @Override public void onSuccess(String message) { results.add("ok"); }
            @Override public void onSkipped() { results.add("skipped"); }
            @Override public void onFail(String message) { results.add(message); }
        });
        return results;
    }

    @Test
    public void aMissingRecipientIsRefusedAndNothingSaved() throws Exception {
        Forms.save(app, "f-e-3", 7, "", "5550001111", "United States");
        Activity composer = open("f-e-3");
        // With no stored address the recipient field is editable, so the user can type one in.
        assertTrue(composer.findViewById(TO).isEnabled());
        shadowOf(composer).clickMenuItem(SEND);

        assertEquals("Please, enter customers's email", ShadowToast.getTextOfLatestToast());
        assertTrue(!composer.isFinishing());
        // A refused send writes no EmailData for the form.
        assertEquals(null, RealEstateDbHelper.getInstance(app).findEmailData("f-e-3"));
    }
}
