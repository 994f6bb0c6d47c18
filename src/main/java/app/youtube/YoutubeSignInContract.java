/*
 * Declares what the YouTube sign-in presenter calls on its screen: the message, status and result
 * reports, and the fragment that sign-in starts from.
 */
package app.youtube;

import androidx.fragment.app.Fragment;

/**
 * YouTube sign-in step of the first-run guide.
 */
public interface YoutubeSignInContract {

    interface YoutubeSignInView {

        void showSignInMessage(boolean success, String message);

        void showSignInStatus(boolean enable, String accountName);

        void showSignInResult(boolean success, String errorMessage);

        Fragment getFragment();
    }
}
