package app.di6;

import org.koin.core.module.Module;

import org.koin.core.qualifier.TypeQualifier;

import kotlin.Unit;

import com.melrerix.ui.play.video.view.veltavo.PlayVeltaVoFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VeltaVoModule extends Lambda implements Function1 {

    /**
     * Puts every virtual-tour definition inside a scope keyed by the PlayVeltaVoFragment
     * class, not at module root.
     */
    public final void configure(@NotNull Module module){
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // definitions scoped to the virtual tour fragment
        module.scope(new TypeQualifier(Reflection.getOrCreateKotlinClass(PlayVeltaVoFragment.class)),
                DataModule.instance);
    }

    /**
     * Function1 entry point; the module builder calls it with the module to fill.
     */
    @Override
    public Object invoke(Object module) {
        this.configure((Module) module);
        return Unit.INSTANCE;
    }

    /**
     * Shared stateless instance; arity 1 matches Function1.
     */
    public static final VeltaVoModule instance = new VeltaVoModule(1);

    public VeltaVoModule() {
        super(1);
    }

    public VeltaVoModule(int i) {
        super(i);
    }
}
