/*
 * Declares the reactive contract for reading, saving, clearing and syncing the stored user; every
 * method returns a non-null Rx type.
 */
package app.account2;

import app.data.UserData;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface AccountRepository {

    @NotNull
    Single<UserData> observeUser();

    @NotNull
    Completable saveUser(@NotNull UserData user);

    @NotNull
    Completable clearSession();

    @NotNull
    Completable syncUser();
}
