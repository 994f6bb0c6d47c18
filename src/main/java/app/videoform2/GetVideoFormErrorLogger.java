/*
 * Error callback for the form fetch in UpdateVideoFormStatusUseCase. It logs, at error level under
 * that use case's tag, a message joining the captured form id with the failure's localized
 * message, then records a new Throwable with the same text.
 */
package app.videoform2;

import android.util.Log;
import app.estate.video.ErrorLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GetVideoFormErrorLogger extends Lambda implements Function1 {
  public final String videoFormId;

  @Override
  public Object invoke(Object o) {
    invoke((Throwable) o);
    return Unit.INSTANCE;
  }

  public GetVideoFormErrorLogger(String videoFormId) {
    super(1);
    this.videoFormId = videoFormId;
  }

  public final void invoke(Throwable throwable) {
    final String msg = "Failed to get a video form " + videoFormId + ": " +
        throwable.getLocalizedMessage();
    ErrorLogger.log(Log.ERROR, "UpdateVideoFormStatusUseCase", msg);

    Throwable throwable_ = new Throwable(msg);
    ErrorLogger.recordError(throwable_);
  }
}
