package facebook;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;

import url.UrlBuilder;

/**
 * Graph API calls behind {@link FacebookAuthenticatorImpl}: the account name after a read login,
 * the managed page and its token after a publish login, and the video upload to that page. Results
 * arrive on the callbacks of {@link FacebookAuthenticator}.
 */
public final class FacebookHelper {
    private FacebookHelper() {
    }

    /**
     * Reads the user's name; a read login has no page, so page id and page token are null.
     * The context is the screen that started the login.
     */
    public static void handleReadLogin(Context context, AccessToken accessToken, FacebookAuthenticator.AuthCallback callback) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            if (response == null || response.getError() != null || object == null) {
                callback.onFail(errorMessage(response == null ? null : response.getError()));
                return;
            }
            callback.onSuccess(object.optString("name"), null, null);
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Reads the pages the user manages and reports the first one: its name, id and page token.
     */
    public static void handlePublishLogin(Context context, AccessToken accessToken, FacebookAuthenticator.AuthCallback callback) {
        GraphRequest request = GraphRequest.newGraphPathRequest(accessToken, "me/accounts", response -> {
            JSONObject json = response.getJSONObject();
            JSONArray pages = json != null ? json.optJSONArray("data") : null;
            if (response.getError() != null || pages == null || pages.length() == 0) {
                callback.onFail(response.getError() != null ? errorMessage(response.getError()) : "Facebook login error: no page to publish to");
                return;
            }
            JSONObject page = pages.optJSONObject(0);
            callback.onSuccess(page.optString("name"), page.optString("id"), page.optString("access_token"));
        });
        request.executeAsync();
    }

    /**
     * Uploads the video to the page the page token belongs to and reports the video's address.
     */
    public static void uploadVideo(AccessToken configuration, String pageTokenAccess, File video, String videoName,
                                   String videoDescription, FacebookAuthenticator.UploadCallback callback) {
        Bundle parameters = new Bundle();
        try {
            parameters.putParcelable("source", ParcelFileDescriptor.open(video, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (FileNotFoundException e) {
            callback.onFail("Facebook upload error: " + e.getMessage());
            return;
        }
        parameters.putString("title", videoName);
        parameters.putString("description", videoDescription);
        // With a page token "me" is the page itself.
        parameters.putString("access_token", pageTokenAccess);
        GraphRequest request = new GraphRequest(configuration, "me/videos", parameters, HttpMethod.POST, response -> {
            JSONObject json = response.getJSONObject();
            String videoId = json != null ? json.optString("id") : "";
            if (response.getError() != null || videoId.isEmpty()) {
                callback.onFail(errorMessage(response.getError()));
                return;
            }
            callback.onSuccess(UrlBuilder.build(GraphResponse.BASE_URL + "/", videoId, "/").toString());
        });
        request.executeAsync();
    }

    private static String errorMessage(FacebookRequestError error) {
        return new GraphResponse(error != null ? error.getRequestStatusCode() : 0,
                error != null ? error.getErrorMessage() : null, null).getErrorMessage();
    }
}
