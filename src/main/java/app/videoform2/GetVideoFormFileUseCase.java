/*
 * Fetches the file for a video form by id. The id is wrapped in a Single and flat-mapped into
 * VideoFormFileSource.loadVideoFile, whose file or error is emitted unchanged. Scheduling comes
 * from the providers given to the SingleUseCase base.
 */
package app.videoform2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.tempfiles.VideoFormFileSource;
import java.io.File;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import usecase.SingleUseCase;

public final class GetVideoFormFileUseCase
    extends SingleUseCase<File, String> {

  @NotNull public final VideoFormFileSource tempFilesRepository;

  public GetVideoFormFileUseCase(@NotNull SchedulerProvider threadExecutor,
      @NotNull ThreadSchedulerProvider postExecutionThread,
      @NotNull VideoFormFileSource tempFilesRepository) {
    super(threadExecutor, postExecutionThread);
    this.tempFilesRepository = tempFilesRepository;
  }

  @NotNull @Override
  public Single<File> buildUseCaseObservable(@Nullable String videoFormId) {
    final Function1<String, SingleSource<? extends File>> fileLoader =
        new Function1<String, SingleSource<? extends File>>() {

          @Override
          public final SingleSource<? extends File> invoke(@NotNull String videoFormId) {
            return tempFilesRepository.loadVideoFile(videoFormId);
          }
        };
    // Single.just rejects null, so a null id throws when the chain is built instead of reaching
    // loadVideoFile.
    return Single.just(videoFormId).flatMap(value -> fileLoader.invoke(value));
  }
}
