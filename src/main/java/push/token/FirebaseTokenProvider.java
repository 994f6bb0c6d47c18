package push.token;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import app.data.DeviceData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import app.preferences.AppPreferences;

/**
 * Provides Firebase's token and stores the device's token in the app preferences.
 */
public final class FirebaseTokenProvider implements TokenProvider {

    public final @NotNull FirebaseInstallations installations;
    public final @NotNull AppPreferences preferences;

    /**
     * Creates instance and initializes the variables.
     *
     * @param firebase           FirebaseInstallations instance
     * @param preferencesHelper  AppPreferences instance
     */
    public FirebaseTokenProvider(
            @NotNull FirebaseInstallations firebase,
            @NotNull AppPreferences preferencesHelper
    ) {
        installations = firebase;
        preferences = preferencesHelper;
    }

    @Override
    @NotNull
    public Completable storeToken(@NotNull String deviceToken) {
        // If the subscriber has already disposed, the device uid is not written and completion is
        // not signalled.
        return Completable.create(emitter -> {
            if (emitter.isDisposed()) return;

            preferences.setDeviceUid(deviceToken);

            emitter.onComplete();
        });
    }

    @Override
    @NotNull
    public Single<DeviceData> get() {
        return Single.create(emitter -> {
            // If disposed before the body runs, no token request is made and nothing is emitted.
            if (emitter.isDisposed()) return;

            // getToken(false) does not force a refresh, so a still-valid cached installation token
            // may be returned.
            installations.getToken(false).addOnCompleteListener(task ->
                    emitTokenResult(emitter, task));
        });
    }

    // Emits an empty token when the task failed or returned no token.
    private static void emitTokenResult(SingleEmitter<DeviceData> emitter, Task<InstallationTokenResult> task) {
        String token = "";
        // getResult() throws on a failed task, so success is checked first. A failure still ends
        // in onSuccess, never in an error.
        if (task.isSuccessful()) {
            InstallationTokenResult result = task.getResult();
            if (result != null) {
                String resultToken = result.getToken();
                if (resultToken != null) {
                    token = resultToken;
                }
            }
        }

        // 2 marks the second constructor argument as taking its default value
        emitter.onSuccess(new DeviceData(token, null, 2, null));
    }
}
