/*
 * Answers the status queries from AppPreferences and RealEstateDbHelper, both obtained through
 * getInstance with the stored context on every call.
 */
package app.status;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.model2.UserAccount;
import app.preferences.AppPreferences;

public class StatusCheckerImpl implements StatusChecker {

    public Context context;

    public StatusCheckerImpl(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public boolean isNotVerified() {

        boolean isNotVerified;

        AppPreferences preferences = AppPreferences.getInstance(context);
        // Not verified exactly when the guide-shown preference is false.
        isNotVerified = !preferences.isGuideShown();

        return isNotVerified;
    }

    @Override
    public boolean isAllowed() {

        int dealerId = AppPreferences
                .getInstance(context)
                .getCurrentDealer();

        // Only ids 0 to 998 are looked up; for any other id, a missing dealer or missing settings,
        // the answer defaults to true.
        if (dealerId > -1 && dealerId < 999) {

            UserAccount dealer = RealEstateDbHelper
                    .getInstance(context)
                    .findDealer(dealerId);

            if (dealer != null && dealer.getSettings() != null) {
                return dealer.getSettings().isAllowed();
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        int dealerId = AppPreferences
                .getInstance(context)
                .getCurrentDealer();

        ArrayList<AgentInfo> templates = RealEstateDbHelper
                .getInstance(context)
                .getTemplates(dealerId);

        // A null template list counts as empty, the same as a list with no entries.
        return templates == null || templates.isEmpty();
    }
}
