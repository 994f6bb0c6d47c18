package di;

import Od.d_2;

import Va.t0_2;

import com.melrerix.slideshow.maker.view.SlideShowMakerFragment;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

/**
 * Fills a module with the scope for SlideShowMakerFragment. INSTANCE is the one callable handed to
 * the module builder, and invoke takes that single module argument.
 */
public final class SlideShowMakerFragmentModule extends N_2 implements l_2 {
   @NotNull
   public static final SlideShowMakerFragmentModule INSTANCE = new SlideShowMakerFragmentModule(1);

   public SlideShowMakerFragmentModule() {
      super(1);
   }

   public final void defineFragmentScope(@NotNull Ld.a_2 $this$module) {
      L_2.p($this$module, "$this$module");
      // The scope is keyed by the fragment class, so its definitions are reached through a scope
      // opened under that same class.
      d_2 slideShowMakerScopeName = new d_2(m0_2.d(SlideShowMakerFragment.class));
      $this$module.x(slideShowMakerScopeName, SlideShowMakerScopeModule.INSTANCE);
   }

   @Override
   public Object invoke(Object module) {
      this.defineFragmentScope((Ld.a_2)module);
      return t0_2.a;
   }

   public SlideShowMakerFragmentModule(int arity) {
      super(arity);
   }
}
