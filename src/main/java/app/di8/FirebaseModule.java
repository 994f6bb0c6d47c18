package app.di8;

import android.content.res.AssetManager;

import com.google.firebase.installations.FirebaseInstallations;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import push.token.TokenProvider;

import sb.l_2;

import tb.m0_2;

/**
 * Module body declaring three Singleton-kind definitions: FirebaseInstallations, TokenProvider and
 * AssetManager. The arity of 1 matches the single receiver of invoke.
 */
public final class FirebaseModule extends Lambda implements l_2 {
    public static final FirebaseModule instance = new FirebaseModule();

    public FirebaseModule() {
        super(1);
    }

    public FirebaseModule(int arity) {
        super(arity);
    }

    /**
     * Untyped entry point. It casts its argument, so anything other than the receiver type throws
     * ClassCastException, and it always returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Ld.a_2) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Ld.a_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        FirebaseInstallationsDefinition firebaseInstallationsDefinition = FirebaseInstallationsDefinition.instance;
        Jd.f_2 singleInstanceFactory = SingleDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.d(FirebaseInstallations.class), null, firebaseInstallationsDefinition, Id.e_2.Singleton, EmptyList.INSTANCE), receiver);
        // Singleton-kind factories are also passed to receiver.u, but only while receiver.a is
        // set. The same step follows each registration below.
        if (receiver.a) {
            receiver.u(singleInstanceFactory);
        }
        new Pair<>(receiver, singleInstanceFactory);
        // The TokenProvider definition needs FirebaseInstallations, which is declared just above.
        InstallationRepositoryDefinition installationRepositoryDefinition = InstallationRepositoryDefinition.instance;
        Jd.f_2 singleInstanceFactory2 = SingleDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(TokenProvider.class), null, installationRepositoryDefinition, Id.e_2.Singleton, EmptyList.INSTANCE), receiver);
        if (receiver.a) {
            receiver.u(singleInstanceFactory2);
        }
        new Pair<>(receiver, singleInstanceFactory2);
        AssetManagerDefinition assetManagerDefinition = AssetManagerDefinition.instance;
        Jd.f_2 singleInstanceFactory3 = SingleDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(AssetManager.class), null, assetManagerDefinition, Id.e_2.Singleton, EmptyList.INSTANCE), receiver);
        if (receiver.a) {
            receiver.u(singleInstanceFactory3);
        }
        new Pair<>(receiver, singleInstanceFactory3);
    }
}
