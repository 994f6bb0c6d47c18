package com.melrerix.youtubeauth;

/**
 * Creates the sign-in flow (AuthFlowHandler) for one OAuth client.
 */
public final class AuthFlowFactory {

    private AuthFlowFactory() {
    }

    /**
     * @param clientId     OAuth client id
     * @param clientSecret OAuth client secret
     */
    public static AuthFlowHandler create(String clientId, String clientSecret) {
        return new YouTubeAuth(clientId, clientSecret);
    }
}
