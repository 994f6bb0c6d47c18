/*
 * Module body that declares a Koin scope keyed by the SlideShowMakerFragment class and fills it
 * with the definitions from SlideShowMakerScopeModule. SlideShowMakerModuleKt passes it to
 * module().
 */
package di;

import org.koin.core.qualifier.TypeQualifier;

import kotlin.Unit;

import com.melrerix.slideshow.maker.view.SlideShowMakerFragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;

public final class SlideShowMakerFragmentModule extends Lambda implements Function1 {
   @NotNull
   public static final SlideShowMakerFragmentModule INSTANCE = new SlideShowMakerFragmentModule(1);

   public SlideShowMakerFragmentModule() {
      super(1);
   }

   public final void defineFragmentScope(@NotNull Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      // A TypeQualifier built from the fragment class names the scope, so the registered
      // definitions belong to scopes created with that same qualifier.
      TypeQualifier slideShowMakerScopeName = new TypeQualifier(Reflection.getOrCreateKotlinClass(SlideShowMakerFragment.class));
      $this$module.scope(slideShowMakerScopeName, SlideShowMakerScopeModule.INSTANCE);
   }

   @Override
   public Object invoke(Object module) {
      // The argument is cast to Module, so any other argument type throws ClassCastException; Unit
      // is returned to fit Function1.
      this.defineFragmentScope((Module)module);
      return Unit.INSTANCE;
   }

   public SlideShowMakerFragmentModule(int arity) {
      super(arity);
   }
}
