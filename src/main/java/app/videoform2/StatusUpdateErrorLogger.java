/*
 * Error callback for the repository update in UpdateVideoFormStatusUseCase.updateVideoFormLocal.
 * It logs, at error level under that use case's tag, a message with the captured form's id and the
 * failure's localized message, then records a new Throwable with that text.
 */
package app.videoform2;

import android.util.Log;
import app.estate.video.ErrorLogger;
import app.model2.VideoForm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatusUpdateErrorLogger extends Lambda implements Function1 {
  public final VideoForm videoForm;

  @Override
  public Object invoke(Object o) {
    invoke((Throwable) o);
    return Unit.INSTANCE;
  }

  public StatusUpdateErrorLogger(VideoForm videoForm) {
    super(1);
    this.videoForm = videoForm;
  }

  public final void invoke(Throwable throwable) {
    final String msg = "Failed to update Video form " + videoForm.getId() + ": " +
        throwable.getLocalizedMessage();
    ErrorLogger.log(Log.ERROR, "UpdateVideoFormStatusUseCase", msg);

    Throwable throwable_ = new Throwable(msg);
    ErrorLogger.recordError(throwable_);
  }
}
