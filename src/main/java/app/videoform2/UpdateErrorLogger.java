/*
 * Error callback for the repository update in UpdateDraftVideoFormSenderInfoUseCase. It logs, at
 * error level under that use case's tag, a message joining the captured form's id with the
 * failure's localized message, then records a new Throwable carrying the same text and returns
 * Unit to the stream.
 */
package app.videoform2;

import android.util.Log;
import app.estate.video.ErrorLogger;
import app.model2.VideoForm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateErrorLogger extends Lambda implements Function1 {
  public final VideoForm videoForm;

  @Override
  public Object invoke(Object o) {
    invoke((Throwable) o);
    return Unit.INSTANCE;
  }

  public UpdateErrorLogger(VideoForm videoForm) {
    super(1);
    this.videoForm = videoForm;
  }

  public final void invoke(Throwable throwable) {
    // The id comes from the form captured when the logger was built, the one passed to update.
    final String msg = "Failed to update a video form " + videoForm.getId() + ": " +
        throwable.getLocalizedMessage();
    ErrorLogger.log(Log.ERROR, "UpdateDraftVideoFormSenderInfoUseCase", msg);

    Throwable throwable_ = new Throwable(msg);
    ErrorLogger.recordError(throwable_);
  }
}
