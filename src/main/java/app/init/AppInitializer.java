package app.init;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.melrerix.videosuite.App;

import facebook.FacebookAuthenticatorImpl;

/**
 * Start-up of the SDKs the main screen needs: the Facebook SDK (sign-in, page upload and share) with the app's
 * Facebook app id. Runs once; later calls find the SDK initialized.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Context context) {
        if (FacebookSdk.isInitialized()) {
            return;
        }
        FacebookAuthenticatorImpl.getInstance().initialize((Application) context.getApplicationContext(), App.facebookAppId);
    }
}
