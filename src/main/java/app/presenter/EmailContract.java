/*
 * Declares the pairing between an email compose screen and its presenter. The presenter reacts to
 * send, start and stop. The view holds the editable subject, body, to, from and CC fields through
 * getter and setter pairs, and shows alerts and progress.
 */
package app.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public interface EmailContract {

    interface Presenter {

        void onSend();

        void onStart();

        void onStop();
    }

    interface View2 {

        String getSubject();

        void setSubject(String subject);

        String getBody();

        void setBody(String body);

        String getEmailTo();

        void setEmailTo(String email);

        /** The attachment travels in the draft; a view that shows no attachment ignores it. */
        default void setAttachmentPath(String path) {}

        Activity getActivity();

        void setEmailCC(String email);

        FragmentManager getHostFragmentManager();

        String getEmailFrom();

        void setEmailFrom(String from);

        String getEmailCC();

        void showAlertMessage(String alertMessage);

        /**
         * showProgress and hideProgress are meant as a pair around work the presenter starts.
         */
        void showProgress();

        void hideProgress();
    }
}
