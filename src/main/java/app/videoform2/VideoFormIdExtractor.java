/*
 * Shared function object that returns the token field of a DeviceData.
 * UpdateVideoFormStatusUseCase maps the stored device data through it to get the token it then
 * stores.
 */
package app.videoform2;

import app.data.DeviceData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class VideoFormIdExtractor
    extends Lambda<String>
    implements Function1<DeviceData, String> {
  public static final VideoFormIdExtractor INSTANCE;

  @NotNull @Override
  public final String invoke(@NotNull DeviceData it) {
    return it.token;
  }

  static {
    INSTANCE = new VideoFormIdExtractor(1);
  }

  public VideoFormIdExtractor() {
    super(1);
  }

  public VideoFormIdExtractor(int arity) {
    super(arity);
  }
}
