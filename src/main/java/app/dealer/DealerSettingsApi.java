/*
 * Contract for reading a dealer's social network profile, checking a YouTube channel for a Google
 * token, and saving a profile; the last two report back only through their listener.
 */
package app.dealer;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.dealer.DealerInfo;

public interface DealerSettingsApi {
    DealerInfo.DealerProfile getNetworkSettings();

    void checkYoutubeChannel(String googleToken, @NonNull ChannelCheckListener listener);

    void updateDealerSettings(DealerInfo.DealerProfile networkSettings, SettingsUpdateListener listener);

    interface SettingsUpdateListener {

        void onSuccess();

        void onFail(String message);
    }

    interface ChannelCheckListener {
        void onChannelFound(String channelName);

        void onChannelError(String errorMessage, Intent userRecoverableIntent);
    }
}
