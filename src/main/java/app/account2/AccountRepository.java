package app.account2;

import app.data.UserData;

import ka.K_2;
import ka.c_2;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for observing, saving, clearing and resetting the stored user account.
 */
public interface AccountRepository {

    @NotNull
    K_2<UserData> observeUser();

    @NotNull
    c_2 saveUser(@NotNull UserData user);

    @NotNull
    c_2 clearSession();

    @NotNull
    c_2 syncUser();
}
