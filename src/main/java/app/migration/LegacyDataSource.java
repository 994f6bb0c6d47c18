/*
 * Reactive contract for reading, writing and clearing a legacy token, user account and preference
 * data.
 */
package app.migration;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.model2.UserAccount;

public interface LegacyDataSource {
    Completable clearPreferences();

    Completable saveToken(String token);

    Single<UserAccount> fetchUser();

    Single<String> fetchToken();

    Completable clearToken();

    Completable saveUser(UserAccount user);
}
