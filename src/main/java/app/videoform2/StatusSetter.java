/*
 * Map step that builds a VideoFormStatus from the second element of the captured pair, sets it on
 * the incoming form and returns that same form.
 */
package app.videoform2;

import kotlin.Pair;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class StatusSetter
    extends Lambda<VideoForm>
    implements Function1<VideoForm, VideoForm> {

  public final Pair<String, Integer> pair;

  @NotNull @Override public final VideoForm invoke(@NotNull VideoForm it) {
    // A null pair gives status 0; for example, the pair ("f1", 2) gives VideoFormStatus(2).
    VideoFormStatus videoFormStatus =
        new VideoFormStatus(pair == null ? 0 : ((Number) pair.getSecond()).intValue());

    it.setStatus(videoFormStatus);
    return it;
  }

  public StatusSetter(Pair<String, Integer> pair) {
    super(1);
    this.pair = pair;
  }
}
