/*
 * Drives the message-template editor through the settings screen using Robolectric. It first
 * clicks the second row of a type list and then the second row of a source list, and each click is
 * stored in AppPreferences. Next it types a body, inserts a tag picked on the tags screen at the
 * cursor, and saves with the menu. The test runs the save service itself and checks the toast and
 * the stored text, read back under dealer, type and source. AppState and the database helper are
 * cleared around the test so no state carries over.
 */
package com.melrerix.videosuite.messagetemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melrerix.data.service.UpdateMessageTemplateService;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.ui.mainsettings.view.ExtraMainSettingsActivity;
import com.melrerix.videosuite.ui.messagetemplateeditor.view.MessageTemplateEditorFragment;
import com.melrerix.videosuite.ui.messagetemplatetags.view.MessageTagsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;
import headers.ItemHeader;

/** L1 and L2: pick a template type and source on the settings screen, edit the text with a tag and save it. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TemplateEditorFlowTest {

    /**
     * Runs both before and after the test, so neither an earlier test's state nor this test's
     * leaves a helper or app state behind for the next one.
     */
    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
        RealEstateDbHelper.instance = null;
    }

    @Test
    public void chosenTypeAndSourceTemplateIsEditedAndSaved() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance(context);
        // Dealer 1001 is also the first key of the getSetting lookup at the end, so the saved text
        // is looked for under this dealer.
        prefs.setCurrentDealer(1001);
        // The start extra picks the fragment the activity shows first; the test expects that
        // fragment to be a list whose rows are ItemHeader items.
        Intent start = new Intent(context, ExtraMainSettingsActivity.class)
                .putExtra(ExtraMainSettingsActivity.KEY_START_FRAGMENT, ExtraMainSettingsActivity.FRAGMENT_ACTION_3);
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        ExtraMainSettingsActivity activity = Robolectric.buildActivity(ExtraMainSettingsActivity.class, start).setup().get();

        ListView types = activity.findViewById(android.R.id.list);
        // More than one row is required because the test clicks index 1, and that index does not
        // exist in a one-row list.
        assertTrue(types.getAdapter().getCount() > 1);
        // The row's id is read before the click so it can be compared with the stored preference
        // and reused as the database key.
        int type = ((ItemHeader) types.getAdapter().getItem(1)).getId();
        // The row comes fresh from getView and is not attached to the list, so only a click
        // listener the adapter set on the row itself can react; ListView's item-click path is not
        // used.
        types.getAdapter().getView(1, null, types).performClick();
        // Idling the main looper runs work the click posted, such as fragment changes and
        // preference writes, before the assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(type, prefs.getMessageTemplateType());

        // The same view id is looked up again because, after the type click, the list shown under
        // android.R.id.list is the source list.
        ListView sources = activity.findViewById(android.R.id.list);
        assertTrue(sources.getAdapter().getCount() > 1);
        sources.getAdapter().getView(1, null, sources).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The source is not checked against a fixed value; it is read back so the final lookup
        // uses whatever the click stored.
        int source = prefs.getMessageTemplateSource();

        MessageTemplateEditorFragment editor = (MessageTemplateEditorFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container);
        EditText body = activity.findViewById(R.id.edt_body);
        body.setText("Hello , your video: ");
        // "Hello " is 6 characters, so the cursor sits between the space and the comma, which is
        // where the tag must land to give "Hello @customerFirstName, your video: ".
        body.setSelection(6);
        shadowOf(activity).clickMenuItem(R.id.action_tags);
        // Robolectric records the intent started for a result instead of opening the screen, so
        // the test builds the tags activity from that intent itself.
        Intent tags = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MessageTagsActivity.class.getName(), tags.getComponent().getClassName());
        // The tags screen lists the tags TemplateFiller replaces; the one tapped goes back to the cursor.
        Activity tagScreen = Robolectric.buildActivity(MessageTagsActivity.class, tags).setup().get();
        ListView tagList = tagScreen.findViewById(android.R.id.list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tagList.getAdapter().getCount(); i++) {
            shown.add(((TextView) tagList.getAdapter().getView(i, null, tagList).findViewById(android.R.id.text1))
                    .getText().toString());
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("@customerFirstName", "@customerLastName",
                "@address", "@city", "@link", "@agentFirstName", "@agentPhone")));
        tagList.getAdapter().getView(shown.indexOf("@customerFirstName"), null, tagList).performClick();
        assertTrue(tagScreen.isFinishing());
        // The result is not delivered back to the fragment automatically, so it is handed over by
        // hand with 1041 as the request code; the next assertion holds only if the fragment
        // accepts that code.
        editor.onActivityResult(1041, shadowOf(tagScreen).getResultCode(), shadowOf(tagScreen).getResultIntent());
        assertEquals("Hello @customerFirstName, your video: ", body.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_save);
        Intent save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // onHandleIntent is called directly on the test thread, so the database write is done
        // before the following lines run.
        Robolectric.buildService(UpdateMessageTemplateService.class, save).create().get().onHandleIntent(save);
        // Idling lets the main-looper work run, including the toast that is checked next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Template saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Hello @customerFirstName, your video: ",
                RealEstateDbHelper.getInstance(context).getSetting(1001, type, source).getText());
    }
}
