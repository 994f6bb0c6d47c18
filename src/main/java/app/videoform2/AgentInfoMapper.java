package app.videoform2;

import app.data.mapper.UserMapperKt;
import app.model2.AgentInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Converts agent info to the model type via toUserDataModel. It holds no state, so one shared
 * INSTANCE serves every call.
 */
public final class AgentInfoMapper
    extends Lambda
    implements Function1 {
  public static final AgentInfoMapper INSTANCE;

  @NotNull public final app.model2.AgentInfo invoke(@NotNull app.agent.AgentInfo it) {
    return UserMapperKt.toUserDataModel(it);
  }

  /**
   * Turns a form's agent info into the sender's app.agent.AgentInfo via UserMapperKt.toUserEntity.
   */
  @NotNull public final app.agent.AgentInfo invoke(@NotNull AgentInfo it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return UserMapperKt.toUserEntity(it);
  }

  /**
   * One INSTANCE serves both directions (UpdateDraftVideoFormSenderInfoUseCase maps the sender to
   * the form's agent info, GetVideoFormSenderInfoUseCase the form's agent info to the sender), so
   * the function entry point picks the conversion by the argument's type.
   */
  @Override public final Object invoke(Object it) {
    if (it instanceof AgentInfo) {
      return invoke((AgentInfo) it);
    }
    return invoke((app.agent.AgentInfo) it);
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
