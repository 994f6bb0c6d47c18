package app.dealer.facade;

/**
 * Manage dealer's authorization
 */
public interface AuthFacade {

    /**
     * Check if authorization required
     */
    boolean needsAuthorization();

    /**
     * Provide dealer authorization
     *
     * @param callback - response after attempt finished
     */
    void authorize(String login, String password, FacadeCallback callback);


    /**
     * Unlike AuthCallback, success carries no dealer info; callers only learn that authorization
     * finished.
     */
    interface FacadeCallback {
        void onSuccess();

        void onFail(String errMessage);
    }
}
