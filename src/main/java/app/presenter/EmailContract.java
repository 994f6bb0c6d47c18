package app.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Contract for composing an email. The view holds subject, body, recipient, copies and attachment
 * path as text the presenter can read and set.
 */
public interface EmailContract {

    interface Presenter {

        void onSend();

        void onAttachFile();

        void onDetach();
    }

    interface View2 {

        String getSubject();

        void setSubject(String subject);

        String getBody();

        void setBody(String body);

        String getRecipient();

        void setRecipient(String email);

        String getAttachmentPath();

        void setAttachmentPath(String path);

        Activity getActivity();

        void close();

        void hideKeyboard();

        void setCc(String email);

        void setBcc(String email);

        FragmentManager getFragmentManager();

        String getSenderEmail();
    }
}
