/*
 * Map step that writes the captured agent info as the sender info of the incoming video form and
 * returns that same form instance.
 */
package app.videoform2;

import app.model2.AgentInfo;
import app.model2.VideoForm;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class SenderInfoSetter
    extends Lambda<VideoForm>
    implements Function1<VideoForm, VideoForm> {
  public final AgentInfo agentInfo;

  @NotNull @Override public final VideoForm invoke(@NotNull VideoForm it) {
    it.setSenderInfo(agentInfo);

    return it;
  }

  public SenderInfoSetter(AgentInfo agentInfo) {
    super(1);
    this.agentInfo = agentInfo;
  }
}
