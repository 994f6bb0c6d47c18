/*
 * Builds the form maps for OAuth2 token requests, and Gson maps the token responses. Each request
 * class is filled through its setter and then turned into a new HashMap by toFormMap, with keys in
 * the shape taken by the @FieldMap and @QueryMap parameters of IRestClient. Grant type and
 * redirect URI are constants the caller cannot change. Response classes hold the token, its
 * lifetime and its type, and join type and token into an Authorization header value.
 */
package com.melrerix.youtubeauth;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Models for REST API requests
 */

public class YoutubeAuthModels {

    public static class ExchangeModels {

        public static class AuthCodeRequest {
            public static final String CODE_KEY = "code";
            public static final String CLIENT_ID_KEY = "client_id";
            public static final String CLIENT_SECRET_KEY = "client_secret";
            public static final String GRANT_TYPE_KEY = "grant_type";
            public static final String GRANT_TYPE_AUTH_CODE = "authorization_code";
            public static final String REDIRECT_URI_KEY = "redirect_uri";
            /**
             * Same text as AuthUrlHelper.REDIRECT_URI; OAuth2 requires the exchange to repeat the
             * redirect URI that the code was issued for.
             */
            public static final String REDIRECT_URI = "https://www.oauth-redirect.example";

            public String code;
            public String clientId;
            public String clientSecret;

            /**
             * Arguments come in the order code, client ID, secret;
             * RefreshTokenRequest.setCredentials likewise takes its refresh token first.
             */
            public void setCredentials(String code, String clientId, String clientSecret) {
                this.code = code;
                this.clientId = clientId;
                this.clientSecret = clientSecret;
            }

            /**
             * Unset fields go into the map as null values, so setCredentials must be called first.
             */
            public Map<String, String> toFormMap() {
                Map<String, String> formMap = new HashMap<>();
                formMap.put(CODE_KEY, code);
                formMap.put(CLIENT_ID_KEY, clientId);
                formMap.put(CLIENT_SECRET_KEY, clientSecret);
                formMap.put(GRANT_TYPE_KEY, GRANT_TYPE_AUTH_CODE);
                formMap.put(REDIRECT_URI_KEY, REDIRECT_URI);
                return formMap;
            }

        }

        /**
         * OAuth2.0 Token response
         */
        public static class TokenResponse {

            @SerializedName("access_token")
            public String accessToken;

            /**
             * Primitive int, so Gson leaves it at 0 when the JSON omits the field.
             */
            @SerializedName("expires_in")
            public int expiresIn;

            @SerializedName("token_type")
            public String tokenType;

            /**
             * RefreshTokenResponse has no such field; this one stays null if the JSON omits it.
             */
            @SerializedName("refresh_token")
            public String refreshToken;

            /**
             * @return token type and access token, separated by a space
             */
            public String getAuthorizationHeader() {
                // For example, type "Bearer" and token "abc" give "Bearer abc"; a null field is
                // joined as the text "null".
                return tokenType + " " + accessToken;
            }

            public int getExpiresIn() {
                return expiresIn;
            }

            public String getRefreshToken() {
                return refreshToken;
            }

        }
    }


    public static class RevokeModels {

        public static class RevokeTokenRequest {
            /**
             * Key for the single token entry that toFormMap produces.
             */
            public static final String TOKEN_KEY = "token";

            public String token;

            public void setToken(String token) {
                this.token = token;
            }

            public Map<String, String> toFormMap() {
                Map<String, String> formMap = new HashMap<>();
                formMap.put(TOKEN_KEY, token);
                return formMap;
            }
        }
    }


    public static class RefreshModels {

        public static class RefreshTokenRequest {
            /**
             * Value sent under grant_type; its text matches REFRESH_TOKEN_KEY, but the two fill
             * different form fields.
             */
            public static final String GRANT_TYPE_REFRESH = "refresh_token";

            public static final String CLIENT_ID_KEY = "client_id";
            public static final String CLIENT_SECRET_KEY = "client_secret";
            public static final String GRANT_TYPE_KEY = "grant_type";
            public static final String REFRESH_TOKEN_KEY = "refresh_token";

            public String clientId;
            public String clientSecret;
            public String refreshToken;

            public void setCredentials(String refreshToken, String clientId, String clientSecret) {
                this.refreshToken = refreshToken;
                this.clientId = clientId;
                this.clientSecret = clientSecret;
            }


            /**
             * Same shape as AuthCodeRequest.toFormMap, minus the code and redirect URI, with the
             * grant type fixed to refresh_token.
             */
            public Map<String, String> toFormMap() {
                Map<String, String> formMap = new HashMap<>();
                formMap.put(REFRESH_TOKEN_KEY, refreshToken);
                formMap.put(CLIENT_ID_KEY, clientId);
                formMap.put(CLIENT_SECRET_KEY, clientSecret);
                formMap.put(GRANT_TYPE_KEY, GRANT_TYPE_REFRESH);
                return formMap;
            }
        }


        /**
         * Same token fields and header format as TokenResponse, but without a refresh token.
         */
        public static class RefreshTokenResponse {
            @SerializedName("access_token")
            public String accessToken;

            @SerializedName("expires_in")
            public int expiresIn;

            @SerializedName("token_type")
            public String tokenType;

            public String getAuthorizationHeader() {
                return tokenType + " " + accessToken;
            }

            public int getExpiresIn() {
                return expiresIn;
            }

        }
    }

}
