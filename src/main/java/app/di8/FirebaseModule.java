/*
 * Declares three root-scope Singleton-kind definitions: the FirebaseInstallations object, a
 * TokenProvider built from it plus CoreModule's AppPreferences, and the application AssetManager.
 * Each registration follows the same steps: build the BeanDefinition, register it through
 * SingleDefinitions, and mark it for eager creation if the module asks for it. Koin caches each
 * result, so every consumer shares one instance of each.
 */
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

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * Lambda arity 1 matches the single Module argument that the module DSL passes when AppModules
 * builds firebaseModule.
 */
public final class FirebaseModule extends Lambda implements Function1 {
    public static final FirebaseModule instance = new FirebaseModule();

    public FirebaseModule() {
        super(1);
    }

    public FirebaseModule(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts to Module, throwing ClassCastException for anything else, and returns Unit because
        // a declaration yields nothing.
        invoke((Module) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Module receiver) {
        // Throws if the module is null.
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        FirebaseInstallationsDefinition firebaseInstallationsDefinition = FirebaseInstallationsDefinition.instance;
        SingleInstanceFactory singleInstanceFactory = SingleDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FirebaseInstallations.class), null, firebaseInstallationsDefinition, Kind.Singleton, EmptyList.INSTANCE), receiver);
        // Singleton-kind factories are also passed to receiver.prepareForCreationAtStart, but only while receiver.get_createdAtStart() is
        // set. The same step follows each registration below.
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(singleInstanceFactory);
        }
        new Pair<>(receiver, singleInstanceFactory);
        InstallationRepositoryDefinition installationRepositoryDefinition = InstallationRepositoryDefinition.instance;
        // TokenProvider depends on the FirebaseInstallations registered just above and on
        // AppPreferences from CoreModule. Those lookups happen when the singleton is first
        // created, not during registration.
        SingleInstanceFactory singleInstanceFactory2 = SingleDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TokenProvider.class), null, installationRepositoryDefinition, Kind.Singleton, EmptyList.INSTANCE), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(singleInstanceFactory2);
        }
        new Pair<>(receiver, singleInstanceFactory2);
        AssetManagerDefinition assetManagerDefinition = AssetManagerDefinition.instance;
        // AssetManager lives here, yet DeviceSessionDefinition in DeviceModule resolves it, so
        // firebaseModule must be loaded whenever that definition is used.
        SingleInstanceFactory singleInstanceFactory3 = SingleDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AssetManager.class), null, assetManagerDefinition, Kind.Singleton, EmptyList.INSTANCE), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(singleInstanceFactory3);
        }
        new Pair<>(receiver, singleInstanceFactory3);
    }
}
