/*
 * Function object bound to an UpdateVideoFormStatusUseCase receiver. invoke casts the receiver
 * back and calls its updateVideoFormLocal, so the use case can hand that step to
 * flatMapCompletable. Any other receiver type makes invoke throw ClassCastException.
 */
package app.videoform2;

import app.model2.VideoForm;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import app.util.FunctionReferenceImpl;

public final class LocalVideoFormUpdaterRef
    extends FunctionReferenceImpl
    implements Function1<VideoForm, Completable> {

  public LocalVideoFormUpdaterRef(Object receiver) {
    super(1, receiver, UpdateVideoFormStatusUseCase.class, "updateVideoFormLocal",
        "updateVideoFormLocal(Lcom/example/data/database/model/DBVideoForm;)Lio/reactivex/Completable;", 0);
  }

  @Override
  @NotNull
  public final Completable invoke(@NotNull VideoForm videoForm) {
    Completable completable =
        ((UpdateVideoFormStatusUseCase) receiver).updateVideoFormLocal(videoForm);
    return completable;
  }
}
