/*
 * Koin definition function that wraps the client resolved from the requesting scope in an
 * ApiServiceImpl; DependencyModule registers its shared INSTANCE as the scoped ApiService.
 */
package di.modules;

import api.ApiService;
import api.ApiServiceImpl;

import com.melrerix.network.client.ApiLocateMyHouseClient;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ApiServiceFactory extends Lambda<ApiService>
        implements Function2<Scope, ParametersHolder, ApiService> {

    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory(2);

    public ApiServiceFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final ApiService invoke(@NotNull Scope it, @NotNull ParametersHolder params) {
        // The client is looked up by type only, with null qualifier and parameters, so the
        // unqualified binding reachable from this scope is used; the ParametersHolder is ignored.
        return new ApiServiceImpl((ApiLocateMyHouseClient) it.get(
                Reflection.getOrCreateKotlinClass(ApiLocateMyHouseClient.class), null, null));
    }

    public ApiServiceFactory(int arity) {
        super(arity);
    }
}
