/*
 * Declares the contract for social login, page video upload, link sharing and SDK setup, with
 * three callback interfaces that report results asynchronously. Implementations receive activity
 * results through onActivityResult or handleActivityResult and pass them on to the pending login
 * or share. AuthCallback delivers the account name, page id and page token, and uploadVideo takes
 * that page id and token.
 */
package facebook;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.File;

public interface FacebookAuthenticator {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void handleActivityResult(int requestCode, int resultCode, Intent data);
    void logInWithReadPermissions(Fragment fragment, @NonNull AuthCallback callback);
    void logInWithPublishPermissions(Fragment fragment, @NonNull AuthCallback callback);
    void logOut();
    void initialize(Application application, String appId);
    void uploadVideo(String pageId, String pageTokenAccess, @NonNull File video, String videoName, String videoDescription, @NonNull UploadCallback callback);
    void shareLink(Fragment fragment, String contentUrl, @NonNull ShareCallback callback);

    public interface ShareCallback {
        void onSuccess(String url);
        void onCancel();
        void onFail(String error);
    }

    public interface UploadCallback {
        void onSuccess(String url);
        void onFail(String error);
    }

    public interface AuthCallback {
        void onSuccess(String accountName, String pageId, String pageTokenAccess);
        void onFail(String error);
    }
}
