package tagsmvp;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.melrerix.videosuite.ui.messagetemplatetags.view.MessageTagsActivity;

import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.preferences.AppPreferences;
import contact.ContactModel;

/**
 * Lists the current dealer's saved agent contacts as tags. Picking one returns its display name to the editor
 * (extra MessageTagsActivity.KEY_MESSAGE_TAG_CODE) and closes the tags screen.
 */
public class TagListPresenterImpl implements TagListContract.TagListPresenter {

    public TagListContract.TagListView view;

    public TagListPresenterImpl() {
    }

    @Override
    public void attach(TagListContract.TagListView view) {
        this.view = view;
        int dealerId = AppPreferences.getInstance(view.getContext()).getCurrentDealer();
        ArrayList<ContactModel> tags = new ArrayList<>();
        for (AgentInfo agent : RealEstateDbHelper.getInstance(view.getContext()).getTemplates(dealerId)) {
            tags.add(ContactModel.fromAgentInfo(agent));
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
