package di;

import com.melrerix.database.AppNewDatabase;

import app.db.RealEstateDbHelper;

import local.LocalRepository;
import local.LocalRepositoryImpl;

import org.jetbrains.annotations.NotNull;

import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

/**
 * Supplies LocalRepository as a LocalRepositoryImpl.
 */
public final class SlideShowRepositoryFactory extends N_2<LocalRepository> implements p_2<Qd.a_2, Nd.a_2, LocalRepository> {
   @NotNull
   public static final SlideShowRepositoryFactory INSTANCE = new SlideShowRepositoryFactory(2);

   public SlideShowRepositoryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final LocalRepository Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // The constructor takes the db helper, the database, preferences and storage, in that order.
      // None of the four is registered in this scope, so all must be resolvable elsewhere before
      // first use.
      return (LocalRepository)(new LocalRepositoryImpl((RealEstateDbHelper)$this$scoped.p(m0_2.d(RealEstateDbHelper.class), null, null), (AppNewDatabase)$this$scoped.p(m0_2.a.d(AppNewDatabase.class), null, null), (AppPreferences)$this$scoped.p(m0_2.a.d(AppPreferences.class), null, null), (StorageHelper)$this$scoped.p(m0_2.a.d(StorageHelper.class), null, null)));
   }

   public SlideShowRepositoryFactory(int arity) {
      super(arity);
   }
}
