package app.di5;

import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import kotlin.Pair;
import kotlin.Unit;

import com.melrerix.network.client.ApiLocateMyHouseClient;

import app.di8.FlowFactory;
import app.di8.ObservableFactory;

import interceptor.ApiInterceptor;

import java.util.List;

import app.network.ApiClientFactory;
import app.network.OkHttpClientFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

/**
 * Builds the networking dependencies: an interceptor list, an OkHttp client under
 * DEFAULT_CLIENT_NAME, and the API client built from that OkHttp client.
 */
public final class NetworkModule {
    /**
     * The OkHttp client is registered under this name and ApiClientDefinition looks it up by the
     * same name. If the two differ, the API client cannot get its OkHttp client.
     */
    @NotNull
    public static final String DEFAULT_CLIENT_NAME = "http_client_default";

    /**
     * Built once, when the class loads, from NetworkModuleConfig.INSTANCE.
     */
    @NotNull
    public static final Module networkModule = ModuleDSLKt.module(false, NetworkModuleConfig.INSTANCE);

    @NotNull
    public static final Module getNetworkModule() {
        return networkModule;
    }

    public static final class NetworkModuleConfig extends Lambda implements Function1 {
        public static final NetworkModuleConfig INSTANCE = new NetworkModuleConfig(1);

        public NetworkModuleConfig() {
            super(1);
        }

        public final void configure(@NotNull Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // interceptor list, created anew on each request
            InterceptorsDefinition interceptors = InterceptorsDefinition.INSTANCE;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            companion.getClass();
            StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind factoryKind = Kind.Factory;
            EmptyList extras = EmptyList.INSTANCE;
            // The list is keyed by the raw List type with no name. OkHttpClientDefinition looks it
            // up with that same raw, unnamed key.
            FactoryInstanceFactory observable = ObservableFactory.create(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(List.class), null, interceptors, factoryKind, extras), module);
            new Pair<>(module, observable);

            // API client singleton
            ApiClientDefinition apiClient = ApiClientDefinition.INSTANCE;
            companion.getClass();
            StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind = Kind.Singleton;
            StringQualifier clientQualifier = rootQualifier;
            ApiClientDefinition apiClientDefinition = apiClient;
            Kind kind2 = kind;
            SingleInstanceFactory apiClientBean = FlowFactory.create(new BeanDefinition<>(clientQualifier, Reflection.getOrCreateKotlinClass(ApiLocateMyHouseClient.class), null, apiClientDefinition, kind2, extras), module);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(apiClientBean);
            }
            new Pair<>(module, apiClientBean);

            // OkHttp client singleton under the default client name
            StringQualifier clientQualifier2 = QualifierKt.named(DEFAULT_CLIENT_NAME);
            OkHttpClientDefinition okHttpDefinition = OkHttpClientDefinition.INSTANCE;
            companion.getClass();
            StringQualifier rootQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
            // Only this bean passes a name, in the third argument. The API client bean passes null
            // there.
            SingleInstanceFactory okHttpBean = FlowFactory.create(new BeanDefinition<>(rootQualifier2, Reflection.getOrCreateKotlinClass(OkHttpClient.class), clientQualifier2, okHttpDefinition, kind, extras), module);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(okHttpBean);
            }

            new Pair<>(module, okHttpBean);
        }

        @Override
        public Object invoke(Object module) {
            this.configure((Module) module);
            return Unit.INSTANCE;
        }

        public NetworkModuleConfig(int i) {
            super(i);
        }

        /**
         * This list holds every interceptor the OkHttp client gets. Adding to it changes every
         * request made through the API client.
         */
        public static final class InterceptorsDefinition extends Lambda<List<? extends Interceptor>>
                implements Function2<Scope, ParametersHolder, List<? extends Interceptor>> {
            public static final InterceptorsDefinition INSTANCE = new InterceptorsDefinition(2);

            public InterceptorsDefinition() {
                super(2);
            }

            @Override
            @NotNull
            public final List<Interceptor> invoke(@NotNull Scope $this$factory, @NotNull ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return CollectionsKt.listOf(new ApiInterceptor());
            }

            public InterceptorsDefinition(int i) {
                super(i);
            }
        }

        public static final class ApiClientDefinition extends Lambda<ApiLocateMyHouseClient>
                implements Function2<Scope, ParametersHolder, ApiLocateMyHouseClient> {
            public static final ApiClientDefinition INSTANCE = new ApiClientDefinition(2);

            public ApiClientDefinition() {
                super(2);
            }

            @Override
            @NotNull
            public final ApiLocateMyHouseClient invoke(@NotNull Scope $this$single, @NotNull ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Must be the same name the OkHttp client is registered under in configure.
                StringQualifier qualifier = QualifierKt.named(DEFAULT_CLIENT_NAME);
                OkHttpClient client = (OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null);
                return new ApiClientFactory(client).createClient();
            }

            public ApiClientDefinition(int i) {
                super(i);
            }
        }

        public static final class OkHttpClientDefinition extends Lambda<OkHttpClient>
                implements Function2<Scope, ParametersHolder, OkHttpClient> {
            public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition(2);

            public OkHttpClientDefinition() {
                super(2);
            }

            @Override
            @NotNull
            public final OkHttpClient invoke(@NotNull Scope $this$single, @NotNull ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Unnamed lookup, matching the interceptor list, which is registered without a
                // name.
                List interceptors = (List) $this$single.get(Reflection.getOrCreateKotlinClass(List.class), null, null);
                return (new OkHttpClientFactory()).createOkHttpClient(interceptors);
            }

            public OkHttpClientDefinition(int i) {
                super(i);
            }
        }
    }
}
