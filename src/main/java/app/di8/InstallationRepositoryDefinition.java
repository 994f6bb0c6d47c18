package app.di8;

import app.preferences.AppPreferences;

import com.google.firebase.installations.FirebaseInstallations;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import push.token.FirebaseTokenProvider;
import push.token.TokenProvider;

import sb.p_2;

import tb.m0_2;

/**
 * Builds a FirebaseTokenProvider for the TokenProvider binding. It is registered with kind
 * Singleton in FirebaseModule.
 */
public final class InstallationRepositoryDefinition extends Lambda<TokenProvider> implements p_2<Qd.a_2, Nd.a_2, TokenProvider> {
    public static final InstallationRepositoryDefinition instance = new InstallationRepositoryDefinition();

    public InstallationRepositoryDefinition() {
        super(2);
    }

    public InstallationRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final TokenProvider Y(@NotNull Qd.a_2 single, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // FirebaseInstallations is declared in FirebaseModule and AppPreferences in CoreModule.
        // Each argument is cast, so a binding of a different type throws ClassCastException.
        return new FirebaseTokenProvider((FirebaseInstallations) single.p(m0_2.d(FirebaseInstallations.class), null, null), (AppPreferences) single.p(m0_2.a.d(AppPreferences.class), null, null));
    }
}
