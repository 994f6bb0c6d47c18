/*
 * Presenter for an email screen. onStart posts a load of a prepared draft from the gateway into
 * the view's fields. onSend checks that recipient, subject and body are filled, copies the view's
 * current fields into the draft and sends it through the gateway behind a progress indicator.
 * After a successful send, the agreement document entry is removed from the back stack and the
 * screen goes back. onStop drops the handler, so onStart must recreate it.
 */
package app.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import mellalio.EmailAdapter;
import mellalio.EmailGateway;
import model.EmailDataModel;
import app.navigation.FragmentNavigator;

import com.melrerix.videosuite.App;

public class EmailPresenter implements EmailContract.Presenter {

    public EmailDataModel draft;
    public EmailGateway emailSender;
    public EmailContract.View2 view;
    /**
     * Created with the presenter; set to null by onStop and recreated by onStart.
     */
    public Handler handler = new Handler();

    public EmailPresenter(EmailContract.View2 view) {
        this.view = view;
        emailSender = new EmailAdapter(App.getContext());
    }

    @Override
    public void onStart() {
        // Recreated when onStop has cleared it. The load is posted, so it runs after onStart
        // returns.
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadDraft();
            }
        });
    }

    @Override
    public void onSend() {
        if (!validateFields()) return;

        sendEmail();
    }

    @Override
    public void onStop() {
        if (handler != null) {
            // A null token removes every pending callback and message, so a draft load that has
            // not run yet is dropped.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Checks recipient, subject and body in that order and stops at the first empty one, with a
     * toast naming it. CC and sender are not checked.
     */
    public final boolean validateFields() {
        if (TextUtils.isEmpty(view.getEmailTo())) {
            Toast.makeText(view.getActivity(), "Please, enter recipient's email", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(view.getSubject())) {
            Toast.makeText(view.getActivity(), "Please, enter email subject", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(view.getBody())) {
            Toast.makeText(view.getActivity(), "Please, enter email body", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public final void loadDraft() {
        draft = emailSender.buildEmailData();
        // A null draft leaves the view's fields unchanged.
        if (draft == null) return;

        view.setEmailTo(draft.getRecipient());
        view.setSubject(draft.getSubject());
        view.setBody(draft.getBody());
        view.setEmailFrom(draft.getSender());
        view.setAttachmentPath(draft.getAttachmentPath());
    }

    /**
     * Remove from BackStack Agreement document
     */
    public final void goBackWithAgreement() {
        FragmentManager fm = view.getHostFragmentManager();
        int entryCount = fm.getBackStackEntryCount();
        // Scans entries from the bottom of the stack and removes only the first one named
        // fragment.agreement.doc.
        for (int i = 0; i < entryCount; i++) {
            final String tag = fm.getBackStackEntryAt(i).getName();
            if (tag.equals("fragment.agreement.doc")) {
                FragmentNavigator.removeFragmentByTag(fm, tag);
                break;
            }
        }

        // The back press happens whether or not that entry was found.
        view.getActivity().onBackPressed();
    }

    public final void sendEmail() {
        // Covers a send that runs before loadDraft has filled the draft. If the gateway still
        // returns none, nothing is sent and no message is shown.
        if (draft == null)
            draft = emailSender.buildEmailData();

        if (draft == null) return;

        // The view's current values overwrite the draft, so edits made after loading are the ones
        // sent.
        draft.setSender(view.getEmailFrom());
        draft.setRecipient(view.getEmailTo());
        draft.setCc(view.getEmailCC());
        draft.setSubject(view.getSubject());
        draft.setBody(view.getBody());

        view.showProgress();
        // Both callbacks hide the progress indicator first. Success then shows a toast and leaves
        // through goBackWithAgreement; failure shows the gateway's message.
        emailSender.sendEmail(draft, new EmailGateway.Callback2() {
            @Override
            public void onSuccess() {
                view.hideProgress();
                Toast.makeText(view.getActivity(), "Email has been sent", Toast.LENGTH_SHORT).show();
                goBackWithAgreement();
            }

            @Override
            public void onFail(String message) {
                view.hideProgress();
                view.showAlertMessage(message);
            }
        });
    }
}
