package app.videoform2;

import app.data.mapper.UserMapperKt;
import app.model2.AgentInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Converts agent info to the model type via toUserDataModel. It holds no state, so one shared
 * INSTANCE serves every call.
 */
public final class AgentInfoMapper
    extends Lambda<AgentInfo>
    implements Function1<app.agent.AgentInfo, AgentInfo> {
  public static final AgentInfoMapper INSTANCE;

  @NotNull @Override public final app.model2.AgentInfo invoke(@NotNull app.agent.AgentInfo it) {
    return UserMapperKt.toUserDataModel(it);
  }

  static {
    INSTANCE = new AgentInfoMapper(1);
  }

  public AgentInfoMapper() {
    super(1);
  }

  public AgentInfoMapper(int arity) {
    super(arity);
  }
}
