package g3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

public abstract class d_2 implements f_2 {
   public d_2() {
   }

   /**
    * The argument is ignored, so a_2 passing 0 changes nothing.
    */
   public d_2(int i) {
   }

   @Override
   public void b(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {
   }
}
