/*
 * Used through INSTANCE as the first map step of YoutubeAuthRepositoryImpl.completeLogin, so a
 * failed login becomes an Rx error before any token is read.
 */
package app.youtube.auth;

import android.content.Intent;

import androidx.core.util.Pair;

import app.agent.MusicException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Maps the login result to its data Intent, throwing when the login was not successful
 */
public final class ResultIntentMapper extends Lambda implements Function1 {
    public static final ResultIntentMapper INSTANCE = new ResultIntentMapper();

    public ResultIntentMapper() {
        super(1);
    }

    @Nullable
    public final Intent invoke(@NotNull Pair<Boolean, ? extends Intent> result) {
        if (!result.first) {
            var e = result.second;
            // The error text comes from the intent's error extra, or is null when no intent came
            // back; sneakyThrow lets MusicException leave invoke with no throws clause.
            throw sneakyThrow(new MusicException(e != null ? e.getStringExtra("key.result.error") : null, 0));
        } else
            return result.second;
    }

    @Override
    public Object invoke(Object o) {
        // Bridge for the erased Function1 signature; an argument that is not a Pair fails with
        // ClassCastException.
        return invoke((Pair) o);
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
