/*
 * Error callback for GetDraftVideoFormUseCase. It builds a message from the captured video type
 * and the failure's localized message, logs it at error level under that use case's tag, and
 * records a new Throwable carrying the same text.
 */
package app.videoform2;

import android.util.Log;
import app.estate.video.ErrorLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DraftErrorLogger extends Lambda implements Function1 {
  public final int videoType;

  @Override
  public Object invoke(Object o) {
    invoke((Throwable) o);
    return Unit.INSTANCE;
  }

  public DraftErrorLogger(int videoType) {
    super(1);
    this.videoType = videoType;
  }

  public final void invoke(Throwable throwable) {
    String msg = "Failed to get a video form draft for video type " + videoType + ": " +
        throwable.getLocalizedMessage();
    ErrorLogger.log(Log.ERROR, "GetDraftVideoFormUseCase", msg);
    Throwable throwable_ = new Throwable(msg);
    ErrorLogger.recordError(throwable_);
  }
}
