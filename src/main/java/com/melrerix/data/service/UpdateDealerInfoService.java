/*
 * Saves dealer account data from a DealerInfo parcel. It either updates the account of the
 * currently stored dealer or builds a new account from the parcel. onHandleIntent reads the
 * receiver, the parcel and a settings-update flag, then calls updateDealerInfo. updateDealerInfo
 * looks up the stored dealer id and clears Google sign-in data when the account's id differs from
 * that id. When the flag is set, it copies contact and profile values into the account. It finally
 * saves through insertDealer and reports code 1 or code 0.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.dealer.DealerInfo;
import app.model2.UserAccount;
import app.preferences.AppPreferences;

/**
 * Update a dealer info in DB
 */
public class UpdateDealerInfoService extends IntentService {

    public static final String RECEIVER_KEY = "key.receiver";
    public static final String DEALER_INFO_KEY = "key.dealer.info";
    public static final String IS_SETTINGS_UPDATE_KEY = "key.is.settings.update";

    public CallbackResultReceiver receiver;
    public DealerInfo dealerInfo;
    public boolean isSettingsUpdate;

    public UpdateDealerInfoService() {
        super("update-dealer-info");
    }

    public final void updateDealerInfo() {
        // A null parcel returns without any reply to the receiver. The null reply is sent only by
        // onHandleIntent.
        if (dealerInfo == null) return;

        RealEstateDbHelper helper = RealEstateDbHelper.getInstance(getApplicationContext());

        UserAccount userAccount = null;
        int currentDealerId = AppPreferences.getInstance(getApplicationContext()).getCurrentDealer();
        // -1 means no dealer is stored. Both that case and a null from findDealer fall through to
        // building a fresh account.
        if (currentDealerId != -1) {
            userAccount = helper.findDealer(currentDealerId);
        }

        // The fresh account takes its id and credentials from the parcel. For example, with no
        // stored dealer (-1) and a parcel id of 12, the check below sees -1 != 12 and resets the
        // network settings.
        if (userAccount == null) {
            userAccount = new UserAccount(dealerInfo.getId(), dealerInfo.getName(),
                    dealerInfo.getApprovalCode(), dealerInfo.getGoogleAnalyticsId(), dealerInfo.getLogin(),
                    dealerInfo.getPass());
        }

        //If dealer was changed
        if (currentDealerId != userAccount.getId()) {
            //reset network settings
            UserAccount.NetworkSettings networkSettings = userAccount.getNetworkSettings();
            // Only the Google fields are cleared. Facebook and Twitter values are kept as they
            // were.
            networkSettings.setGoogleApiToken("");
            networkSettings.setGoogleUserName("");
            networkSettings.setGoogleUserEmail("");
            networkSettings.setGoogleSignedIn(false);

            userAccount.setNetworkSettings(networkSettings);
        }

        // With the flag false, the account is saved with at most the reset above applied, and no
        // contact or profile data is copied.
        if (isSettingsUpdate) {

            //update settings
            DealerInfo.DealerContact dealerContact = dealerInfo.getContact();
            // Each block needs both the incoming part and the account's existing object. A null on
            // either side skips the block and keeps the stored values.
            if (dealerContact != null && userAccount.getSettings() != null) {
                userAccount.getSettings().setEmail(dealerContact.getEmail());
                userAccount.getSettings().setPhone(dealerContact.getPhone());
                userAccount.getSettings().setFullName(dealerContact.getFullName());
                userAccount.getSettings().setAddress(dealerContact.getAddress());
                userAccount.getSettings().setCity(dealerContact.getCity());
                userAccount.getSettings().setZip(dealerContact.getZip());
            }

            //update network settings
            DealerInfo.DealerProfile dealerProfile = dealerInfo.getProfile();
            if (dealerProfile != null && userAccount.getNetworkSettings() != null) {
                UserAccount.NetworkSettings networkSettings = userAccount.getNetworkSettings();

                // These writes come after the reset above. A profile in the parcel can therefore
                // restore Google sign-in even for a changed dealer.
                networkSettings.setGoogleSignedIn(dealerProfile.isGoogleSignedIn());
                networkSettings.setFacebookSignedIn(dealerProfile.isFacebookSignedIn());
                networkSettings.setTwitterSignedIn(dealerProfile.isTwitterSignedIn());
                networkSettings.setGoogleUserName(dealerProfile.getGoogleUserName());
                networkSettings.setGoogleUserEmail(dealerProfile.getGoogleUserEmail());
                networkSettings.setGoogleApiToken(dealerProfile.getGoogleApiToken());
                networkSettings.setFacebookUserName(dealerProfile.getFacebookUserName());
                networkSettings.setFacebookPageId(dealerProfile.getFacebookPageId());
                networkSettings.setFacebookAccessToken(dealerProfile.getFacebookAccessToken());
                networkSettings.setTwitterUserName(dealerProfile.getTwitterUserName());
                networkSettings.setTwitterUserId(dealerProfile.getTwitterUserId());
                networkSettings.setTwitterAccessToken(dealerProfile.getTwitterAccessToken());
                networkSettings.setTwitterSecretToken(dealerProfile.getTwitterSecretToken());
                userAccount.setNetworkSettings(networkSettings);
            }
        }

        // Runs in every path that reaches here, whether the account was found or newly built.
        boolean isResult = helper.insertDealer(userAccount);

        if (receiver != null) {
            if (isResult) {
                receiver.send(1, null);
            } else {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Cache user data failed");
                receiver.send(0, bundleBad);
            }
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {

        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        receiver = bundle.getParcelable(RECEIVER_KEY);
        dealerInfo = bundle.getParcelable(DEALER_INFO_KEY);
        // An absent flag defaults to false, which skips copying settings.
        isSettingsUpdate = bundle.getBoolean(IS_SETTINGS_UPDATE_KEY, false);

        if (dealerInfo == null) {
            if (receiver != null) {
                Bundle bundleBad = new Bundle();
                bundleBad.putString("key.result.message", "Update failed: DataDealerInfo == null");
                receiver.send(0, bundleBad);
            }
            return;
        }

        updateDealerInfo();
    }
}
