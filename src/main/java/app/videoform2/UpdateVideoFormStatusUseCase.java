/*
 * Sets a new status on a stored video form and then stores the device token again. The form named
 * by the pair's first element is fetched, given a VideoFormStatus from the second element, and
 * written back. Only after that write completes is the token read from the TokenProvider and
 * stored. A failure at any step skips the rest, and fetch and update failures are logged with the
 * form id.
 */
package app.videoform2;

import io.reactivex.plugins.RxJavaPlugins;
import kotlin.Pair;
import app.data.DeviceData;
import app.model2.VideoForm;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import push.token.TokenProvider;
import usecase.ObservableUseCase;
import io.reactivex.internal.operators.completable.CompletableEmpty;

/**
 * UseCase for updating a video form status
 */
public final class UpdateVideoFormStatusUseCase
    extends ObservableUseCase<Pair<String, Integer>> {

  @NotNull
  public final VideoFormRepository videoFormRepository;

  @NotNull
  public final TokenProvider deviceDataRepository;

  public UpdateVideoFormStatusUseCase(@NotNull SchedulerProvider threadExecutor,
      @NotNull ThreadSchedulerProvider postExecutionThread,
      @NotNull VideoFormRepository videoFormRepository,
      @NotNull TokenProvider deviceDataRepository) {
    super(threadExecutor, postExecutionThread);
    this.videoFormRepository = videoFormRepository;
    this.deviceDataRepository = deviceDataRepository;
  }

  @NotNull @Override
  public Completable buildUseCaseObservable(@Nullable Pair<String, Integer> pair) {
    // A null pair or a null first element gives an empty id, which is passed unchanged to the
    // fetch.
    String videoFormId = pair == null || pair.getFirst() == null ? "" : pair.getFirst();
    final Function1<VideoForm, VideoForm> statusSetter = new StatusSetter(pair);
    // Wraps this instance's updateVideoFormLocal as a Function1 so that flatMapCompletable can
    // call it.
    final Function1<VideoForm, Completable> localUpdater = new LocalVideoFormUpdaterRef(this);
    // cacheDeviceData is called here, so its Completable is built right away. andThen subscribes
    // to it only after the local update completes, so a failed fetch or update never stores the
    // token.
    return getVideoForm(videoFormId)
        .map(value -> statusSetter.invoke(value))
        .flatMapCompletable(value -> localUpdater.invoke(value))
        .andThen(cacheDeviceData());
  }

  /**
   * Writes the form and maps the repository's Boolean to a Completable that completes whatever its
   * value is.
   */
  final Completable updateVideoFormLocal(VideoForm videoForm) {
    final Function1 updateErrorLogger = new StatusUpdateErrorLogger(videoForm);
    // doOnError sits before flatMapCompletable, so only failures from update itself are logged,
    // not failures of the stage after it.
    Single<Boolean> updated = videoFormRepository.update(videoForm)
        .doOnError(error -> updateErrorLogger.invoke(error));

    final Function1<Boolean, CompletableSource> trueCompletableProvider =
        TrueCompletableProvider.INSTANCE;
    return updated.flatMapCompletable(value -> trueCompletableProvider.invoke(value));
  }

  // Caches the device token once the video form has been updated
  public final Completable cacheDeviceData() {
    // Reads the stored device data, keeps only its token through VideoFormIdExtractor, and hands
    // the token to DeviceDataCacheFunction, which calls storeToken on this same TokenProvider.
    Single<DeviceData> deviceData = deviceDataRepository.get();
    final Function1<DeviceData, String> videoFormIdExtractor = VideoFormIdExtractor.INSTANCE;

    Single<String> token = deviceData.map(value -> videoFormIdExtractor.invoke(value));

    final Function1<String, Completable> deviceCache =
        new DeviceDataCacheFunction(deviceDataRepository);
    return token.flatMapCompletable(value -> deviceCache.invoke(value));
  }

  /**
   * Fetches the form by id and logs a failure with that id via GetVideoFormErrorLogger before the
   * error continues downstream.
   */
  private Single<VideoForm> getVideoForm(String id) {
    final Function1 errorLogger = new GetVideoFormErrorLogger(id);
    return videoFormRepository.get(id).doOnError(
        error -> errorLogger.invoke(error));
  }

  // Completes whatever the repository returned
  private static final class TrueCompletableProvider
      extends Lambda<CompletableSource>
      implements Function1<Boolean, CompletableSource> {
    public static final TrueCompletableProvider INSTANCE;

    @NotNull @Override
    public final CompletableSource invoke(@NotNull Boolean it) {
      return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
    }

    static {
      INSTANCE = new TrueCompletableProvider(1);
    }

    public TrueCompletableProvider() {
      super(1);
    }

    public TrueCompletableProvider(int arity) {
      super(arity);
    }
  }
}
