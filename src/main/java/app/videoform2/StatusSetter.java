package app.videoform2;

import Va.D_2;
import app.model2.DBVideoForm;
import app.model2.VideoFormStatus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class StatusSetter
    extends Lambda<DBVideoForm>
    implements Function1<DBVideoForm, DBVideoForm> {

  public final D_2<String, Integer> pair;

  @NotNull @Override public final DBVideoForm invoke(@NotNull DBVideoForm it) {
    // A null pair gives status 0. A non-null pair whose p is null throws NullPointerException when
    // it is unboxed.
    VideoFormStatus videoFormStatus =
        new VideoFormStatus(pair == null ? 0 : ((Number) pair.p).intValue());

    it.setStatus(videoFormStatus);
    return it;
  }

  public StatusSetter(D_2<String, Integer> pair) {
    super(1);
    this.pair = pair;
  }
}
