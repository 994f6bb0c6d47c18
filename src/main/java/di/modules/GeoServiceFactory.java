/*
 * Koin definition function that builds the UploadService as an UploadServiceImpl from the
 * ApiClient and ApiService in the requesting scope. Both come from scoped bindings made by
 * ApiClientFactory and ApiServiceFactory, so every UploadService built in one scope shares them.
 */
package di.modules;

import api.ApiClient;
import api.ApiService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import upload.UploadService;
import upload.UploadServiceImpl;

public final class GeoServiceFactory extends Lambda<UploadService>
        implements Function2<Scope, ParametersHolder, UploadService> {

    public static final GeoServiceFactory INSTANCE = new GeoServiceFactory(2);

    public GeoServiceFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final UploadService invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        // Both lookups are by type only with no qualifier; the ParametersHolder is not read.
        return new UploadServiceImpl(
                (ApiClient)single.get(
                        Reflection.getOrCreateKotlinClass(ApiClient.class), null, null),
                (ApiService)single.get(
                        Reflection.getOrCreateKotlinClass(ApiService.class), null, null)
        );
    }

    public GeoServiceFactory(int arity) {
        super(arity);
    }
}
