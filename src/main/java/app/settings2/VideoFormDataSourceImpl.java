/*
 * Implements the data source on top of the local database, app preferences and two background
 * services. Most reads take the current dealer id from preferences and query the database with it.
 * fetchSettings also fills the dealerInfo field, which updateDealerInfo later sends to a service,
 * so fetchSettings must find an account before any update. Removal and update each start a service
 * with a CallbackResultReceiver that turns the service's result code into a call on the caller's
 * callback.
 */
package app.settings2;

import app.receiver.CallbackResultReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.melrerix.data.service.RemoveVideoFormService;
import com.melrerix.data.service.UpdateDealerInfoService;

import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.dealer.DealerInfo;
import app.dealer.DealerInfo.DealerProfile;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.model2.UserAccount;
import app.model2.UserAccount.NetworkSettings;
import app.model2.VideoForm;

public class VideoFormDataSourceImpl implements VideoFormDataSource {

    public Context context;

    /**
     * Set only by fetchSettings when the current dealer is found; updateDealerInfo relies on it.
     */
    public DealerInfo dealerInfo;

    public VideoFormDataSourceImpl(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public DealerProfile fetchSettings() {
        // Stays null when no dealer account is found or the account has no network settings, and
        // that null is then returned.
        DealerProfile settings = null;

        int currentDealerId = AppPreferences.getInstance(context).getCurrentDealer();

        UserAccount userAccount = RealEstateDbHelper.getInstance(context).findDealer(currentDealerId);

        if (userAccount != null) {
            // Rebuilt on each call that finds the account; when the account is missing, the
            // previous dealerInfo is kept.
            dealerInfo = new DealerInfo(userAccount.getId(), userAccount.getName(), userAccount.getApprovalCode(), userAccount.getGoogleAnalyticsId());

            dealerInfo.setSettingsId(userAccount.getSettings().getId());
            dealerInfo.setSettingsName(userAccount.getSettings().getName());
            dealerInfo.setSettingsLogin(userAccount.getSettings().getLogin());
            dealerInfo.setSettingsToken(userAccount.getSettings().getToken());

            NetworkSettings networkSettings = userAccount.getNetworkSettings();
            if (networkSettings != null) {
                // The profile id is always 0 here; the sign-in flags, user names, page and user
                // ids and tokens are copied from the network settings.
                settings = new DealerProfile(0);

                settings.googleSignedIn = networkSettings.isGoogleSignedIn();
                settings.facebookSignedIn = networkSettings.isFacebookSignedIn();
                settings.twitterSignedIn = networkSettings.isTwitterSignedIn();

                settings.googleUserName = networkSettings.getGoogleUserName();
                settings.googleUserEmail = networkSettings.getGoogleUserEmail();

                settings.facebookUserName = networkSettings.getFacebookUserName();
                settings.facebookPageId = networkSettings.getFacebookPageId();
                settings.facebookAccessToken = networkSettings.getFacebookAccessToken();

                settings.twitterUserName = networkSettings.getTwitterUserName();
                settings.twitterUserId = networkSettings.getTwitterUserId();
                settings.twitterAccessToken = networkSettings.getTwitterAccessToken();
                settings.twitterSecretToken = networkSettings.getTwitterSecretToken();
            }

            // Also runs when settings is null, so a found account without network settings leaves
            // dealerInfo with a null profile.
            dealerInfo.setDealerProfile(settings);
        }

        return settings;
    }

    @Override
    public void clearSelectedFormId() {
        AppPreferences.getInstance(context).setVideoFormIdOpen("");
    }

    @Override
    public boolean isActive() {
        int currentDealerId = AppPreferences.getInstance(context).getCurrentDealer();

        UserAccount userAccount = RealEstateDbHelper.getInstance(context).findDealer(currentDealerId);

        // Short-circuits so that a missing account or missing network settings returns false
        // without dereferencing null; otherwise the result is isGoogleSignedIn.
        return userAccount != null
                && userAccount.getNetworkSettings() != null
                && userAccount.getNetworkSettings().isGoogleSignedIn();
    }

    @Override
    public long getLastUpdate() {
        // Returns the available storage in megabytes as reported by StorageHelper.
        return StorageHelper.getInstance(context).getAvailableStorageMb(context);
    }

    @Override
    public ArrayList<VideoForm> getVideoForms() {
        // Lists forms with getPhotos for the current dealer; the database helper decides which
        // forms are included.
        return RealEstateDbHelper.getInstance(context).getPhotos(AppPreferences.getInstance(context).getCurrentDealer());
    }

    @Override
    public VideoForm getVideoForm(String id) {
        return RealEstateDbHelper.getInstance(context).findPhotoByKey(id);
    }

    @Override
    public boolean hasNoVideoForms() {
        // True when the database helper reports no unfinished form for the current dealer.
        boolean result = RealEstateDbHelper.getInstance(context).hasUnfinishedForm(AppPreferences.getInstance(context).getCurrentDealer());

        return !result;
    }

    @Override
    public void setSelectedFormId(String id) {
        AppPreferences.getInstance(context).setVideoFormIdOpen(id);
    }


    @Override
    public void removeVideoForm(String id, @NonNull RemoveCallback callback) {
        //prepare receiver to get results back
        CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
            // The Handler created above binds to the calling thread's Looper, so this method must
            // be called on a thread with a Looper, and the callback runs on that thread.
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                // 1 means success, 0 means error
                switch (resultCode) {
                    // Result codes other than 1 and 0 match no case, and then the callback is
                    // never called.
                    case 1:
                        callback.onSuccess();
                        break;
                    case 0:
                        // If the bundle has no message entry, the default text is passed to
                        // onFail.
                        String message = resultData.getString("key.result.message", "Something went wrong");
                        callback.onFail(message);
                        break;
                }
            }
        });


        Intent intentSettings = new Intent(context, RemoveVideoFormService.class);
        // The receiver is parcelled into the intent so that the service can report back to the
        // callback above.
        intentSettings.putExtra("key.videoform.id", id);
        intentSettings.putExtra("key.receiver", receiver);

        context.startService(intentSettings);
    }

    @Override
    public void updateDealerInfo(DealerProfile settings, @NonNull SettingsCallback callback) {
        //prepare receiver to get results back
        CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
            // As with removal, results arrive on the Looper thread that called this method.
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                // 1 means success, 0 means error
                switch (resultCode) {
                    case 1:
                        callback.onSuccess();
                        break;
                    case 0:
                        // A null bundle is accepted here and gives an empty message; a bundle
                        // without the key gives null.
                        String message = "";
                        if (resultData != null)
                            message = resultData.getString("key.result.message");
                        callback.onFail(message);
                        break;
                }
            }
        });

        // Needs dealerInfo from an earlier fetchSettings that found an account; the new profile
        // replaces the attached one before the whole object is sent.
        dealerInfo.setDealerProfile(settings);
        Intent intentSettings = new Intent(context, UpdateDealerInfoService.class);
        intentSettings.putExtra("key.dealer.info", dealerInfo);
        intentSettings.putExtra("key.is.settings.update", true);
        intentSettings.putExtra("key.receiver", receiver);

        context.startService(intentSettings);
    }

}
