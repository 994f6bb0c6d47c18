package app.di8;

import agent2.AgentInfoSource;

import app.account2.AccountRepository;
import app.assets.AssetDataSource;
import app.legacymigration.domain.LegacyDealerInteractor;
import app.pip.domain.PipVideoInteractor;
import app.property2.PropertyRepository;
import app.tempfiles.VideoFormFileSource;
import app.video.maker.VideoFormRepository;
import app.videoform.domain.VideoFormInteractor;

import auth.AuthSource;
import auth.token.TokenRepository;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import settings.repository.SettingsDataSource;

import tb.m0_2;

/**
 * Declares the device-side bindings. AccountRepository is the only one with kind Singleton, and
 * the other eleven have kind Factory. The arity of 1 matches invoke.
 */
public final class DeviceModule extends Lambda implements l_2 {
    public static final DeviceModule instance = new DeviceModule();

    public DeviceModule() {
        super(1);
    }

    public DeviceModule(int arity) {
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
        // A definition's class name does not name the type it builds. The class literal in each
        // registration gives the bound type; for example, NotificationDefinition builds
        // AuthSource.
        NotificationDefinition notificationDefinition = NotificationDefinition.instance;
        Jd.a_2 authSourceFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.d(AuthSource.class), null, notificationDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, authSourceFactory);
        ScreenDefinition screenDefinition = ScreenDefinition.instance;
        // AccountRepository is the only Singleton kind here, so it alone goes to receiver.u when
        // receiver.a is set. Its LegacyDataSource has kind Factory in CoreModule.
        Jd.f_2 singleInstanceFactory = SingleDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(AccountRepository.class), null, screenDefinition, Id.e_2.Singleton, EmptyList.INSTANCE), receiver);
        if (receiver.a) {
            receiver.u(singleInstanceFactory);
        }
        new Pair<>(receiver, singleInstanceFactory);
        SensorDefinition sensorDefinition = SensorDefinition.instance;
        Jd.a_2 propertyRepositoryFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(PropertyRepository.class), null, sensorDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, propertyRepositoryFactory);
        // VideoFormRepository needs DatabaseRepository, a Factory-kind definition in CoreModule.
        BatteryDefinition batteryDefinition = BatteryDefinition.instance;
        Jd.a_2 videoFormRepositoryFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(VideoFormRepository.class), null, batteryDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, videoFormRepositoryFactory);
        // AgentInfoSource, PipVideoInteractor, VideoFormInteractor, VideoFormFileSource and
        // LegacyDealerInteractor each wrap a Factory-kind source from CoreModule.
        ThemeDefinition themeDefinition = ThemeDefinition.instance;
        Jd.a_2 agentInfoSourceFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(AgentInfoSource.class), null, themeDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, agentInfoSourceFactory);
        DisplayDefinition displayDefinition = DisplayDefinition.instance;
        Jd.a_2 pipVideoInteractorFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(PipVideoInteractor.class), null, displayDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, pipVideoInteractorFactory);
        LocaleDefinition localeDefinition = LocaleDefinition.instance;
        Jd.a_2 videoFormInteractorFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(VideoFormInteractor.class), null, localeDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, videoFormInteractorFactory);
        VibrationDefinition vibrationDefinition = VibrationDefinition.instance;
        Jd.a_2 videoFormFileSourceFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(VideoFormFileSource.class), null, vibrationDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, videoFormFileSourceFactory);
        WidgetDefinition widgetDefinition = WidgetDefinition.instance;
        Jd.a_2 legacyDealerInteractorFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(LegacyDealerInteractor.class), null, widgetDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, legacyDealerInteractorFactory);
        // AssetDataSource needs AssetManager from FirebaseModule plus three Singleton-kind
        // bindings from CoreModule.
        DeviceSessionDefinition deviceSessionDefinition = DeviceSessionDefinition.instance;
        Jd.a_2 assetDataSourceFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(AssetDataSource.class), null, deviceSessionDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, assetDataSourceFactory);
        // SettingsDataSource needs SettingsClient, which CoreModule registers through receiver.p
        // instead of FactoryDefinitions.register.
        DeviceInfoDefinition deviceInfoDefinition = DeviceInfoDefinition.instance;
        Jd.a_2 settingsDataSourceFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(SettingsDataSource.class), null, deviceInfoDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, settingsDataSourceFactory);
        AlarmDefinition alarmDefinition = AlarmDefinition.instance;
        Jd.a_2 tokenRepositoryFactory = FactoryDefinitions.register(new Id.a_2<>(Pd.d_2.a(), m0_2.a.d(TokenRepository.class), null, alarmDefinition, Id.e_2.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, tokenRepositoryFactory);
    }
}
