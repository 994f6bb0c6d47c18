/*
 * Exposes the Koin module built once from SlideShowMakerFragmentModule when this class loads; the
 * getter returns that same instance on every call.
 */
package di;

import org.koin.dsl.ModuleDSLKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public final class SlideShowMakerModuleKt {
   @NotNull
   public static final Module slideShowMakerModule = ModuleDSLKt.module(false, SlideShowMakerFragmentModule.INSTANCE);

   @NotNull
   public static final Module getSlideShowMakerModule() {
      return slideShowMakerModule;
   }
}
