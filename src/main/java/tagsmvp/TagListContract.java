package tagsmvp;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import contact.ContactModel;

/**
 * Tag list of the message template editor: the template tags, each a row named by the tag; the one picked goes
 * back to the editor.
 */
public interface TagListContract {

    interface TagListView {
        Context getContext();

        FragmentActivity getActivity();

        void showTags(ArrayList<ContactModel> list);
    }

    interface TagListPresenter {
        void attach(TagListView view);

        void detach();

        void selectTag(ContactModel tag);
    }
}
