/*
 * Definition lambda that ResourcesModuleDefinition registers as the Singleton
 * ErrorMessageProvider. Its invoke ignores the parameters and builds an
 * AndroidErrorMessageProvider from the application's Resources.
 */
package app.di;

import android.content.res.Resources;

import app.errors.AndroidErrorMessageProvider;
import app.errors.ErrorMessageProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ResourcesDefinition extends Lambda<ErrorMessageProvider>
        implements Function2<Scope, ParametersHolder, ErrorMessageProvider> {

    public static final ResourcesDefinition INSTANCE = new ResourcesDefinition(2);

    public ResourcesDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final ErrorMessageProvider invoke(@NotNull Scope $this$single, @NotNull ParametersHolder it) {
        // Builds the Android error message provider over the Resources returned by ModuleExtKt.androidApplication for this
        // scope.
        Resources resources = ModuleExtKt.androidApplication($this$single).getResources();
        // Because the entry is a Singleton, Koin runs this once and hands the same provider to
        // every later lookup, including the two view model definitions. androidApplication needs
        // Koin to have been started with an Android context.
        return new AndroidErrorMessageProvider(resources);
    }

    public ResourcesDefinition(int arity) {
        super(arity);
    }
}
