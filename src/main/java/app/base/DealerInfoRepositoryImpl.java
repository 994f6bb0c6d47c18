/*
 * Reads and writes the current dealer's record through RealEstateDbHelper, finding it by the
 * dealer key held in AppPreferences. Reading copies the stored UserAccount and its optional
 * settings and network settings into a DealerInfo. Resetting clears the login token and renames
 * the stored dealer to an anonymous one. Updating does not touch the database here: it passes the
 * DealerInfo to UpdateDealerInfoService and turns the service's result code into a callback call.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.dealer.DealerInfo;
import app.db.RealEstateDbHelper;
import app.model2.UserAccount;
import app.preferences.AppPreferences;
import app.receiver.CallbackResultReceiver;

import com.melrerix.data.service.UpdateDealerInfoService;

public class DealerInfoRepositoryImpl implements DealerInfoRepository {
    public Context context;

    public DealerInfoRepositoryImpl(final Context appContext) {
        context = appContext;
    }

    @Override
    public void resetDealerInfo() {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);
        AppPreferences pref = AppPreferences.getInstance(context);
        // Clears the token first. The lookup below still uses the unchanged current dealer key, so
        // the same record is the one renamed.
        pref.setUserLoginToken("");

        UserAccount dealer = db.findDealer(pref.getCurrentDealer());
        dealer.setName("Anonymous");
        dealer.setLogin("Anonymous");

        // Writes the renamed account back through insertDealer, keeping its id and every other
        // field from the lookup.
        db.insertDealer(dealer);
    }

    @Override
    public DealerInfo getDealerInfo() {
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(context);
        AppPreferences pref = AppPreferences.getInstance(context);

        DealerInfo dataDealerInfo = null;

        UserAccount dealer = db.findDealer(pref.getCurrentDealer());

        // With no stored dealer for the current key the method returns null, so callers must
        // handle a null DealerInfo.
        if (dealer != null) {
            dataDealerInfo = new DealerInfo(
                    dealer.getId(),
                    dealer.getName(),
                    dealer.getApprovalCode(),
                    dealer.getGoogleAnalyticsId()
            );

            UserAccount.AppSettings settings = dealer.getSettings();
            // Each optional section is copied only when present. When settings or network settings
            // are null, the matching DealerInfo field is not assigned.
            if (settings != null) {
                DealerInfo.DealerContact dataSettings = new DealerInfo.DealerContact();

                dataSettings.autoLogin = settings.isAutoLogin();
                dataSettings.autoWaterMarking = settings.isAutoWaterMarking();
                dataSettings.voiceOverRecording = settings.isVoiceOverRecording();
                dataSettings.emailSignedForm = settings.getEmailSignedForm();
                dataSettings.extractPhotos = settings.isExtractPhotos();
                dataSettings.extractPhotosNumber = settings.getExtractPhotosNumber();

                dataDealerInfo.settings = dataSettings;
            }

            UserAccount.NetworkSettings networkSettings = dealer.getNetworkSettings();
            if (networkSettings != null) {
                DealerInfo.DealerProfile profile = new DealerInfo.DealerProfile();

                profile.googleSignedIn = networkSettings.isGoogleSignedIn();
                profile.googleUserName = networkSettings.getGoogleUserName();
                profile.googleUserEmail = networkSettings.getGoogleUserEmail();
                profile.googleApiToken = networkSettings.getGoogleApiToken();

                profile.facebookSignedIn = networkSettings.isFacebookSignedIn();
                profile.facebookUserName = networkSettings.getFacebookUserName();
                profile.facebookPageId = networkSettings.getFacebookPageId();
                profile.facebookAccessToken = networkSettings.getFacebookAccessToken();

                profile.twitterSignedIn = networkSettings.isTwitterSignedIn();
                profile.twitterUserName = networkSettings.getTwitterUserName();
                profile.twitterAccessToken = networkSettings.getTwitterAccessToken();
                profile.twitterSecretToken = networkSettings.getTwitterSecretToken();

                dataDealerInfo.profile = profile;
            }

        }

        return dataDealerInfo;
    }

    @Override
    public void updateDealerInfo(DealerInfo dataDealerInfo, final UpdateCallback callback) {

        // new Handler() takes the calling thread's Looper, so this method needs a thread that has
        // one, such as the main thread.
        CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(), new CallbackResultReceiver.ResultCallback() {
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                // Code 0 reports failure with the service's message, or "Something went wrong"
                // when none is given. Code 1 reports success, and any other code is ignored. A
                // null callback turns both cases into no-ops.
                switch (resultCode) {
                    case 0:
                        if (callback != null) {
                            String errorMessage = resultData.getString("key.result.message", "Something went wrong");
                            callback.onFail(errorMessage);
                        }
                        break;

                    case 1:
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        break;
                }
            }
        });

        Intent intent = new Intent(context, UpdateDealerInfoService.class);
        intent.putExtra("key.dealer.info", dataDealerInfo);
        intent.putExtra("key.receiver", receiver);
        intent.putExtra("key.is.settings.update", true);
        // Returns at once. The outcome arrives later through the receiver packed into the intent,
        // along with the info and a settings-update flag set to true.
        context.startService(intent);
    }
}
