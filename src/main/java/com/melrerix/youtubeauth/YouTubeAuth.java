package com.melrerix.youtubeauth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import app.network.ServerUrls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The sign-in flow of one OAuth client: the auth dialog (YoutubeAuthDialog, answered to request code 9999), and the
 * code exchange, refresh and revocation through IRestClient. The tokens it obtains are kept in its own preferences.
 * Off the main thread the calls run at once, so the listener has been called when a method returns.
 */
public class YouTubeAuth implements AuthFlowHandler {

    public static final int REQUEST_CODE = 9999;
    public static final String BASE_URL = "https://www.googleapis.com/";
    static final String PREFERENCES = "youtube.auth";
    static final String KEY_ACCESS_TOKEN = "access_token";
    static final String KEY_REFRESH_TOKEN = "refresh_token";
    static final String KEY_EXPIRES_AT = "expires_at";

    public final String clientId;
    public final String clientSecret;

    public YouTubeAuth(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public void showAuthDialogForActivity(Activity activity, int themeId, int dialogTitle, int icon) {
        activity.startActivityForResult(YoutubeAuthDialog.newIntent(activity, clientId, clientSecret, themeId, dialogTitle, icon), REQUEST_CODE);
    }

    @Override
    public void showAuthDialogForFragment(Fragment fragment, int themeId, int dialogTitle, int icon) {
        fragment.startActivityForResult(YoutubeAuthDialog.newIntent(fragment.requireContext(), clientId, clientSecret, themeId, dialogTitle, icon), REQUEST_CODE);
    }

    @Override
    public String getAccessToken(Context context) {
        return preferences(context).getString(KEY_ACCESS_TOKEN, "");
    }

    /**
     * Exchanges an authorization code for tokens. An access token this flow issued is answered with itself while
     * it is valid, and refreshed once it has expired.
     */
    @Override
    public void requestAccessToken(Context context, String authCode, AuthListener listener) {
        SharedPreferences preferences = preferences(context);
        if (!TextUtils.isEmpty(authCode) && authCode.equals(preferences.getString(KEY_ACCESS_TOKEN, null))) {
            if (System.currentTimeMillis() < preferences.getLong(KEY_EXPIRES_AT, 0)) {
                listener.onTokenReceived(authCode);
            } else {
                refreshAccessToken(context, preferences.getString(KEY_REFRESH_TOKEN, ""), listener);
            }
            return;
        }
        YoutubeAuthModels.ExchangeModels.AuthCodeRequest request = new YoutubeAuthModels.ExchangeModels.AuthCodeRequest();
        request.setCredentials(authCode, clientId, clientSecret);
        run(restClient().getTokens(fields(request.toFormMap())), listener, response -> {
            save(context, response.accessToken, response.getRefreshToken(), response.getExpiresIn());
            return response.accessToken;
        });
    }

    @Override
    public void refreshAccessToken(Context context, String refreshToken, AuthListener listener) {
        YoutubeAuthModels.RefreshModels.RefreshTokenRequest request = new YoutubeAuthModels.RefreshModels.RefreshTokenRequest();
        request.setCredentials(refreshToken, clientId, clientSecret);
        run(restClient().refreshAccessToken(fields(request.toFormMap())), listener, response -> {
            save(context, response.accessToken, refreshToken, response.getExpiresIn());
            return response.accessToken;
        });
    }

    /**
     * Revokes the refresh token (or, without one, the access token) and forgets both; the listener gets "".
     */
    @Override
    public void revokeAccess(Context context, AuthListener listener) {
        SharedPreferences preferences = preferences(context);
        String token = preferences.getString(KEY_REFRESH_TOKEN, "");
        if (TextUtils.isEmpty(token)) token = preferences.getString(KEY_ACCESS_TOKEN, "");
        YoutubeAuthModels.RevokeModels.RevokeTokenRequest request = new YoutubeAuthModels.RevokeModels.RevokeTokenRequest();
        request.setToken(token);
        run(restClient().revokeToken(request.toFormMap()), listener, response -> {
            preferences.edit().clear().apply();
            return "";
        });
    }

    static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    static void save(Context context, String accessToken, String refreshToken, int expiresIn) {
        SharedPreferences.Editor editor = preferences(context).edit()
                .putString(KEY_ACCESS_TOKEN, accessToken)
                .putLong(KEY_EXPIRES_AT, System.currentTimeMillis() + expiresIn * 1000L);
        if (!TextUtils.isEmpty(refreshToken)) editor.putString(KEY_REFRESH_TOKEN, refreshToken);
        editor.apply();
    }

    static IRestClient restClient() {
        return new Retrofit.Builder()
                .baseUrl(ServerUrls.of(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IRestClient.class);
    }

    /** The form's fields as a form client sends them: a field without a value is left out. */
    static Map<String, String> fields(Map<String, String> form) {
        form.values().removeIf(Objects::isNull);
        return form;
    }

    interface TokenOf<T> {
        String apply(T response);
    }

    /** Runs the call (at once off the main thread, queued on it) and reports the token or the error. */
    static <T> void run(Call<T> call, AuthListener listener, TokenOf<T> tokenOf) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                deliver(call.execute(), listener, tokenOf);
            } catch (IOException e) {
                listener.onFail(e.getLocalizedMessage());
            }
            return;
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                deliver(response, listener, tokenOf);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                listener.onFail(t.getLocalizedMessage());
            }
        });
    }

    static <T> void deliver(Response<T> response, AuthListener listener, TokenOf<T> tokenOf) {
        if (response.isSuccessful() && response.body() != null) {
            listener.onTokenReceived(tokenOf.apply(response.body()));
            return;
        }
        String error = "HTTP " + response.code();
        try {
            if (response.errorBody() != null) error = error + " " + response.errorBody().string();
        } catch (IOException ignored) {
        }
        listener.onFail(error);
    }
}
