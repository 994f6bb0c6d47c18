/*
 * Wraps the shared RealEstateDbHelper in an app.pip.PipVideoRepository, which CoreModule registers
 * as the Factory-kind PipVideoDataSource. DisplayDefinition then places that source inside
 * PipVideoRepositoryImpl.
 */
package app.di8;

import app.db.RealEstateDbHelper;

import app.pip.PipVideoDataSource;
import app.pip.PipVideoRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ApiServiceDefinition extends Lambda<PipVideoDataSource> implements Function2<Scope, ParametersHolder, PipVideoDataSource> {
    public static final ApiServiceDefinition instance = new ApiServiceDefinition();

    public ApiServiceDefinition() {
        super(2);
    }

    public ApiServiceDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final PipVideoDataSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // This class comes from app.pip and is a different type from the
        // app.pipvideo.PipVideoRepository that DeviceModule binds, so the two keys never resolve
        // to each other.
        return new PipVideoRepository((RealEstateDbHelper) factory.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null));
    }
}
