package g3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

/**
 * Combines both callback methods, so an implementer must provide both.
 */
@Deprecated
public interface c_2 extends f_2, b_2 {
   @Override
   void a(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder);

   @Override
   void b(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry);
}
