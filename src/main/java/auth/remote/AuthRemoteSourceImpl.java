package auth.remote;

import com.google.gson.Gson;
import com.melrerix.network.client.ApiLocateMyHouseClient;

import api.upload.AuthContracts;

import app.common.AuthException;
import app.common.ServerException;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * AuthRemoteSource over the backend's login.php (ApiLocateMyHouseClient): login builds the request body from the
 * credentials, authenticate posts it and yields the JWT the server issues. A refused login (401/403, or an answer
 * without a token) fails with AuthException, any other error answer with ServerException, each carrying the
 * server's message.
 */
public final class AuthRemoteSourceImpl implements AuthRemoteSource {

    @NotNull
    public final ApiLocateMyHouseClient client;

    public AuthRemoteSourceImpl(@NotNull ApiLocateMyHouseClient client) {
        this.client = client;
    }

    @NotNull
    @Override
    public Single<AuthContracts.LoginRequest> login(@NotNull String email, @NotNull String password) {
        return Single.fromCallable(() -> new AuthContracts.LoginRequest(email, password));
    }

    @NotNull
    @Override
    public Single<String> authenticate(@NotNull AuthContracts.LoginRequest request) {
        return client.login(request).flatMap(response -> {
            AuthContracts.LoginResponse body = response.body();
            if (response.isSuccessful() && body != null && body.getHasToken()) {
                return Single.just(body.getToken());
            }
            String message = response.isSuccessful() ? (body != null ? body.getMessage() : null) : errorMessage(response);
            if (message == null || message.isEmpty()) {
                message = response.code() + " " + response.message();
            }
            if (response.isSuccessful() || response.code() == 401 || response.code() == 403) {
                return Single.error(new AuthException(message));
            }
            return Single.error(new ServerException(message));
        });
    }

    /** The "message" of an error body ({"message": …}), or null when there is none. */
    static String errorMessage(Response<?> response) {
        try (ResponseBody error = response.errorBody()) {
            if (error == null) {
                return null;
            }
            AuthContracts.ErrorResponse parsed = new Gson().fromJson(error.charStream(), AuthContracts.ErrorResponse.class);
            return parsed != null ? parsed.getMessage() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
