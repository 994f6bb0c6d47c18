package app.di5;

import Id.e_2;

import Jd.f_2;

import Od.b_2;
import Od.c_2;

import Pd.d_2;

import Va.D_2;
import Va.t0_2;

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

import sb.l_2;
import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;
import tb.n0_2;

import Xa.y_2;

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
    public static final Ld.a_2 networkModule = Sd.c_2.c(false, NetworkModuleConfig.INSTANCE, 1, null);

    @NotNull
    public static final Ld.a_2 getNetworkModule() {
        return networkModule;
    }

    public static final class NetworkModuleConfig extends N_2 implements l_2 {
        public static final NetworkModuleConfig INSTANCE = new NetworkModuleConfig(1);

        public NetworkModuleConfig() {
            super(1);
        }

        public final void configure(@NotNull Ld.a_2 module) {
            L_2.p(module, "$this$module");
            // interceptor list, created anew on each request
            InterceptorsDefinition interceptors = InterceptorsDefinition.INSTANCE;
            d_2.a_2 companion = d_2.e;
            companion.getClass();
            c_2 qualifier = d_2.a();
            e_2 factoryKind = e_2.Factory;
            Xa.L_2 extras = Xa.L_2.n;
            // The list is keyed by the raw List type with no name. OkHttpClientDefinition looks it
            // up with that same raw, unnamed key.
            Jd.a_2 observable = ObservableFactory.create(new Id.a_2<>(qualifier, m0_2.d(List.class), null, interceptors, factoryKind, extras), module);
            new D_2<>(module, observable);

            // API client singleton
            ApiClientDefinition apiClient = ApiClientDefinition.INSTANCE;
            companion.getClass();
            c_2 rootQualifier = d_2.a();
            e_2 kind = e_2.Singleton;
            c_2 clientQualifier = rootQualifier;
            ApiClientDefinition apiClientDefinition = apiClient;
            e_2 kind2 = kind;
            n0_2 typeOf;
            f_2 apiClientBean = FlowFactory.create(new Id.a_2<>(clientQualifier, (typeOf = m0_2.a).d(ApiLocateMyHouseClient.class), null, apiClientDefinition, kind2, extras), module);
            if (module.a) {
                module.u(apiClientBean);
            }
            new D_2<>(module, apiClientBean);

            // OkHttp client singleton under the default client name
            c_2 clientQualifier2 = b_2.e(DEFAULT_CLIENT_NAME);
            OkHttpClientDefinition okHttpDefinition = OkHttpClientDefinition.INSTANCE;
            companion.getClass();
            c_2 rootQualifier2 = d_2.a();
            // Only this bean passes a name, in the third argument. The API client bean passes null
            // there.
            f_2 okHttpBean = FlowFactory.create(new Id.a_2<>(rootQualifier2, typeOf.d(OkHttpClient.class), clientQualifier2, okHttpDefinition, kind, extras), module);
            if (module.a) {
                module.u(okHttpBean);
            }

            new D_2<>(module, okHttpBean);
        }

        @Override
        public Object invoke(Object module) {
            this.configure((Ld.a_2) module);
            return t0_2.a;
        }

        public NetworkModuleConfig(int i) {
            super(i);
        }

        /**
         * This list holds every interceptor the OkHttp client gets. Adding to it changes every
         * request made through the API client.
         */
        public static final class InterceptorsDefinition extends N_2<List<? extends Interceptor>>
                implements p_2<Qd.a_2, Nd.a_2, List<? extends Interceptor>> {
            public static final InterceptorsDefinition INSTANCE = new InterceptorsDefinition(2);

            public InterceptorsDefinition() {
                super(2);
            }

            @Override
            @NotNull
            public final List<Interceptor> Y(@NotNull Qd.a_2 $this$factory, @NotNull Nd.a_2 it) {
                L_2.p($this$factory, "$this$factory");
                L_2.p(it, "it");
                return y_2.k(new ApiInterceptor(0));
            }

            public InterceptorsDefinition(int i) {
                super(i);
            }
        }

        public static final class ApiClientDefinition extends N_2<ApiLocateMyHouseClient>
                implements p_2<Qd.a_2, Nd.a_2, ApiLocateMyHouseClient> {
            public static final ApiClientDefinition INSTANCE = new ApiClientDefinition(2);

            public ApiClientDefinition() {
                super(2);
            }

            @Override
            @NotNull
            public final ApiLocateMyHouseClient Y(@NotNull Qd.a_2 $this$single, @NotNull Nd.a_2 it) {
                L_2.p($this$single, "$this$single");
                L_2.p(it, "it");
                // Must be the same name the OkHttp client is registered under in configure.
                c_2 qualifier = b_2.e(DEFAULT_CLIENT_NAME);
                OkHttpClient client = (OkHttpClient) $this$single.p(m0_2.d(OkHttpClient.class), qualifier, null);
                return new ApiClientFactory(client).createClient();
            }

            public ApiClientDefinition(int i) {
                super(i);
            }
        }

        public static final class OkHttpClientDefinition extends N_2<OkHttpClient>
                implements p_2<Qd.a_2, Nd.a_2, OkHttpClient> {
            public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition(2);

            public OkHttpClientDefinition() {
                super(2);
            }

            @Override
            @NotNull
            public final OkHttpClient Y(@NotNull Qd.a_2 $this$single, @NotNull Nd.a_2 it) {
                L_2.p($this$single, "$this$single");
                L_2.p(it, "it");
                // Unnamed lookup, matching the interceptor list, which is registered without a
                // name.
                List interceptors = (List) $this$single.p(m0_2.d(List.class), null, null);
                return (new OkHttpClientFactory(0)).createOkHttpClient(interceptors);
            }

            public OkHttpClientDefinition(int i) {
                super(i);
            }
        }
    }
}
