/*
 * Abstract LibraryGlideModule base whose registerComponents leaves the registry unchanged; the int
 * constructor ignores its argument.
 */
package g3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.module.LibraryGlideModule;

public abstract class d_2 extends LibraryGlideModule {
   public d_2() {
   }

   public d_2(int i) {
   }

   @Override
   public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {
   }
}
