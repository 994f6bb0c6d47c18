/*
 * Koin definition function that builds an ApiClientImpl around the client resolved from the
 * requesting scope; its shared INSTANCE is what DependencyModule registers as the scoped
 * ApiClient.
 */
package di.modules;

import api.ApiClient;
import api.ApiClientImpl;

import com.melrerix.network.client.ApiLocateMyHouseClient;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ApiClientFactory extends Lambda<ApiClient>
        implements Function2<Scope, ParametersHolder, ApiClient> {

    public static final ApiClientFactory INSTANCE = new ApiClientFactory(2);

    public ApiClientFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final ApiClient invoke(@NotNull Scope it, @NotNull ParametersHolder params) {
        // The ParametersHolder is not read; the client is looked up by type alone, with a null
        // qualifier and no extra parameters.
        return new ApiClientImpl((ApiLocateMyHouseClient) it.get(
                Reflection.getOrCreateKotlinClass(ApiLocateMyHouseClient.class), null, null));
    }

    public ApiClientFactory(int arity) {
        super(arity);
    }
}
