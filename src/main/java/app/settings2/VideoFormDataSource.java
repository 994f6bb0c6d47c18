/*
 * Contract for the current dealer's video forms and profile settings. It covers reading and
 * removing forms, tracking the selected form id, and reading and updating the dealer profile.
 * Results of removal and update arrive through success or failure callbacks.
 */
package app.settings2;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.dealer.DealerInfo.DealerProfile;
import app.model2.VideoForm;

public interface VideoFormDataSource {
    ArrayList<VideoForm> getVideoForms();

    void removeVideoForm(String id, @NonNull RemoveCallback callback);


    VideoForm getVideoForm(String id);

    void setSelectedFormId(String id);

    void clearSelectedFormId();


    DealerProfile fetchSettings();

    boolean isActive();

    long getLastUpdate();

    void updateDealerInfo(DealerProfile settings, @NonNull SettingsCallback callback);

    boolean hasNoVideoForms();

    interface RemoveCallback {
        void onSuccess();

        void onFail(String message);
    }

    interface SettingsCallback {
        void onSuccess();

        void onFail(String message);
    }

}
