package mvp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrerix.videosuite.ui.messagetemplatetags.view.MessageTagsActivity;

import media.storage.MediaStore2;
import media.storage.MediaStoreImpl;

/**
 * Presenter of the message template editor. The template of the selected type and source comes from the
 * media store (MessageTemplateProvider); the text being edited is kept across onPause, so returning from the
 * tags screen keeps the draft and the picked tag goes in where the cursor was. Saving sends the text to the
 * update service and reports its answer.
 */
public class MessageTagsPresenter implements ScreenContract.ScreenPresenter {

    private static final int REQUEST_TAGS = 1041;

    public final ScreenContract.ScreenView view;
    public MediaStore2 store;
    public String draft;
    public int insertPosition;

    public MessageTagsPresenter(ScreenContract.ScreenView view) {
        this.view = view;
    }

    private MediaStore2 getStore() {
        // The store reads the selected type and source when created, so it is made when first needed.
        if (store == null) {
            store = new MediaStoreImpl(view.getContext());
        }
        return store;
    }

    @Override
    public void initialize() {
        view.showTemplate(draft != null ? draft : getStore().getAccessToken());
    }

    @Override
    public void onPause() {
        draft = view.getEditedText();
        insertPosition = view.getInsertPosition();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_TAGS || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String tag = data.getStringExtra(MessageTagsActivity.KEY_MESSAGE_TAG_CODE);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        String text = view.getEditedText();
        view.insertTag(Math.max(0, Math.min(insertPosition, text.length())), tag);
        draft = view.getEditedText();
    }

    /** Shown as the screen title: the name of the template's type. */
    @Override
    public String getBodyText() {
        return getStore().getDeviceId();
    }

    /** Shown in the screen subtitle: the name of the template's source. */
    @Override
    public String getTitleText() {
        return getStore().getUserId();
    }

    @Override
    public void openTagsScreen() {
        draft = view.getEditedText();
        insertPosition = view.getInsertPosition();
        Intent intent = new Intent(view.getContext(), MessageTagsActivity.class);
        intent.putExtra(MessageTagsActivity.KEY_LAUNCH_FRAGMENT, MessageTagsActivity.FRAGMENT_CODE_TAGS);
        view.startActivityForResult(intent, REQUEST_TAGS);
    }

    @Override
    public void save() {
        getStore().requestToken(view.getEditedText(), new MediaStore2.Callback2() {
            @Override
            public void onSuccess(String response) {
                draft = null;
                showMessage(response);
            }

            @Override
            public void onFail(String response) {
                showMessage(response);
            }
        });
    }

    private void showMessage(String message) {
        if (view.getContext() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
