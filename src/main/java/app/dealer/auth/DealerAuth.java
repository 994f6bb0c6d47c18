package app.dealer.auth;

import app.dealer.DealerInfo;

/**
 * Manage dealer's authorization
 */
public interface DealerAuth {

    /**
     * Check if authorization required
     */
    boolean needsAuthorization();

    /**
     * Provide dealer authorization
     * @param callback - response after attempt finished
     */
    void authorize(String login, String password, AuthCallback callback);


    /**
     * Callback for authorization and getting dealer info from the service when successful authorization finished
     */
    interface AuthCallback{
        /**
         * Receives the dealer info once it has been saved for the logged-in dealer.
         */
        void onSuccess(DealerInfo result);
        /**
         * Receives the reason why login or saving the dealer info failed.
         */
        void onFail(String errMessage);
    }


}
