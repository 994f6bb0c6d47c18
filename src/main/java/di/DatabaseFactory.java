package di;

import com.melrerix.database.AppNewDatabase;

import org.jetbrains.annotations.NotNull;

import app.photo3.PhotoDraftDataSource;
import app.photo3.PhotoDraftRepository;

import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

/**
 * Supplies PhotoDraftDataSource as a PhotoDraftRepository.
 */
public final class DatabaseFactory extends N_2<PhotoDraftDataSource> implements p_2<Qd.a_2, Nd.a_2, PhotoDraftDataSource> {
   @NotNull
   public static final DatabaseFactory INSTANCE = new DatabaseFactory(2);

   public DatabaseFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final PhotoDraftDataSource Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // AppNewDatabase is not registered in this scope and must be resolvable elsewhere when this
      // is first built.
      return (PhotoDraftDataSource)(new PhotoDraftRepository((AppNewDatabase)$this$scoped.p(m0_2.d(AppNewDatabase.class), null, null)));
   }

   public DatabaseFactory(int arity) {
      super(arity);
   }
}
