/*
 * Hands Koin the default FirebaseInstallations object, which InstallationRepositoryDefinition
 * injects into FirebaseTokenProvider.
 */
package app.di8;

import com.google.firebase.installations.FirebaseInstallations;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Registered with kind Singleton in FirebaseModule. The arity of 2 matches the two parameters of
 * invoke.
 */
public final class FirebaseInstallationsDefinition extends Lambda<FirebaseInstallations> implements Function2<Scope, ParametersHolder, FirebaseInstallations> {
    /**
     * Stateless, so one object serves every lookup; Koin calls it only once for this singleton.
     */
    public static final FirebaseInstallationsDefinition instance = new FirebaseInstallationsDefinition();

    public FirebaseInstallationsDefinition() {
        super(2);
    }

    public FirebaseInstallationsDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final FirebaseInstallations invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // getInstance uses the default FirebaseApp, so it fails if Firebase has not been
        // initialized before the first lookup; no Koin context or parameters are needed.
        return FirebaseInstallations.getInstance();
    }
}
