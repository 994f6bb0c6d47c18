/*
 * Declares the root-scope Koin definitions for the app's shared storage helpers and the data
 * sources built on them. Invoke first registers three Singleton-kind definitions
 * (RealEstateDbHelper, AppPreferences, StorageHelper), then Factory-kind sources that the
 * Definition objects in this package build from those singletons. AppModules runs it once, when it
 * creates coreModule, and DeviceModule's definitions resolve many of these types at lookup time.
 * Registration order inside the method does not decide resolution, since each factory looks up its
 * dependencies only when asked for an instance.
 */
package app.di8;

import app.db.RealEstateDbHelper;

import app.estate.AgentSource;
import app.legacymigration.LegacyDealerSource;
import app.migration.LegacyDataSource;
import app.pip.PipVideoDataSource;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.video.files.VideoFileSource;
import app.videoform.VideoFormDataSource;

import app.local.OldVideoFormLocalSource;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import settings.SettingsDataSource;

import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * Raw Function1 so Koin's module DSL can call it with the Module as its one argument; the
 * no-argument constructor gives Lambda that arity of 1.
 */
public final class CoreModule extends Lambda implements Function1 {
    /**
     * Stateless, so AppModules can pass this one object to the module DSL.
     */
    public static final CoreModule instance = new CoreModule();

    public CoreModule() {
        super(1);
    }

    public CoreModule(int arity) {
        super(arity);
    }

