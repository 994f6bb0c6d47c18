/*
 * Abstract AppGlideModule base that turns manifest parsing on and leaves the GlideBuilder
 * unchanged; the int constructor ignores its argument.
 */
package g3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.module.AppGlideModule;

public abstract class a_2 extends AppGlideModule {
   public a_2() {
      super();
   }

   public a_2(int i) {
      super();
   }

   public boolean isManifestParsingEnabled() {
      return true;
   }

   @Override
   public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
   }
}
