package app.account2;

import app.data.UserData;
import app.functions.FunctionWrapper;
import app.mapper.UserMapper;
import app.migration.LegacyDataSource;
import app.model2.UserAccount;

import ka.K_2;
import ka.Q_2;
import ka.c_2;
import ka.i_2;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.L_2;
import tb.N_2;

/**
 * Repository over LegacyDataSource. Every method builds its result from the source's stored user
 * and token, and no state is kept here beyond the source.
 */
public final class AccountRepositoryImpl implements AccountRepository {

    @NotNull
    public final LegacyDataSource localSource;

    public AccountRepositoryImpl(@NotNull LegacyDataSource localSource) {
        L_2.p(localSource, "localSource");
        this.localSource = localSource;
    }

    @Override
    @NotNull
    public K_2<UserData> observeUser() {
        K_2<UserAccount> user = localSource.fetchUser();

        // Maps one stored account to the token stream. Each token is paired with that same
        // captured account, so tokens are never combined with another account.
        final class TokenSessionMapper extends N_2<Q_2<? extends UserData>> implements l_2<UserAccount, Q_2<? extends UserData>> {
            public TokenSessionMapper() {
                super(1);
            }

            @Override
            public final Q_2<? extends UserData> invoke(@NotNull UserAccount it) {
                L_2.p(it, "it");
                K_2<String> token = localSource.fetchToken();

                // Built once per account, so every token from this fetch is combined with the same
                // account.
                l_2 mapper = new SignInWithTokenMapper(it);
                return token.s0(value -> unwrapUserData(mapper, value));
            }

            public static final UserData unwrapUserData(l_2 function, Object p0) {
                // The cast relies on SignInWithTokenMapper returning UserData.
                return (UserData) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
            }
        }

        l_2 mapper = new TokenSessionMapper();
        K_2 userData = user.a0(value -> unwrapTokenSource(mapper, value));
        L_2.o(userData, "flatMap(...)");
        return userData;
    }

    @Override
    @NotNull
    public c_2 saveUser(@NotNull UserData user) {
        L_2.p(user, "user");
        // Only the login and name of the stored account are replaced from the incoming data. Other
        // stored fields keep their saved values.
        K_2<UserAccount> profile = localSource.fetchUser();
        l_2 mapper = new UserNameMapper(user);
        K_2<UserAccount> updated = profile.s0(value -> unwrapUserProfile(mapper, value));

        final class SaveUserMapper extends N_2<i_2> implements l_2<UserAccount, i_2> {
            public SaveUserMapper() {
                super(1);
            }

            @Override
            public final i_2 invoke(@NotNull UserAccount it) {
                L_2.p(it, "it");
                // Both the account and the token are written. The token comes from the user
                // argument, not from storage.
                c_2 saveUser = localSource.saveUser(it);
                return saveUser.h(localSource.saveToken(user.token));
            }
        }

        l_2 mapper2 = new SaveUserMapper();
        c_2 saveToken = updated.b0(value -> unwrapRefreshedSession(mapper2, value));
        L_2.o(saveToken, "flatMapCompletable(...)");
        return saveToken;
    }

    @Override
    @NotNull
    public c_2 clearSession() {
        return localSource.clearPreferences();
    }

    @Override
    @NotNull
    public c_2 syncUser() {
        // Resets the stored account to "Anonymous" and clears the token, so no signed-in identity
        // remains.
        K_2<UserAccount> profile = localSource.fetchUser();
        l_2 mapper = AnonymousUserMapper.INSTANCE;
        K_2<UserAccount> anonymousProfile = profile.s0(value -> unwrapUser(mapper, value));

        final class UserSyncMapper extends N_2<i_2> implements l_2<UserAccount, i_2> {
            public UserSyncMapper() {
                super(1);
            }

            @Override
            public final i_2 invoke(@NotNull UserAccount it) {
                L_2.p(it, "it");
                c_2 saveUser = localSource.saveUser(it);
                return saveUser.h(localSource.clearToken());
            }
        }

        l_2 mapper2 = new UserSyncMapper();
        c_2 synced = anonymousProfile.b0(value -> unwrapSession(mapper2, value));
        L_2.o(synced, "flatMapCompletable(...)");
        return synced;
    }

    /**
     * Writes the incoming login into both login and name. No name field of UserData is read.
     */
    private static final class UserNameMapper extends N_2<UserAccount> implements l_2<UserAccount, UserAccount> {
        private final UserData userData;

        UserNameMapper(UserData userData) {
            super(1);
            this.userData = userData;
        }

        @Override
        public final UserAccount invoke(@NotNull UserAccount it) {
            L_2.p(it, "it");
            UserData data = userData;
            it.setLogin(data.login);
            it.setName(data.login);
            return it;
        }
    }

    /**
     * Stateless, so one shared INSTANCE serves every call. It changes and returns the same account
     * object it receives.
     */
    private static final class AnonymousUserMapper extends N_2<UserAccount> implements l_2<UserAccount, UserAccount> {
        public static final AnonymousUserMapper INSTANCE = new AnonymousUserMapper();

        AnonymousUserMapper() {
            super(1);
        }

        @Override
        public final UserAccount invoke(@NotNull UserAccount it) {
            L_2.p(it, "it");
            it.setLogin("Anonymous");
            it.setName("Anonymous");
            return it;
        }
    }

    /**
     * Holds one account, so each token it receives becomes UserData for that account.
     */
    private static final class SignInWithTokenMapper extends N_2<UserData> implements l_2<String, UserData> {
        private final UserAccount user;

        SignInWithTokenMapper(UserAccount user) {
            super(1);
            this.user = user;
        }

        @Override
        public final UserData invoke(@NotNull String token) {
            L_2.p(token, "token");
            UserAccount account = user;
            L_2.o(account, "$it");
            return UserMapper.toUserData(account, token);
        }
    }

    /**
     * Each unwrap helper casts the mapper's result to the type its call site expects. A mismatch
     * fails with ClassCastException at runtime.
     */
    public static final Q_2 unwrapTokenSource(l_2 function, Object p0) {
        return (Q_2) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
    }

    public static final UserAccount unwrapUser(l_2 function, Object p0) {
        return (UserAccount) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
    }

    public static final i_2 unwrapSession(l_2 function, Object p0) {
        return (i_2) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
    }

    public static final UserAccount unwrapUserProfile(l_2 function, Object p0) {
        return (UserAccount) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
    }

    public static final i_2 unwrapRefreshedSession(l_2 function, Object p0) {
        return (i_2) FunctionWrapper.invokeChecked(function, "$tmp0", p0, "p0", p0);
    }

}
