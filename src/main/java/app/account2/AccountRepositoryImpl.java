/*
 * Implements AccountRepository over one LegacyDataSource by building RxJava chains from its fetch
 * and save calls. observeUser reads the account, then the token, and merges them into UserData.
 * saveUser copies the login onto the stored account, saves it, then saves the token. syncUser
 * renames the stored account to "Anonymous", saves it, then clears the token. The nested Lambda
 * classes are Kotlin-style Function1 objects, and the static unwrap helpers call them through
 * FunctionWrapper.invokeChecked, then cast the result to the type that map or flatMap expects.
 */
package app.account2;

import app.data.UserData;
import util.FunctionWrapper;
import app.mapper.UserMapper;
import app.migration.LegacyDataSource;
import app.model2.UserAccount;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountRepositoryImpl implements AccountRepository {

    /**
     * Every operation and every nested mapper reads and writes through this single source. It is
     * fixed at construction and rejected there if null.
     */
    @NotNull
    public final LegacyDataSource localSource;

    public AccountRepositoryImpl(@NotNull LegacyDataSource localSource) {
        Intrinsics.checkNotNullParameter(localSource, "localSource");
        this.localSource = localSource;
    }

    @Override
    @NotNull
    public Single<UserData> observeUser() {
        // Only the account is requested at this point; the token is requested inside the flatMap,
        // once the account has been emitted.
        Single<UserAccount> user = localSource.fetchUser();

        // For each emitted account, asks for the token and turns the pair into UserData through
        // SignInWithTokenMapper. The Single that is returned becomes the inner source of the
        // flatMap below.
        final class TokenSessionMapper extends Lambda<SingleSource<? extends UserData>> implements Function1<UserAccount, SingleSource<? extends UserData>> {
            public TokenSessionMapper() {
                super(1);
            }

            @Override
            public final SingleSource<? extends UserData> invoke(@NotNull UserAccount it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Single<String> token = localSource.fetchToken();

                Function1 mapper = new SignInWithTokenMapper(it);
                return token.map(value -> unwrapUserData(mapper, value));
            }

            /**
             * Casts whatever the wrapped function returns to UserData, so a result of any other
             * type fails with ClassCastException inside the map.
             */
            public static final UserData unwrapUserData(Function1 function, Object p0) {
                return (UserData) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
            }
        }

        Function1 mapper = new TokenSessionMapper();
        // flatMap waits for the token Single that each account produces. An error from either
        // fetchUser or fetchToken ends the returned Single with that error.
        Single userData = user.flatMap(value -> unwrapTokenSource(mapper, value));
        Intrinsics.checkNotNullExpressionValue(userData, "flatMap(...)");
        return userData;
    }

    @Override
    @NotNull
    public Completable saveUser(@NotNull UserData user) {
        Intrinsics.checkNotNullParameter(user, "user");
        Single<UserAccount> profile = localSource.fetchUser();
        Function1 mapper = new UserNameMapper(user);
        // UserNameMapper changes the fetched account in place, so the object that gets saved is
        // the same instance that the source emitted.
        Single<UserAccount> updated = profile.map(value -> unwrapUserProfile(mapper, value));

        final class SaveUserMapper extends Lambda<CompletableSource> implements Function1<UserAccount, CompletableSource> {
            public SaveUserMapper() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(@NotNull UserAccount it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Completable saveUser = localSource.saveUser(it);
                // With andThen, the token save is subscribed only after saveUser completes. If
                // saveUser fails, the token is never written and the error reaches the caller.
                return saveUser.andThen(localSource.saveToken(user.token));
            }
        }

        Function1 mapper2 = new SaveUserMapper();
        // The Completable finishes only once the account lookup, the rename, the user save and the
        // token save have all succeeded, in that order.
        Completable saveToken = updated.flatMapCompletable(value -> unwrapRefreshedSession(mapper2, value));
        Intrinsics.checkNotNullExpressionValue(saveToken, "flatMapCompletable(...)");
        return saveToken;
    }

    @Override
    @NotNull
    public Completable clearSession() {
        // Passes straight through to the source, with no read of the account first.
        return localSource.clearPreferences();
    }

    @Override
    @NotNull
    public Completable syncUser() {
        Single<UserAccount> profile = localSource.fetchUser();
        Function1 mapper = AnonymousUserMapper.INSTANCE;
        // Overwrites login and name with "Anonymous" before the account is saved back.
        Single<UserAccount> anonymousProfile = profile.map(value -> unwrapUser(mapper, value));

        final class UserSyncMapper extends Lambda<CompletableSource> implements Function1<UserAccount, CompletableSource> {
            public UserSyncMapper() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(@NotNull UserAccount it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Completable saveUser = localSource.saveUser(it);
                // The token is cleared only after the renamed account has been saved.
                return saveUser.andThen(localSource.clearToken());
            }
        }

        Function1 mapper2 = new UserSyncMapper();
        Completable synced = anonymousProfile.flatMapCompletable(value -> unwrapSession(mapper2, value));
        Intrinsics.checkNotNullExpressionValue(synced, "flatMapCompletable(...)");
        return synced;
    }

    /**
     * Writes the incoming UserData login into both the login and the name of the account. For
     * example, login "bob" gives login "bob" and name "bob", whatever name was stored before.
     */
    private static final class UserNameMapper extends Lambda<UserAccount> implements Function1<UserAccount, UserAccount> {
        private final UserData userData;

        UserNameMapper(UserData userData) {
            super(1);
            this.userData = userData;
        }

        @Override
        public final UserAccount invoke(@NotNull UserAccount it) {
            Intrinsics.checkNotNullParameter(it, "it");
            UserData data = userData;
            it.setLogin(data.login);
            it.setName(data.login);
            return it;
        }
    }

    /**
     * Holds no state, so the one shared INSTANCE is reused for every syncUser call.
     */
    private static final class AnonymousUserMapper extends Lambda<UserAccount> implements Function1<UserAccount, UserAccount> {
        public static final AnonymousUserMapper INSTANCE = new AnonymousUserMapper();

        AnonymousUserMapper() {
            super(1);
        }

        @Override
        public final UserAccount invoke(@NotNull UserAccount it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.setLogin("Anonymous");
            it.setName("Anonymous");
            return it;
        }
    }

    /**
     * Holds the account captured by TokenSessionMapper and, once the token string arrives, passes
     * both to UserMapper.toUserData.
     */
    private static final class SignInWithTokenMapper extends Lambda<UserData> implements Function1<String, UserData> {
        private final UserAccount user;

        SignInWithTokenMapper(UserAccount user) {
            super(1);
            this.user = user;
        }

        @Override
        public final UserData invoke(@NotNull String token) {
            Intrinsics.checkNotNullParameter(token, "token");
            UserAccount account = user;
            // The check is made on the captured account. The "$it" label is the name that appears
            // in the exception message.
            Intrinsics.checkNotNullExpressionValue(account, "$it");
            return UserMapper.toUserData(account, token);
        }
    }

    /**
     * These unwrap helpers are the same except for the cast type: each hands the function and its
     * argument to FunctionWrapper.invokeChecked and casts the result for the Rx operator that
     * calls it.
     */
    public static final SingleSource unwrapTokenSource(Function1 function, Object p0) {
        return (SingleSource) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
    }

    public static final UserAccount unwrapUser(Function1 function, Object p0) {
        return (UserAccount) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
    }

    public static final CompletableSource unwrapSession(Function1 function, Object p0) {
        return (CompletableSource) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
    }

    public static final UserAccount unwrapUserProfile(Function1 function, Object p0) {
        return (UserAccount) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
    }

    public static final CompletableSource unwrapRefreshedSession(Function1 function, Object p0) {
        return (CompletableSource) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
    }

}
