/*
 * Builds an OkHttpClient with fixed connect and read timeouts and a caller-supplied list of
 * application interceptors. The class holds no state apart from the timeout constant.
 */
package app.network;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OkHttpClientFactory {

    /**
     * 3 × 60 = 180 seconds, used for both the connect and the read timeout; write and call
     * timeouts keep OkHttp's defaults.
     */
    public static final long TIMEOUT_SECONDS = 3L * 60L;
    @NotNull
    public static final Companion Companion = new Companion(0);

    public OkHttpClientFactory() {}

    @NotNull
    public final OkHttpClient createOkHttpClient(@NotNull List<? extends Interceptor> interceptors) {
        Intrinsics.checkNotNullParameter(interceptors, "interceptors");

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        Iterator iterator = interceptors.iterator();

        // Interceptors are added in list order, and OkHttp runs application interceptors in the
        // order they were added, so the first element sees each request first. An empty list gives
        // a client with only the timeouts set.
        while (iterator.hasNext()) {
            Interceptor interceptor = (Interceptor) iterator.next();

            clientBuilder.addInterceptor(interceptor);
        }

        return clientBuilder.build();
    }

    public OkHttpClientFactory(int i) {}

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}

        public Companion(int i) {}
    }
}
