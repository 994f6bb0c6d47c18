package app.videoform2;

import app.model2.DBVideoForm;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import tb.H_2;

/**
 * Function wrapper for updateVideoFormLocal. invoke casts to UpdateVideoFormStatusUseCase, so that
 * method must stay visible within this package.
 */
public final class LocalVideoFormUpdaterRef
    extends H_2
    implements Function1<DBVideoForm, Completable> {

  public LocalVideoFormUpdaterRef(Object receiver) {
    super(1, receiver, UpdateVideoFormStatusUseCase.class, "updateVideoFormLocal",
        "updateVideoFormLocal(Lcom/example/data/database/model/DBVideoForm;)Lio/reactivex/Completable;", 0,
        0);
  }

  @Override
  @NotNull
  public final Completable invoke(@NotNull DBVideoForm videoForm) {
    Completable completable =
        ((UpdateVideoFormStatusUseCase) p).updateVideoFormLocal(videoForm);
    return completable;
  }
}
