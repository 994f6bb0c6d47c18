/*
 * Declares root-scope Koin definitions for repositories, interactors and adapters that sit on top
 * of CoreModule's data sources. Invoke registers one Singleton, AccountRepository, and otherwise
 * Factory-kind definitions. Each is paired with a stateless Definition object in this package that
 * resolves its dependencies when an instance is requested. Because those lookups happen only then,
 * this module can be built and loaded before CoreModule in AppModules' list. Several types here
 * share simple names with CoreModule's (VideoFormDataSource, SettingsDataSource,
 * PipVideoRepository) but come from other packages, so they are distinct keys.
 */
package app.di8;

import agent2.AgentInfoSource;

import app.account2.AccountRepository;
import app.videoform5.VideoFormDataSource;
import app.legacymigration.domain.LegacyDealerInteractor;
import app.pipvideo.PipVideoRepository;
import app.property2.PropertyRepository;
import app.tempfiles.VideoFormFileSource;
import app.video.maker.VideoFormRepository;
import voiceaudio.VoiceAudioRepository;

import auth.AuthSource;
import auth.token.TokenRepository;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import settings2.SettingsDataSource;

import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * AppModules hands this object to the module DSL when it builds deviceModule; Lambda's arity of 1
 * matches the single Module argument.
 */
public final class DeviceModule extends Lambda implements Function1 {
    /**
     * Stateless; one shared object serves as the declaration block.
     */
    public static final DeviceModule instance = new DeviceModule();

    public DeviceModule() {
        super(1);
    }

    public DeviceModule(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for anything but a Module; Unit is returned because a
        // declaration yields nothing.
        invoke((Module) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Module receiver) {
        // Throws if the module is null.
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        NotificationDefinition notificationDefinition = NotificationDefinition.instance;
        // AuthSource: NotificationDefinition builds an AuthRepository over CoreModule's
        // AuthRemoteSource, new on every lookup.
        FactoryInstanceFactory authSourceFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthSource.class), null, notificationDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, authSourceFactory);
        ScreenDefinition screenDefinition = ScreenDefinition.instance;
        // AccountRepository is the only Singleton kind here, so it alone goes to receiver.prepareForCreationAtStart when
        // receiver.get_createdAtStart() is set. Its LegacyDataSource has kind Factory in CoreModule.
        SingleInstanceFactory singleInstanceFactory = SingleDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountRepository.class), null, screenDefinition, Kind.Singleton, EmptyList.INSTANCE), receiver);
        if (receiver.get_createdAtStart()) {
            // Marks the singleton for creation when Koin starts; ScreenDefinition's
            // LegacyDataSource lookup must succeed at that point.
            receiver.prepareForCreationAtStart(singleInstanceFactory);
        }
        new Pair<>(receiver, singleInstanceFactory);
        SensorDefinition sensorDefinition = SensorDefinition.instance;
        // SensorDefinition resolves a PropertyStore and a PropertyInfoRemoteSource for each new
        // PropertyRepositoryImpl.
        FactoryInstanceFactory propertyRepositoryFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PropertyRepository.class), null, sensorDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, propertyRepositoryFactory);
        // The remote source the repository validates an address with (SensorDefinition asks for it).
        FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.propertyinfo.PropertyInfoRemoteSource.class), null, PropertyInfoRemoteSourceDefinition.instance, Kind.Factory, EmptyList.INSTANCE), receiver);
        BatteryDefinition batteryDefinition = BatteryDefinition.instance;
        // This VideoFormRepository is the app.video.maker interface, built by BatteryDefinition
        // over CoreModule's OldVideoFormLocalSource. It is not the videoform5 class that
        // DeviceSessionDefinition constructs.
        FactoryInstanceFactory videoFormRepositoryFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, batteryDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, videoFormRepositoryFactory);
        ThemeDefinition themeDefinition = ThemeDefinition.instance;
        // AgentInfoSource wraps CoreModule's AgentSource factory through ThemeDefinition.
        FactoryInstanceFactory agentInfoSourceFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AgentInfoSource.class), null, themeDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, agentInfoSourceFactory);
        DisplayDefinition displayDefinition = DisplayDefinition.instance;
        // Keyed by the app.pipvideo.PipVideoRepository interface; DisplayDefinition builds it over
        // CoreModule's PipVideoDataSource.
        FactoryInstanceFactory pipVideoInteractorFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PipVideoRepository.class), null, displayDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, pipVideoInteractorFactory);
        LocaleDefinition localeDefinition = LocaleDefinition.instance;
        // VoiceAudioRepository reads app.videoform.VideoFormDataSource from CoreModule, not the
        // videoform5 type bound below.
        FactoryInstanceFactory videoFormInteractorFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VoiceAudioRepository.class), null, localeDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, videoFormInteractorFactory);
        VibrationDefinition vibrationDefinition = VibrationDefinition.instance;
        // VideoFormFileSource chains to CoreModule's VideoFileSource through VibrationDefinition.
        FactoryInstanceFactory videoFormFileSourceFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VideoFormFileSource.class), null, vibrationDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, videoFormFileSourceFactory);
        WidgetDefinition widgetDefinition = WidgetDefinition.instance;
        // LegacyDealerInteractor sits on CoreModule's LegacyDealerSource through WidgetDefinition.
        FactoryInstanceFactory legacyDealerInteractorFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LegacyDealerInteractor.class), null, widgetDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, legacyDealerInteractorFactory);
        DeviceSessionDefinition deviceSessionDefinition = DeviceSessionDefinition.instance;
        // app.videoform5.VideoFormDataSource is built by DeviceSessionDefinition from three
        // CoreModule singletons plus FirebaseModule's AssetManager, so firebaseModule must be
        // loaded by the time this key is first resolved.
        FactoryInstanceFactory assetDataSourceFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VideoFormDataSource.class), null, deviceSessionDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, assetDataSourceFactory);
        // SettingsDataSource needs SettingsClient, which CoreModule registers through receiver.indexPrimaryType
        // instead of FactoryDefinitions.register.
        DeviceInfoDefinition deviceInfoDefinition = DeviceInfoDefinition.instance;
        FactoryInstanceFactory settingsDataSourceFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsDataSource.class), null, deviceInfoDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, settingsDataSourceFactory);
        AlarmDefinition alarmDefinition = AlarmDefinition.instance;
        // TokenRepository over CoreModule's TokenRemoteSource; being registered last in the method
        // does not affect when it can be resolved.
        FactoryInstanceFactory tokenRepositoryFactory = FactoryDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TokenRepository.class), null, alarmDefinition, Kind.Factory, EmptyList.INSTANCE), receiver);
        new Pair<>(receiver, tokenRepositoryFactory);
    }
}
