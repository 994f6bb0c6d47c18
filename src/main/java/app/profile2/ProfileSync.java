/*
 * Contract for reading and saving profile settings asynchronously. fetchData reports a looked-up
 * channel, or an error hint with an intent, through ResultListener. The three save methods report
 * through SyncCallback, and getInfo returns the current settings directly.
 */
package app.profile2;

import android.content.Intent;

import androidx.annotation.NonNull;

import account.AccountSettings;

public interface ProfileSync {

    interface ResultListener {

        void onDataReceived(String channelUrl);

        void onIntentReceived(String hint, Intent dataIntent);
    }

    interface SyncCallback {
        void onSuccess();

        void onFail(String errMsg);
    }

    void fetchData(String typedChannel, @NonNull ResultListener listener);

    void saveProfile(boolean isMasterSwitch, String phone, String email, String url, SyncCallback callback);

    void saveProfileWithDuration(boolean isOpened, String phone, String email, long duration, String channel, SyncCallback callback);

    void saveOption(boolean isRequiredOptions, String agencyLogoUrl, String agencyAddress, SyncCallback callback);

    AccountSettings.Info getInfo();

}
