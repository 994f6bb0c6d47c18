package app.di8;

import com.google.firebase.installations.FirebaseInstallations;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

/**
 * Registered with kind Singleton in FirebaseModule. The arity of 2 matches the two parameters of
 * Y.
 */
public final class FirebaseInstallationsDefinition extends Lambda<FirebaseInstallations> implements p_2<Qd.a_2, Nd.a_2, FirebaseInstallations> {
    public static final FirebaseInstallationsDefinition instance = new FirebaseInstallationsDefinition();

    public FirebaseInstallationsDefinition() {
        super(2);
    }

    public FirebaseInstallationsDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final FirebaseInstallations Y(@NotNull Qd.a_2 single, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // getInstance() throws IllegalStateException if the default FirebaseApp is not yet
        // initialized.
        return FirebaseInstallations.getInstance();
    }
}
