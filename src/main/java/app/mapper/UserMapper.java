/*
 * Combines the stored account's id and login with a separately supplied session token into one
 * UserData.
 */
package app.mapper;

import org.jetbrains.annotations.NotNull;

import app.data.UserData;
import app.model2.UserAccount;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the data-layer user from the stored account and its session token.
 */
public final class UserMapper {

    private UserMapper() {
    }

    @NotNull
    public static UserData toUserData(@NotNull UserAccount account, @NotNull String token) {
        Intrinsics.checkNotNullParameter(account, "<this>");
        Intrinsics.checkNotNullParameter(token, "token");
        // A null login becomes the empty string, so UserData always gets a non-null login; the id
        // is passed on as stored.
        String login = account.getLogin();
        return new UserData(account.getId(), login != null ? login : "", token);
    }
}
