/*
 * Builds the FirebaseTokenProvider that FirebaseModule registers as the Singleton-kind
 * TokenProvider, from the FirebaseInstallations singleton and CoreModule's AppPreferences
 * singleton. Koin calls invoke once and keeps the provider, so both dependencies are captured at
 * that first lookup.
 */
package app.di8;

import app.preferences.AppPreferences;

import com.google.firebase.installations.FirebaseInstallations;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import push.token.FirebaseTokenProvider;
import push.token.TokenProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class InstallationRepositoryDefinition extends Lambda<TokenProvider> implements Function2<Scope, ParametersHolder, TokenProvider> {
    public static final InstallationRepositoryDefinition instance = new InstallationRepositoryDefinition();

    public InstallationRepositoryDefinition() {
        super(2);
    }

    public InstallationRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final TokenProvider invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution goes through the requesting scope with no qualifier. It fails if
        // FirebaseInstallationsDefinition's getInstance fails or if coreModule is not loaded.
        // Argument order is installations, then preferences.
        return new FirebaseTokenProvider((FirebaseInstallations) single.get(Reflection.getOrCreateKotlinClass(FirebaseInstallations.class), null, null), (AppPreferences) single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
