package mvp;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Message template editor: the view shows and edits the template body; the presenter loads it, inserts the
 * tags picked on the tags screen and sends the edited text to the update service.
 */
public interface ScreenContract {

    interface ScreenView {
        Context getContext();

        FragmentActivity getActivity();

        void startActivityForResult(Intent intent, int requestCode);

        void showTemplate(String text);

        void insertTag(int startCursorPosition, String tag);

        String getEditedText();

        int getInsertPosition();

        String getTitle();

        String getSubtitle();
    }

    interface ScreenPresenter {
        void initialize();

        void onPause();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        String getBodyText();

        String getTitleText();

        void openTagsScreen();

        void save();
    }
}
