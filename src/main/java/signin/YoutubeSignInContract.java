package signin;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Social network accounts screen: the switches show the sign-in state of YouTube, Facebook and Twitter, and a toggle
 * signs in or out.
 */
public interface YoutubeSignInContract {

    interface YoutubeSignInView {

        Fragment asFragment();

        void setFacebookState(boolean sign, String name);

        void setTwitterState(boolean sign, String name);

        void setYoutubeState(boolean sign, String name);
    }

    interface Presenter {

        void onStart();

        void onStop();

        void refresh();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

        /** @return whether the switch takes the new state now */
        boolean onFacebookToggled(Boolean on);

        boolean onTwitterToggled(Boolean on);

        boolean onYoutubeToggled(Boolean on);
    }
}
