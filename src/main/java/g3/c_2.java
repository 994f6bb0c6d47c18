/*
 * Deprecated interface that only re-declares GlideModule's two callbacks, applyOptions and
 * registerComponents, without adding any members.
 */
package g3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

@Deprecated
public interface c_2 extends GlideModule {
   @Override
   void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder);

   @Override
   void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry);
}
