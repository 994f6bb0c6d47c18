package app.di8;

import analytics.Analytics;

import app.estate.AgentSource;
import app.legacymigration.LegacyDealerSource;
import app.migration.LegacyDataSource;
import app.pip.PipVideoDataSource;
import app.preferences.AppPreferences;
import app.preferences.AppSettings;
import app.video.files.VideoFileSource;
import app.videoform.VideoFormDataSource;

import database.DatabaseRepository;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import settings.SettingsClient;

import tb.m0_2;

/**
 * Declares the core bindings: three Singleton-kind definitions first, then eight Factory-kind
 * ones. The arity of 1 matches the single receiver of invoke.
 */
public final class CoreModule extends Lambda implements l_2 {
    public static final CoreModule instance = new CoreModule();

    public CoreModule() {
        super(1);
    }

    public CoreModule(int arity) {
        super(arity);
    }

    /**
     * Untyped entry point that casts its argument to the receiver type and always returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Ld.a_2) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Ld.a_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        AnalyticsDefinition analyticsDefinition = AnalyticsDefinition.instance;
        Jd.f_2 singleInstanceFactory = SingleDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.d(Analytics.class), null, analyticsDefinition, Id.e_2.Singleton, EmptyList.INSTANCE), receiver);
        // Singleton-kind factories are also passed to receiver.u, but only while receiver.a is
        // set. The Factory-kind definitions below skip this step.
        if (receiver.a) {
            receiver.u(singleInstanceFactory);
        }
        new Pair<>(receiver, singleInstanceFactory);
        // Like Analytics, AppPreferences and AppSettings are needed by many Factory-kind
        // definitions in this module and in DeviceModule.
        PreferencesDefinition preferencesDefinition = PreferencesDefinition.instance;
        Jd.f_2 singleInstanceFactory2 = SingleDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(AppPreferences.class), null, preferencesDefinition, Id.e_2.Singleton, EmptyList.INSTANCE), receiver);
        if (receiver.a) {
            receiver.u(singleInstanceFactory2);
        }
        new Pair<>(receiver, singleInstanceFactory2);
        SettingsDefinition settingsDefinition = SettingsDefinition.instance;
        Jd.f_2 singleInstanceFactory3 = SingleDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(AppSettings.class), null, settingsDefinition, Id.e_2.Singleton, EmptyList.INSTANCE), receiver);
        if (receiver.a) {
            receiver.u(singleInstanceFactory3);
        }
        new Pair<>(receiver, singleInstanceFactory3);
        // From here on every definition has kind Factory, and none is passed to receiver.u.
        DatabaseRepositoryDefinition databaseRepositoryDefinition = DatabaseRepositoryDefinition.instance;
        Jd.a_2 databaseRepositoryFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(DatabaseRepository.class), null, databaseRepositoryDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, databaseRepositoryFactory);
        CacheRepositoryDefinition cacheRepositoryDefinition = CacheRepositoryDefinition.instance;
        Jd.a_2 agentSourceFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(AgentSource.class), null, cacheRepositoryDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, agentSourceFactory);
        // PipVideoDataSource, VideoFormDataSource, VideoFileSource and LegacyDealerSource feed the
        // interactors and repositories declared in DeviceModule.
        ApiServiceDefinition apiServiceDefinition = ApiServiceDefinition.instance;
        Jd.a_2 pipVideoDataSourceFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(PipVideoDataSource.class), null, apiServiceDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, pipVideoDataSourceFactory);
        LocalServiceDefinition localServiceDefinition = LocalServiceDefinition.instance;
        Jd.a_2 videoFormDataSourceFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(VideoFormDataSource.class), null, localServiceDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, videoFormDataSourceFactory);
        RemoteServiceDefinition remoteServiceDefinition = RemoteServiceDefinition.instance;
        Jd.a_2 videoFileSourceFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(VideoFileSource.class), null, remoteServiceDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, videoFileSourceFactory);
        SyncDefinition syncDefinition = SyncDefinition.instance;
        Jd.a_2 legacyDealerSourceFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(LegacyDealerSource.class), null, syncDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, legacyDealerSourceFactory);
        // LegacyDataSource is needed by ScreenDefinition, which DeviceModule registers with kind
        // Singleton.
        ConfigProviderDefinition configProviderDefinition = ConfigProviderDefinition.instance;
        Jd.a_2 legacyDataSourceFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(LegacyDataSource.class), null, configProviderDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, legacyDataSourceFactory);
        // SettingsClient is registered differently: its factory is built directly and handed to
        // receiver.p, without going through FactoryDefinitions.register.
        ClientDefinition clientDefinition = ClientDefinition.instance;
        Id.a_2 clientBeanDefinition = new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(SettingsClient.class), null, clientDefinition, Id.e_2.Factory, EmptyList.INSTANCE);
        Jd.a_2 clientFactory = new Jd.a_2<>(clientBeanDefinition);
        receiver.p(clientFactory);
        new Pair<>(receiver, clientFactory);
    }
}
