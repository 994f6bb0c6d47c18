package g3;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class a_2 extends d_2 implements b_2 {
   public a_2() {
      super(0);
   }

   /**
    * The argument is ignored; the superclass always receives 0.
    */
   public a_2(int i) {
      super(0);
   }

   public boolean c() {
      return true;
   }

   @Override
   public void a(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
   }
}
