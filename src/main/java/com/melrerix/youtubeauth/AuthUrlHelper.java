package com.melrerix.youtubeauth;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Util to help create and parse authorization url. Contains all URI parameters
 */

public class AuthUrlHelper {

    public static final String HOST = "accounts.google.com";
    public static final String AUTH_CODE_PARAM = "code";
    public static final String ERROR_PARAM = "error";            //Used as query parameter or fragment
    /**
     * Must match AuthCodeRequest.REDIRECT_URI and the redirect URI registered for the client id,
     * or the code exchange fails.
     */
    public static final String REDIRECT_URI = "https://www.oauth-redirect.example";
    /**
     * Several scopes go in one space-separated parameter; Uri.Builder percent-encodes the spaces.
     */
    public static final String SCOPES = "https://www.googleapis.com/auth/youtube.upload https://www.googleapis.com/auth/youtube";
    public static final String ACCESS_TYPE_OFFLINE = "offline";
    public static final String PROMPT_CONSENT = "consent";
    public static final String RESPONSE_TYPE_PARAM = "response_type";
    public static final String REDIRECT_URI_PARAM = "redirect_uri";
    public static final String SCOPE_PARAM = "scope";
    public static final String ACCESS_TYPE_PARAM = "access_type";
    public static final String CLIENT_ID_PARAM = "client_id";
    public static final String PROMPT_PARAM = "prompt";
    public static final String CODE_PARAM = "code";

    /**
     * Lazy singleton without synchronization. The helper holds no state, so two instances created
     * by concurrent calls behave the same.
     */
    public static AuthUrlHelper INSTANCE = null;

    /**
     * Extract authorization code from URL
     */
    public static String extractAuthCode(String url) {
        if (null == INSTANCE) INSTANCE = new AuthUrlHelper();

        return INSTANCE.parseQueryCode(url);
    }

    /**
     * Extract error code from URL
     */
    public static String extractError(String url) {
        if (null == INSTANCE) INSTANCE = new AuthUrlHelper();

        return INSTANCE.parseFragmentError(url);
    }

    public static String buildAuthUrl(String clientId) {
        if (null == INSTANCE) INSTANCE = new AuthUrlHelper();

        return INSTANCE.createAuthUrl(clientId);
    }


    public final String createAuthUrl(String clientId) {

        Uri.Builder authUrlBuilder = new Uri.Builder();
        authUrlBuilder
                .scheme("https")
                .authority(HOST)
                .appendPath("o")
                .appendPath("oauth2")
                .appendPath("v2")
                .appendPath("auth")
                .appendQueryParameter(CLIENT_ID_PARAM, clientId)
                .appendQueryParameter(RESPONSE_TYPE_PARAM, "code")
                .appendQueryParameter(ACCESS_TYPE_PARAM, ACCESS_TYPE_OFFLINE)
                .appendQueryParameter(SCOPE_PARAM, SCOPES)
                .appendQueryParameter(REDIRECT_URI_PARAM, REDIRECT_URI)
                .appendQueryParameter(PROMPT_PARAM, PROMPT_CONSENT);

        return authUrlBuilder.build().toString();
    }

    /**
     * Parse authorization code from URL
     *
     * @param url authorization URL
     * @return authorization code
     */
    public final String parseQueryCode(String url) {

        Uri uri = Uri.parse(url);
        // Returns null when the URL has no code parameter. Callers test with TextUtils.isEmpty, so
        // null and empty are treated alike.
        return uri.getQueryParameter(CODE_PARAM);
    }

    /**
     * Parse ERROR code from URL
     *
     * @param originUrl authorization URL
     * @return authorization error. Empty string if error-prameter doesn't exist in origin URL
     */
    public final String parseFragmentError(String originUrl) {

        Uri uri = Uri.parse(originUrl);
        // The error is read from the query string first, then from the fragment.
        String queryError = uri.isHierarchical() ? uri.getQueryParameter(ERROR_PARAM) : null;
        if (!TextUtils.isEmpty(queryError)) return queryError;
        String frIslamaterURL = uri.getFragment();

        //URL doesn't contains error parameter
        if (TextUtils.isEmpty(frIslamaterURL)) return "";

        Map<String, String> paramHashMap = new HashMap<>();
        // Handles exactly one key=value pair. "error=access_denied" gives "access_denied".
        // "a=1&error=x" splits into ["a", "1&error", "x"] and gives "". "error=" splits into
        // ["error"] and also gives "".
        String[] params = frIslamaterURL.split("=");

        if (params.length < 2) return "";

        paramHashMap.put(params[0], params[1]);

        return paramHashMap.containsKey(ERROR_PARAM) ? paramHashMap.get(ERROR_PARAM) : "";
    }

}
