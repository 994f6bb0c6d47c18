package app.di;

import android.content.res.Resources;

import app.errors.AndroidErrorMessageProvider;
import app.errors.ErrorMessageProvider;

import org.jetbrains.annotations.NotNull;

import sb.Function2;

import sd.b_2;

import tb.Lambda;

/**
 * Definition for the ErrorMessageProvider singleton registered by ResourcesModuleDefinition.
 */
public final class ResourcesDefinition extends Lambda<ErrorMessageProvider>
        implements Function2<Qd.a_2, Nd.a_2, ErrorMessageProvider> {

    public static final ResourcesDefinition INSTANCE = new ResourcesDefinition(2);

    public ResourcesDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final ErrorMessageProvider Y(@NotNull Qd.a_2 $this$single, @NotNull Nd.a_2 it) {
        // Builds the Android error message provider over the Resources returned by b_2.a for this
        // scope.
        Resources resources = b_2.a($this$single).getResources();
        return new AndroidErrorMessageProvider(resources);
    }

    public ResourcesDefinition(int arity) {
        super(arity);
    }
}
