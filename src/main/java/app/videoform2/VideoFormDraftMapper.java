/*
 * Shared function object that converts a repository app.model2.VideoForm into an
 * app.agent.VideoForm with VideoMapperKt.toDataSettings. GetDraftVideoFormUseCase uses its
 * INSTANCE as the map step after loading a draft.
 */
package app.videoform2;

import app.agent.VideoForm;
import app.data.mapper.VideoMapperKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class VideoFormDraftMapper
    extends Lambda<VideoForm>
    implements Function1<app.model2.VideoForm, VideoForm> {
  public static final VideoFormDraftMapper INSTANCE;

  @NotNull @Override
  public final VideoForm invoke(@NotNull app.model2.VideoForm it) {
    return VideoMapperKt.toDataSettings(it);
  }

  static {
    INSTANCE = new VideoFormDraftMapper(1);
  }

  public VideoFormDraftMapper() {
    super(1);
  }

  public VideoFormDraftMapper(int arity) {
    super(arity);
  }
}
