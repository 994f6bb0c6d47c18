package di;

import local.LocalRepository;

import org.jetbrains.annotations.NotNull;

import app.photo3.PhotoDraftDataSource;

import photos.PhotoDataSource;
import app.data2.PhotoRepository;

import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

/**
 * Supplies PhotoDataSource as a PhotoRepository over the draft store and the local repository.
 */
public final class DatabaseRepositoryFactory extends N_2<PhotoDataSource> implements p_2<Qd.a_2, Nd.a_2, PhotoDataSource> {
   @NotNull
   public static final DatabaseRepositoryFactory INSTANCE = new DatabaseRepositoryFactory(2);

   public DatabaseRepositoryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final PhotoDataSource Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // Both dependencies are scoped here, so this repository shares the scope's single
      // PhotoDraftDataSource and LocalRepository with any other consumer.
      return new PhotoRepository((PhotoDraftDataSource)$this$scoped.p(m0_2.d(PhotoDraftDataSource.class), null, null), (LocalRepository)$this$scoped.p(m0_2.a.d(LocalRepository.class), null, null));
   }

   public DatabaseRepositoryFactory(int arity) {
      super(arity);
   }
}
