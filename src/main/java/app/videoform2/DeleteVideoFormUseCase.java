/*
 * Deletes a video form by id as a Completable. The id given to the use case is wrapped in a Single
 * and flat-mapped into two repository calls, removeFormById and then delete, which run in that
 * order. Scheduling comes from the two providers handed to the ObservableUseCase base.
 */
package app.videoform2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import usecase.ObservableUseCase;

public final class DeleteVideoFormUseCase
    extends ObservableUseCase<String> {

  @NotNull public final VideoFormRepository videoFormRepository;

  public DeleteVideoFormUseCase(@NotNull SchedulerProvider threadExecutor,
      @NotNull ThreadSchedulerProvider postExecutionThread,
      @NotNull VideoFormRepository videoFormRepository) {
    super(threadExecutor, postExecutionThread);
    this.videoFormRepository = videoFormRepository;
  }

  @NotNull @Override
  public Completable buildUseCaseObservable(@Nullable String videoFormId) {
    final Function1<String, CompletableSource> remover =
        new Function1<String, CompletableSource>() {

          @NotNull @Override
          public final CompletableSource invoke(@NotNull final String videoFormId) {
            // andThen subscribes to delete only after removeFormById completes; if the removal
            // fails, delete is never run and that error ends the chain.
            return videoFormRepository.removeFormById(videoFormId)
                .andThen(videoFormRepository.delete(videoFormId));
          }
        };
    return Single.just(videoFormId).flatMapCompletable(
        value -> remover.invoke(value));
  }
}