    /**
     * Bridge for the untyped Function1 contract. The cast throws ClassCastException for anything
     * but a Module, and Unit is returned because a module declaration yields nothing.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Module) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Module receiver) {
        // Throws if the module is null; the message names the DSL receiver.
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        AnalyticsDefinition analyticsDefinition = AnalyticsDefinition.instance;
        // Keyed in the root scope by RealEstateDbHelper's class, with no qualifier and an empty
        // list of secondary types, so a lookup by any other type does not reach it.
        SingleInstanceFactory singleInstanceFactory = SingleDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, analyticsDefinition, Kind.Singleton, EmptyList.INSTANCE), receiver);
        // Singleton-kind factories are also passed to receiver.prepareForCreationAtStart, but only while receiver.get_createdAtStart() is
        // set. The Factory-kind definitions below skip this step.
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(singleInstanceFactory);
        }
        new Pair<>(receiver, singleInstanceFactory);
        PreferencesDefinition preferencesDefinition = PreferencesDefinition.instance;
        // AppPreferences singleton; several factories below and FirebaseModule's TokenProvider all
        // read this one instance.
        SingleInstanceFactory singleInstanceFactory2 = SingleDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppPreferences.class), null, preferencesDefinition, Kind.Singleton, EmptyList.INSTANCE), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(singleInstanceFactory2);
        }
        new Pair<>(receiver, singleInstanceFactory2);
        SettingsDefinition settingsDefinition = SettingsDefinition.instance;
        // StorageHelper singleton, used by the OldVideoFormLocalSource and VideoFileSource
        // factories here and by DeviceModule's videoform5 data source.
        SingleInstanceFactory singleInstanceFactory3 = SingleDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StorageHelper.class), null, settingsDefinition, Kind.Singleton, EmptyList.INSTANCE), receiver);
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(singleInstanceFactory3);
        }
        new Pair<>(receiver, singleInstanceFactory3);
        // From here on every definition has kind Factory, and none is passed to receiver.prepareForCreationAtStart.
        DatabaseRepositoryDefinition databaseRepositoryDefinition = DatabaseRepositoryDefinition.instance;
        // Factory kind: each lookup builds a new LocalStorageRepositoryImpl from four lookups. One
        // of them is AppNewDatabase, which must be resolvable at that moment or the lookup fails.
        FactoryInstanceFactory databaseRepositoryFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OldVideoFormLocalSource.class), null, databaseRepositoryDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, databaseRepositoryFactory);
        CacheRepositoryDefinition cacheRepositoryDefinition = CacheRepositoryDefinition.instance;
        // New AgentSourceImpl per lookup; ThemeDefinition in DeviceModule depends on this key.
        FactoryInstanceFactory agentSourceFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AgentSource.class), null, cacheRepositoryDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, agentSourceFactory);
        ApiServiceDefinition apiServiceDefinition = ApiServiceDefinition.instance;
        // Keyed by the PipVideoDataSource interface although the object built is
        // app.pip.PipVideoRepository; DisplayDefinition resolves this key.
        FactoryInstanceFactory pipVideoDataSourceFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PipVideoDataSource.class), null, apiServiceDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, pipVideoDataSourceFactory);
        LocalServiceDefinition localServiceDefinition = LocalServiceDefinition.instance;
        // This is app.videoform.VideoFormDataSource. DeviceModule binds
        // app.videoform5.VideoFormDataSource, a separate key, so LocaleDefinition reaches this one
        // and DeviceSessionDefinition's binding does not collide with it.
        FactoryInstanceFactory videoFormDataSourceFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VideoFormDataSource.class), null, localServiceDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, videoFormDataSourceFactory);
        RemoteServiceDefinition remoteServiceDefinition = RemoteServiceDefinition.instance;
        // VibrationDefinition resolves this source to build VideoFormFileRepository.
        FactoryInstanceFactory videoFileSourceFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VideoFileSource.class), null, remoteServiceDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, videoFileSourceFactory);
        SyncDefinition syncDefinition = SyncDefinition.instance;
        // WidgetDefinition resolves this source for LegacyDealerInteractorImpl.
        FactoryInstanceFactory legacyDealerSourceFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LegacyDealerSource.class), null, syncDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, legacyDealerSourceFactory);
        ConfigProviderDefinition configProviderDefinition = ConfigProviderDefinition.instance;
        // AccountRepository in DeviceModule is a Singleton built over this key, so only the
        // instance made for its first lookup stays inside it.
        FactoryInstanceFactory legacyDataSourceFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LegacyDataSource.class), null, configProviderDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, legacyDataSourceFactory);
        // SettingsClient is registered differently: its factory is built directly and handed to
        // receiver.indexPrimaryType, without going through FactoryDefinitions.register.
        ClientDefinition clientDefinition = ClientDefinition.instance;
        // Same root qualifier, Factory kind and empty secondary types as the factories above; only
        // the registration path differs.
        BeanDefinition clientBeanDefinition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsDataSource.class), null, clientDefinition, Kind.Factory, EmptyList.INSTANCE);
        FactoryInstanceFactory clientFactory = new FactoryInstanceFactory<>(clientBeanDefinition);
        // indexPrimaryType saves the factory in the module under this definition's primary type
        // and qualifier, which is what makes settings.SettingsDataSource resolvable.
        receiver.indexPrimaryType(clientFactory);
        new Pair<>(receiver, clientFactory);
        // The remote sources of signing in (AuthRepository) and of the YouTube channel behind a token (TokenRepositoryImpl).
        new Pair<>(receiver, FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(auth.remote.AuthRemoteSource.class), null, AuthRemoteSourceDefinition.instance, Kind.Factory, EmptyList.INSTANCE), receiver));
        // AlarmDefinition in DeviceModule needs this TokenRemoteSource to build
        // TokenRepositoryImpl, and NotificationDefinition needs the AuthRemoteSource registered
        // just above.
        new Pair<>(receiver, FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(auth.remote.TokenRemoteSource.class), null, TokenRemoteSourceDefinition.instance, Kind.Factory, EmptyList.INSTANCE), receiver));
        // The property's media repository (PropertyMediaViewModel in the customer-info scope).
        new Pair<>(receiver, FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.media.MediaRepository.class), null, MediaRepositoryDefinition.instance, Kind.Factory, EmptyList.INSTANCE), receiver));
    }
}
