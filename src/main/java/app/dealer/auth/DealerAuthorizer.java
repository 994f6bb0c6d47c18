/*
 * Decides whether the dealer must log in and performs the login. Credentials go to the REST
 * client, and a successful reply becomes a DealerInfo that is handed to UpdateDealerInfoService
 * together with a result receiver. Only when that service reports result code 1 is the dealer
 * stored as current and the caller's onSuccess called, so success is reported after the dealer
 * info is saved, not when the network reply arrives.
 */
package app.dealer.auth;

import app.receiver.CallbackResultReceiver;

import app.dealer.DealerInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.preferences.AppPreferences;

import com.melrerix.data.network.RestApiClient;
import com.melrerix.data.network.model.ApiDealerInfo;
import com.melrerix.data.network.model.RestApiAuth;
import com.melrerix.data.service.UpdateDealerInfoService;

import java.util.ArrayList;

import app.R;

/**
 * Authorize dealer login, password in REST API service
 */
public class DealerAuthorizer implements DealerAuth {

    /**
     * Used for preferences, the database helper, resources and starting the service, and captured
     * by the anonymous network callback.
     */
    public Context context;

    /**
     * Constructor
     *
     * @param context app context
     */
    public DealerAuthorizer(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public boolean needsAuthorization() {
        boolean isShownBefore = AppPreferences.getInstance(context).isGuideShown();
        int dealerId = AppPreferences.getInstance(context).getCurrentDealer();
        ArrayList<AgentInfo> list = RealEstateDbHelper.getInstance(context).getTemplates(dealerId);
        boolean isEmptyTemplates = (list == null || list.isEmpty());
        // True when the guide was never shown or the current dealer has no stored templates; a
        // null template list counts as empty.
        return !isShownBefore || isEmptyTemplates;
    }
    @Override
    public void authorize(String login, String password, final AuthCallback callback) {
        RestApiAuth.Request request = new RestApiAuth.Request();
        request.build(login, password);
        // The request is built before this check, but when offline nothing is sent and the failure
        // carries the localized no-internet string.
        if (!RestApiClient.isDeviceOnline(context)) {
            if (callback != null) {
                callback.onFail(this.context.getResources().getString(R.string.DIALOG_TITTLE_NO_INTERNET));
                return;
            }
            return;
        }
        RestApiClient.getInstance(this.context).getDealerInfo(request, new RestApiClient.ICallBacks() {
            @Override
            public void onSuccess(int respCode, Object respBody) {
                respBody.toString();
                ApiDealerInfo dealer = ((RestApiAuth.Response) respBody).getDealer();
                DealerInfo dealerInfo = new DealerInfo(dealer.getId(), dealer.getName(), dealer.getApprovalCode(), dealer.getGoogleAnalyticsId());
                dealerInfo.login = login;
                dealerInfo.password = password;
                // The current dealer is cleared to -1 here and set to the new id only after the
                // service reports success, so a failed save leaves no current dealer.
                AppPreferences.getInstance(context).setCurrentDealer(-1);
                startDealerInfoService(dealerInfo, callback);
            }

            @Override
            public void onFail(String errMessage) {
                AuthCallback authCallback = callback;
                if (authCallback != null) {
                    // An empty or null message is replaced with a generic text, so the caller
                    // always receives some reason.
                    if (TextUtils.isEmpty(errMessage)) {
                        errMessage = "Something went wrong: failed authorization";
                    }
                    authCallback.onFail(errMessage);
                }
            }
        });
    }
    public final void startDealerInfoService(final DealerInfo dealerInfo, final AuthCallback callbacks) {
        // The Handler binds to the calling thread, which must have a Looper. Result code 0 reports
        // the service's message or a default text, code 1 stores the dealer and reports success,
        // and any other code is ignored.
        CallbackResultReceiver receiver = new CallbackResultReceiver(new Handler(), (resultCode, resultData) -> {
            if (resultCode == 0) {
                if (callbacks != null) {
                    callbacks.onFail(resultData.getString("key.result.message", "Cannot save dealer info"));
                }
            } else if (resultCode == 1) {
                AppPreferences.getInstance(context).setCurrentDealer(dealerInfo.getId());
                if (callbacks != null) {
                    callbacks.onSuccess(dealerInfo);
                }
            }
        });


        Intent intent = new Intent(this.context, UpdateDealerInfoService.class);
        intent.putExtra("key.dealer.info", dealerInfo);
        intent.putExtra("key.receiver", receiver);
        context.startService(intent);
    }

}
