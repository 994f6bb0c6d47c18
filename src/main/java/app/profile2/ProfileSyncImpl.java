/*
 * Implements ProfileSync on top of DealerSettingsRepository. Each save method reads the current
 * settings object from the repository, overwrites one group of fields, and passes the whole object
 * to updateDealerSettings, relaying success or failure to the optional callback. Because every
 * call re-reads the settings, currentEditor holds only the object from the latest call. getInfo
 * maps the settings into an AccountSettings.Info, or returns null when none exist.
 */
package app.profile2;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import account.AccountSettings;
import app.dealer.DealerSettingsApi;
import app.dealer.DealerSettingsRepository;
import app.dealer.DealerInfo;

public class ProfileSyncImpl implements ProfileSync {

    public DealerSettingsApi service;
    /**
     * Overwritten by every save and by getInfo with a freshly read settings object.
     */
    public DealerInfo.DealerProfile currentEditor;

    public ProfileSyncImpl(@NonNull Context appContext) {
        service = new DealerSettingsRepository(appContext);
    }

    @Override
    public void fetchData(String typedChannel, @NonNull ResultListener listener) {

        // A found channel id is forwarded to onDataReceived, and an error with its hint and intent
        // to onIntentReceived; listener is called without a null check.
        service.checkYoutubeChannel(
                typedChannel,
                new DealerSettingsApi.ChannelCheckListener() {

                    @Override
                    public void onChannelFound(String channelId) {
                        listener.onDataReceived(channelId);
                    }

                    @Override
                    public void onChannelError(String hint, Intent dataIntent) {
                        listener.onIntentReceived(hint, dataIntent);
                    }
                }
        );
    }

    @Override
    public void saveProfile(boolean isMasterSwitch, String phone, String email, String url, SyncCallback callback) {
        currentEditor = service.getNetworkSettings();

        // With a null settings object nothing is saved and the callback gets neither onSuccess nor
        // onFail.
        if (currentEditor != null) {
            currentEditor.setMasterSwitch(isMasterSwitch);
            // Turning the switch off stores empty phone, email and URL whatever was passed; for
            // example, false with phone 123 stores an empty phone.
            currentEditor.setMasterPhone(isMasterSwitch ? phone : "");
            currentEditor.setMasterEmail(isMasterSwitch ? email : "");
            currentEditor.setMasterUrl(isMasterSwitch ? url : "");

            service.updateDealerSettings(
                    currentEditor,
                    new DealerSettingsApi.SettingsUpdateListener() {
                        @Override
                        public void onSuccess() {
                            // A null callback simply drops the result.
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onFail(String s) {
                            if (callback != null) {
                                callback.onFail(s);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void saveProfileWithDuration(boolean isOpened, String phone, String email, long duration, String channel, SyncCallback callback) {
        currentEditor = service.getNetworkSettings();

        if (currentEditor != null) {
            currentEditor.setOpened(isOpened);
            currentEditor.setOpenChannel(isOpened ? channel : "");
            // Closing stores duration 0 and an empty channel, phone and email, so earlier open
            // values are not kept.
            currentEditor.setOpenDuration(isOpened ? duration : 0);
            currentEditor.setOpenPhone(isOpened ? phone : "");
            currentEditor.setOpenEmail(isOpened ? email : "");

            service.updateDealerSettings(
                    currentEditor,
                    new DealerSettingsApi.SettingsUpdateListener() {

                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onFail(String s) {
                            if (callback != null) {
                                callback.onFail(s);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void saveOption(boolean isRequiredOptions, String agencyLogoUrl, String agencyAddress, SyncCallback callback) {
        currentEditor = service.getNetworkSettings();

        if (currentEditor != null) {
            currentEditor.setRequiredOptions(isRequiredOptions);
            // The address is stored as given, including null, while a null logo URL becomes an
            // empty string; the note is reset to empty on every call.
            currentEditor.setAgencyAddress(agencyAddress);
            currentEditor.setAgencyNote("");
            currentEditor.setAgencyLogoUrl(agencyLogoUrl != null ? agencyLogoUrl : "");

            service.updateDealerSettings(
                    currentEditor,
                    new DealerSettingsApi.SettingsUpdateListener() {

                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onFail(String s) {
                            if (callback != null) {
                                callback.onFail(s);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public AccountSettings.Info getInfo() {
        currentEditor = service.getNetworkSettings();
        // Null when the repository has no settings, so callers must handle a null Info.
        return convert(currentEditor);
    }

    /**
     * Copies seven fields, with description taken from getGoogleUserName; master switch, master
     * email, open phone and the option fields are not copied.
     */
    public final AccountSettings.Info convert(DealerInfo.DealerProfile info) {
        if (info == null) {
            return null;
        }
        AccountSettings.Info ret_val = new AccountSettings.Info(0);
        ret_val.openDuration = info.getOpenDuration();
        ret_val.opened = info.isOpened();
        ret_val.openChannel = info.getOpenChannel();

        ret_val.description = info.getGoogleUserName();
        ret_val.masterPhone = info.getMasterPhone();

        ret_val.openEmail = info.getOpenEmail();
        ret_val.masterUrl = info.getMasterUrl();

        return ret_val;
    }
}
