package di;

import Sd.c_2;

import org.jetbrains.annotations.NotNull;

public final class SlideShowMakerModuleKt {
   /**
    * Created once when this class loads; the getter always returns this same module.
    */
   @NotNull
   public static final Ld.a_2 slideShowMakerModule = c_2.c(false, SlideShowMakerFragmentModule.INSTANCE, 1, null);

   @NotNull
   public static final Ld.a_2 getSlideShowMakerModule() {
      return slideShowMakerModule;
   }
}
