/*
 * Implements the dealer settings contract on an Android context. getNetworkSettings reads the
 * current dealer from the local database and builds two things: a DealerInfo, kept in the settings
 * field, and the network profile it returns. The other two methods each start a background service
 * with a CallbackResultReceiver and turn its result code into listener calls. updateDealerSettings
 * sends the stored settings object, so getNetworkSettings must have found a dealer earlier on the
 * same instance.
 */
package app.dealer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.db.RealEstateDbHelper;
import app.dealer.DealerInfo;
import app.model2.UserAccount;
import app.preferences.AppPreferences;
import app.receiver.CallbackResultReceiver;

import com.melrerix.data.service.CheckYoutubeChannelExists;
import com.melrerix.data.service.UpdateDealerInfoService;

public class DealerSettingsRepository implements DealerSettingsApi {

    public Context context;
    /**
     * Set only by getNetworkSettings when a dealer is found; reused and changed by
     * updateDealerSettings.
     */
    public DealerInfo settings;

    public DealerSettingsRepository(Context context) {
        this.context = context;
    }

    @Override
    public DealerInfo.DealerProfile getNetworkSettings() {

        DealerInfo.DealerProfile dealerSettings = null;

        // The current dealer key comes from app preferences and is looked up in the database; no
        // match gives null.
        UserAccount dealer = RealEstateDbHelper.getInstance(context).findDealer(AppPreferences.getInstance(context).getCurrentDealer());

        // With no dealer, the method returns null and leaves settings as it was.
        if (dealer != null) {
            settings = new DealerInfo(dealer.getId(), dealer.getName(), dealer.getApprovalCode(), dealer.getGoogleAnalyticsId());
            settings.setSettingsId(dealer.getSettings().getId());
            settings.setSettingsName(dealer.getSettings().getName());
            settings.setSettingsLogin(dealer.getSettings().getLogin());
            settings.setSettingsToken(dealer.getSettings().getToken());


            UserAccount.NetworkSettings networkSettings = dealer.getNetworkSettings();
            // A dealer without network settings still gets a fresh DealerInfo, but its profile
            // stays null.
            if (networkSettings != null) {
                dealerSettings = new DealerInfo.DealerProfile(0);
                dealerSettings.googleSignedIn = networkSettings.isGoogleSignedIn();
                dealerSettings.facebookSignedIn = networkSettings.isFacebookSignedIn();
                dealerSettings.twitterSignedIn = networkSettings.isTwitterSignedIn();

                dealerSettings.googleUserName = networkSettings.getGoogleUserName();
                dealerSettings.googleUserEmail = networkSettings.getGoogleUserEmail();
                dealerSettings.googleApiToken = networkSettings.getGoogleApiToken();

                dealerSettings.facebookUserName = networkSettings.getFacebookUserName();
                dealerSettings.facebookPageId = networkSettings.getFacebookPageId();
                dealerSettings.facebookAccessToken = networkSettings.getFacebookAccessToken();

                dealerSettings.twitterUserName = networkSettings.getTwitterUserName();
                dealerSettings.twitterUserId = networkSettings.getTwitterUserId();
                dealerSettings.twitterAccessToken = networkSettings.getTwitterAccessToken();
                dealerSettings.twitterSecretToken = networkSettings.getTwitterSecretToken();

            }

            // The profile is attached even when null, so settings mirrors what this call returns.
            settings.setNetworkSettings(dealerSettings);

        }

        return dealerSettings;
    }

    @Override
    public void checkYoutubeChannel(String googleToken, @NonNull final ChannelCheckListener listener) {

        // A Handler made here binds to the calling thread's Looper, so listener calls arrive on
        // that thread; the caller needs a Looper.
        final CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
            @Override
            public void onResult(int nResultCode, Bundle nResultData) {

                // Code 1 means the channel was found and 0 means failure; any other code is
                // ignored and the listener is not called.
                switch (nResultCode) {
                    case 1: {
                        String channelName = nResultData.getString("key.result.channel.name");
                        listener.onChannelFound(channelName);
                        break;
                    }
                    case 0: {
                        String message = nResultData.getString("key.result.message", "Something went wrong");
                        // The recovery intent may be absent, in which case the listener gets null.
                        Intent intent = nResultData.getParcelable("key.resolution.intent");
                        listener.onChannelError(message, intent);
                        break;
                    }

                }

            }
        });

        // Starts the service asynchronously; this method returns before any result arrives.
        Intent service = new Intent(context, CheckYoutubeChannelExists.class);
        service.putExtra("key.receiver", receiver);
        service.putExtra("key.google.token", googleToken);
        context.startService(service);

    }

    @Override
    public void updateDealerSettings(DealerInfo.DealerProfile networkSettings, final SettingsUpdateListener listener) {

        // Replaces the profile on the stored DealerInfo before it is sent, so settings keeps the
        // new values even if the update fails.
        settings.setNetworkSettings(networkSettings);

        final CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
            @Override
            public void onResult(int nResultCode, Bundle nResultData) {

                switch (nResultCode) {

                    case 1: {
                        // Unlike the channel check, a null listener is allowed here and simply
                        // gets no callback.
                        if (listener != null)
                            listener.onSuccess();
                        break;
                    }
                    case 0: {
                        if (listener != null) {
                            String message = nResultData.getString("key.result.message",
                                    "Something went wrong");
                            listener.onFail(message);
                        }
                        break;
                    }

                }

            }
        });

        Intent service = new Intent(context, UpdateDealerInfoService.class);
        // The whole DealerInfo goes to the service, flagged as a settings update.
        service.putExtra("key.dealer.info", settings);
        service.putExtra("key.receiver", receiver);
        service.putExtra("key.is.settings.update", true);
        context.startService(service);

    }
}
