/*
 * Creates the Retrofit-backed ApiLocateMyHouseClient. The constructor prepares one builder with a
 * Gson converter, an RxJava2 call adapter and the supplied OkHttpClient; createClient then sets
 * the base URL and builds the service interface. Each createClient call builds a new Retrofit
 * instance from that shared builder.
 */
package app.network;

import com.google.gson.Gson;
import com.melrerix.network.client.ApiLocateMyHouseClient;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiClientFactory {

    public final Retrofit.Builder retrofitBuilder;
    public final GsonConverterFactory converterFactory;

    @NotNull
    public static final String BASE_URL = "https://backend.example/api/";
    @NotNull
    public static final Companion Companion = new Companion(0);

    public ApiClientFactory(@NotNull OkHttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");

        converterFactory = GsonConverterFactory.create(new Gson());

        // The RxJava2 adapter lets service methods return RxJava 2 types, and the client passed in
        // supplies its timeouts and interceptors to every call.
        retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client);
    }

    @NotNull
    public final ApiLocateMyHouseClient createClient() {
        // baseUrl is set on the stored builder itself rather than on a copy, so each call
        // overwrites it with ServerUrls.of(BASE_URL) before building.
        Retrofit apiRetrofit = retrofitBuilder.baseUrl(ServerUrls.of(BASE_URL)).build();
        return apiRetrofit.create(ApiLocateMyHouseClient.class);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}

        public Companion(int i) {}
    }
}
