package tagsmvp;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.ui.messagetemplatetags.view.MessageTagsActivity;

import java.util.ArrayList;

import contact.ContactModel;

/**
 * Lists the template tags that app.estate.video.TemplateFiller replaces, each as a row named by the tag. Picking one
 * returns the tag to the editor (extra MessageTagsActivity.KEY_MESSAGE_TAG_CODE), which inserts it at the cursor, and
 * closes the tags screen.
 */
public class TagListPresenterImpl implements TagListContract.TagListPresenter {

    /** The tags TemplateFiller.fillAgentTemplate replaces, in its order. */
    static final String[] TAGS = {"@agentPhoto", "@agentFirstName", "@agentLastName", "@agentPhone", "@agentEmail",
            "@agentCity", "@agentState", "@dealerName", "@customerFirstName", "@customerLastName", "@link",
            "@videoThumb", "@agentWebSite", "@broker", "@city", "@propertyType", "@yearBuilt", "@houseSize",
            "@lotSize", "@beds", "@baths", "@propertyDescription", "@mls", "@cities", "@agentLicenseNumber",
            "@address", "@state"};

    public TagListContract.TagListView view;

    public TagListPresenterImpl() {
    }

    @Override
    public void attach(TagListContract.TagListView view) {
        this.view = view;
        ArrayList<ContactModel> tags = new ArrayList<>();
        for (String tag : TAGS) {
            tags.add(new ContactModel(0, tag, "", "", "", "", "", 0, "", "", "", "", "", false, "", "", false, null));
        }
        view.showTags(tags);
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void selectTag(ContactModel tag) {
        if (view == null || view.getActivity() == null) {
            return;
        }
        FragmentActivity activity = view.getActivity();
        Intent data = new Intent();
        data.putExtra(MessageTagsActivity.KEY_MESSAGE_TAG_CODE, tag.getDisplayName());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
