package app.videoform2;

import app.agent.VideoForm;
import app.model2.DBVideoForm;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;
import ka.K_2;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import usecase.SingleUseCase;

public final class GetDraftVideoFormUseCase
    extends SingleUseCase<VideoForm, Integer> {

  @NotNull public final VideoFormRepository videoFormRepository;

  public GetDraftVideoFormUseCase(@NotNull SchedulerProvider threadExecutor,
      @NotNull ThreadSchedulerProvider postExecutionThread,
      @NotNull VideoFormRepository videoFormRepository) {
    super(threadExecutor, postExecutionThread);
    this.videoFormRepository = videoFormRepository;
  }

  @NotNull @Override
  public K_2<VideoForm> getSingle(@Nullable Integer videoType) {
    // A null video type is treated as 0.
    K_2<VideoForm> draft = getVideoFormDraft(videoType == null ? 0 : videoType.intValue());
    return draft;
  }

  /**
   * Loads the draft form for the given type and converts it to VideoForm.
   */
  public final K_2<VideoForm> getVideoFormDraft(int videoType) {
    K_2<DBVideoForm> loaded = this.videoFormRepository.loadForm(videoType);
    final Function1<DBVideoForm, VideoForm> function1 = VideoFormDraftMapper.INSTANCE;
    K_2<VideoForm> mapped = loaded.s0(
        value -> function1.invoke(value));
    // The logger is attached after the mapping stage, so failures from both loading and
    // VideoFormDraftMapper are logged with the video type.
    final Function1 errorLogger = new DraftErrorLogger(videoType);
    K_2<VideoForm> draft = mapped.doOnError(
        error -> errorLogger.invoke(error));
    return draft;
  }
}
