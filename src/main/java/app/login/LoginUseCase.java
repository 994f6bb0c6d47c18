/*
 * Validates an email and password pair, asks the auth source for a token, then saves a user record
 * built from the email and that token through the account repository. buildUseCaseObservable casts
 * its untyped params to a Pair and hands it to buildUseCase, which chains validation, requestToken
 * and createSession in that order. Nothing is saved unless validation and login both succeed.
 * Login failures are logged and recorded before they reach the subscriber.
 */
package app.login;

import android.util.Log;

import app.account2.AccountRepository;
import app.agent.ListingException;
import app.data.UserData;
import app.estate.video.ErrorLogger;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import auth.AuthSource;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import usecase.ObservableUseCase;

public final class LoginUseCase extends ObservableUseCase {

    public final AuthSource loginRepository;
    public final AccountRepository userRepository;

    public LoginUseCase(
            SchedulerProvider threadExecutor,
            ThreadSchedulerProvider postExecutionThread,
            AuthSource loginRepository,
            AccountRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.loginRepository = loginRepository;
        this.userRepository = userRepository;
    }

    @Override
    public Completable buildUseCaseObservable(Object params) {
        // The cast is unchecked; a params object that is not a Pair throws ClassCastException
        // here, when the call is made, not when the result is subscribed.
        return buildUseCase((Pair<String, String>) params);
    }

    public Completable buildUseCase(Pair<String, String> credentials) {
        // Because validation runs inside map, a validation exception becomes an onError signal for
        // the subscriber instead of being thrown at the caller.
        return Single.just(credentials)
                    .map(CredentialsValidator.INSTANCE::invoke)
                    .flatMapCompletable(it -> requestToken(it.getFirst(), it.getSecond())
                            .flatMapCompletable(token -> createSession(it.getFirst(), token)));
    }

    public final Single<String> requestToken(String email, String password) {
        return loginRepository
                .login(email, password)
                .doOnError(error -> {
                    String message = "Failed to login " + email + ": " + error.getLocalizedMessage();
                    ErrorLogger.log(Log.ERROR, "DoLoginUseCase", message);
                    ErrorLogger.recordError(new Throwable(message));
                });
    }

    public final Completable createSession(String email, String password) {
        return Single.just(new UserData(0, email, password))
                     .flatMapCompletable(user -> userRepository.saveUser(user));
    }

    /**
     * Stateless singleton that returns the pair unchanged when both parts are non-empty. Email is
     * checked first, so a pair of two empty strings fails with "Please, enter email".
     */
    private static final class CredentialsValidator extends Lambda implements Function1 {
        public static final CredentialsValidator INSTANCE = new CredentialsValidator();

        private CredentialsValidator() {
            super(1);
        }

        public final Pair<String, String> invoke(Pair<String, String> it) {
            try {
                Intrinsics.checkNotNullParameter(it, "it");

                String email = it.getFirst();
                String password = it.getSecond();

                if (email.length() == 0)
                    throw new ListingException("Please, enter email", 0);

                if (password.length() == 0)
                    throw new ListingException("Please, enter password.", 0);

                return it;
            } catch (Throwable thrown) {
                // rethrow throws the same throwable unchanged, so the original exception type and
                // message reach map's error path.
                throw rethrow(thrown);
            }
        }

        @Override
        public Object invoke(Object o) {
            // Bridge for the raw Function1 interface; it forwards to the typed overload above.
            return invoke((Pair) o);
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
