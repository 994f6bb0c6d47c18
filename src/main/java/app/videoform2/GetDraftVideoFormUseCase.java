/*
 * Loads the draft video form for a video type from the repository and converts it with
 * VideoFormDraftMapper into an app.agent.VideoForm. Any failure is logged through DraftErrorLogger
 * and is then still passed on to the subscriber.
 */
package app.videoform2;

import app.agent.VideoForm;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;
import io.reactivex.Single;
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
  public Single<VideoForm> buildUseCaseObservable(@Nullable Integer videoType) {
    // A null type is treated as 0, so the draft for type 0 is loaded.
    return getVideoFormDraft(videoType == null ? 0 : videoType.intValue());
  }

  public final Single<VideoForm> getVideoFormDraft(int videoType) {
    Single<app.model2.VideoForm> loaded = this.videoFormRepository.loadDraftForm(videoType);
    final Function1<app.model2.VideoForm, VideoForm> function1 = VideoFormDraftMapper.INSTANCE;
    Single<VideoForm> mapped = loaded.map(
        value -> function1.invoke(value));
    final Function1 errorLogger = new DraftErrorLogger(videoType);
    // doOnError sits after map, so failures from both the load and the mapping are logged, and
    // then still passed downstream.
    return mapped.doOnError(
        error -> errorLogger.invoke(error));
  }
}
