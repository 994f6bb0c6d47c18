package app.data;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * The signed-in user in the data layer: account id, login and the session token.
 */
public final class UserData {

    public final int id;
    @NotNull
    public final String login;
    @NotNull
    public final String token;

    public UserData(int id, @NotNull String login, @NotNull String token) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(token, "token");
        this.id = id;
        this.login = login;
        this.token = token;
    }
}
