/*
 * Saves message templates through UpdateMessageTemplateService and checks how they are filled with
 * a form's data. Each save goes through the save helper, which starts the service synchronously,
 * idles the main looper so the result receiver runs, and returns the result code while appending
 * the result message to a shared list. The first test fills templates with EmailFormatter and
 * TemplateFiller using the fixed form from form(). The other tests send a stored form with
 * EmailSender and search the Backend state for the filled text. AppState and the database helper
 * are reset before and after each test.
 */
package com.melrerix.videosuite.messagetemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.melrerix.data.service.UpdateMessageTemplateService;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;
import com.melrerix.videosuite.share.Forms;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import app.db.RealEstateDbHelper;
import app.estate.video.EmailFormatter;
import app.estate.video.EmailSender;
import app.estate.video.TemplateFiller;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.EmailData;
import app.model2.MergedVideo;
import app.model2.MessageTemplate;
import app.model2.PropertyInfo;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;
import app.receiver.CallbackResultReceiver;

/** L2 saving and L3 filling: templates saved by UpdateMessageTemplateService, filled with a form's data. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TemplateFillTest {

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
    }

    @Test
    public void savedTemplatesAreFilledWithTheFormsData() {
        Context context = RuntimeEnvironment.getApplication();
        // The current dealer matches the 1001 given to form()'s VideoForm, so the formatter finds
        // the templates saved here under that dealer.
        AppPreferences.getInstance(context).setCurrentDealer(1001);
        VideoForm form = form();
        int type = form.getFormType().getId();

        List<String> results = new ArrayList<>();
        // Two templates are saved for source 2 of the same type; the signature assertion below
        // shows the second text, so saving the same type and source again replaces "old @link".
        assertEquals(1, save(context, new MessageTemplate(type, 2, "old @link"), results));
        assertEquals(1, save(context, new MessageTemplate(type, 2,
                "@customerFirstName, your video of @address, @city (@cities): @link Tel: @agentPhone"), results));
        assertEquals(1, save(context, new MessageTemplate(type, 1,
                "@agentFirstName @agentLastName\nBroker: @broker\nEmail: @agentEmail"), results));
        // A null template gives code 0, and its message is the fourth one collected, hence index
        // 3.
        assertEquals(0, save(context, null, results));
        assertEquals("Update failed: Template is null", results.get(3));

        EmailFormatter formatter = EmailFormatter.getInstance();
        // Traced: @customerFirstName gives Ann, @address gives 1 Main St, @city gives Springfield,
        // @cities gives Shelbyville (found only in the property data), @link gives the video's
        // URL, and @agentPhone turns "5550100300" into 555-010-0300. This is the source-2
        // template.
        assertEquals("Ann, your video of 1 Main St, Springfield (Shelbyville): https://youtu.be/m3 Tel: 555-010-0300",
                formatter.getSignature(context, form));
        // The source-1 template is used for the subject; its Broker line does not appear in the
        // result, while the name and email lines are filled.
        assertEquals("Carl Agent \nEmail: carl@example.com", formatter.getSubject(context, form));

        // Greeting and subject carry their own tags here, and buildEmail fills those fields
        // directly rather than using a saved template.
        form.setEmailData(new EmailData("form-l3", "a@example.com", "ann@example.com", null, null, null));
        form.getEmailData().setGreeting("Dear @customerFirstName");
        form.getEmailData().setSubject("Video of @address");
        EmailData email = formatter.buildEmail(context, form);
        assertEquals("Dear Ann", email.getGreeting());
        assertEquals("Video of 1 Main St", email.getSubject());

        // The form has no spouse name and no MLS value, so " and @customerSpouseName" and "MLS#:
        // @mls" drop out of the text, leaving a trailing space after "St.".
        assertEquals("Hi Ann, at 1 Main St. ",
                TemplateFiller.fillSimpleTemplate(context, form, "Hi @customerFirstName and @customerSpouseName, at @address. MLS#: @mls"));
    }

    /** L3 with I1: the dealer's saved email template, two tags in it, is the body of the mail the form sends. */
    @Test
    public void theSavedEmailTemplateIsSentFilledWithTheFormsData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Forms.signIn and Forms.save prepare a signed-in dealer and a stored form that
        // EmailSender can find by its id alone.
        Forms.signIn(context);
        VideoForm form = Forms.save(context, "f-tpl-1", 7, "bea@example.com", "5550001111", "United States");
        List<String> results = new ArrayList<>();
        assertEquals(1, save(context, new MessageTemplate(form.getFormType().getId(), 1,
                "Dear @customerFirstName, your home at @address:"), results));

        // The callbacks append to the same list that already holds the save message at index 0, so
        // the send outcome is expected at index 1.
        new EmailSender(context).send("f-tpl-1", new EmailSender.EmailCallbacks() {
            @Override public void onSuccess(String message) { results.add("ok"); }
            @Override public void onSkipped() { results.add("skipped"); }
            @Override public void onFail(String message) { results.add(message); }
        });
        // Index 1 is read without waiting, so the test requires send to have called a callback
        // before it returns.
        assertEquals("ok", results.get(1));
        String state = Backend.state();
        // The posted text must hold both the filled template and the form's own video link.
        assertTrue(state, state.contains("Dear Bea, your home at 1 Main St:") && state.contains("https://youtu.be/yt-f-tpl-1"));
    }

    @Test
    public void aPriceInThePropertyDescriptionIsSentInTheDealersTemplate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Forms.signIn(context);
        VideoForm form = Forms.save(context, "f-tpl-2", 7, "bea@example.com", "5550001111", "United States");
        form.getPropertyInfo().setDescription("Listed at $450,000");
        // send gets only the form id, so the changed description has to be stored to reach the
        // mail.
        RealEstateDbHelper.getInstance(context).savePhoto(form);
        List<String> results = new ArrayList<>();
        assertEquals(1, save(context, new MessageTemplate(form.getFormType().getId(), 1,
                "Dear @customerFirstName, @propertyDescription"), results));

        new EmailSender(context).send("f-tpl-2", new EmailSender.EmailCallbacks() {
            @Override public void onSuccess(String message) { results.add("ok"); }
            @Override public void onSkipped() { results.add("skipped"); }
            @Override public void onFail(String message) { results.add(message); }
        });
        assertEquals("ok", results.get(1));
        String state = Backend.state();
        // The stored "$450,000" is expected to reach the mail as "$ 450,000", with a space after
        // the dollar sign.
        assertTrue(state, state.contains("Dear Bea, Listed at $ 450,000"));
    }

    /**
     * Sends one template through the service and returns its result code, or -1 if the receiver
     * never ran; a one-element array is used because the lambda cannot assign a local variable.
     */
    static int save(Context context, MessageTemplate template, List<String> messages) {
        int[] code = {-1};
        // The receiver's handler is on the main looper, so its callback runs only when that looper
        // is idled after the service call.
        CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(Looper.getMainLooper()),
                (resultCode, data) -> {
                    code[0] = resultCode;
                    messages.add(data.getString("key.result.message"));
                });
        Intent intent = new Intent(context, UpdateMessageTemplateService.class)
                .putExtra(UpdateMessageTemplateService.RECEIVER_KEY, receiver)
                .putExtra(UpdateMessageTemplateService.MESSAGE_TEMPLATE_KEY, template);
        // Calling onHandleIntent directly does the whole save on the test thread before the looper
        // is idled.
        Robolectric.buildService(UpdateMessageTemplateService.class, intent).create().get().onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return code[0];
    }

    /**
     * Builds a fixed form for dealer 1001 whose customer, agent, property and video values are the
     * ones traced in the filling assertions.
     */
    static VideoForm form() {
        ContactInfo customer = new ContactInfo(1, "Ann", "Buyer", "IL", "Springfield", "US", "555-010-0200",
                "ann@example.com", null, "1 Main St");
        AgentInfo agent = new AgentInfo(7, "Carl", "Agent", "2 Oak St", "Springfield", "IL", "US", 62701,
                "5550100300", "carl@example.com", "", "", "", false, "", "", true, "u-7");
        MergedVideo video = new MergedVideo("form-l3");
        video.setYoutubeUrl("https://youtu.be/m3");
        return new VideoForm(1001, "form-l3", new DealerTypes(2), customer, agent, new VideoFormStatus(0),
                new PropertyInfo(0, 3, 2, 0, 0, 0, "House", "", "Bright", "Shelbyville", "1 Main St", "Springfield",
                        "IL", "62701", ""),
                video, null, false, false, "", "", "", false, false, false, 0L, null);
    }
}
