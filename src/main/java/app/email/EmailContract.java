/*
 * Contract between the email screen and its presenter: the view exposes each email field as a
 * getter plus a setter that also decides editability, and the presenter reacts to the screen's
 * lifecycle and its send and cancel actions.
 */
package app.email;

import android.app.Activity;

public interface EmailContract {

    /**
     * Each setter takes the text and whether the user may edit that field.
     */
    interface View2 {
        void setSubject(String subject, boolean isEnable);
        void setRecipient(String recipient, boolean isEnable);
        void showProgress();
        void hideProgress();
        Activity getActivity();
        String getCc();
        void setCc(String cc, boolean isEnable);
        String getReplyTo();
        void setReplyTo(String replyTo, boolean isEnable);
        void setBody(String body, boolean isEnable);
        String getSubject();
        String getBody();
        String getRecipient();
    }

    /**
     * Lifecycle and user-action hooks the screen calls into.
     */
    interface Presenter {
        void onAttach();
        void onSend();
        void onDetach();
        String getRecipient();
        void onCancel();
    }
}
