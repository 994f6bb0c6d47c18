package app.videoform2;

import Ma.a_2;
import Va.D_2;
import app.data.DeviceData;
import app.model2.DBVideoForm;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import ka.K_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import push.token.TokenProvider;
import usecase.ObservableUseCase;
import xa.n_2;

/**
 * UseCase for updating a video form status
 */
public final class UpdateVideoFormStatusUseCase
    extends ObservableUseCase<D_2<String, Integer>> {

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
  public Completable execute(@Nullable D_2<String, Integer> pair) {
    // A null pair or a null id both fall back to the empty string.
    String videoFormId = pair == null || pair.n == null ? "" : pair.n;
    final Function1<DBVideoForm, DBVideoForm> statusSetter = new StatusSetter(pair);
    final Function1<DBVideoForm, Completable> localUpdater = new LocalVideoFormUpdaterRef(this);
    Completable completable = getVideoForm(videoFormId)
        .s0(value -> statusSetter.invoke(value))
        .flatMapCompletable(value -> localUpdater.invoke(value))
        .andThen(cacheDeviceData());

    return completable;
  }

  final Completable updateVideoFormLocal(DBVideoForm videoForm) {
    final Function1 updateErrorLogger = new StatusUpdateErrorLogger(videoForm);
    // doOnError sits before flatMapCompletable, so only failures from validate itself are logged,
    // not failures of the stage after it.
    K_2<Boolean> updated = videoFormRepository.validate(videoForm)
        .doOnError(error -> updateErrorLogger.invoke(error));

    final Function1<Boolean, CompletableSource> trueCompletableProvider =
        TrueCompletableProvider.INSTANCE;
    return updated.flatMapCompletable(value -> trueCompletableProvider.invoke(value));
  }

  // Caches the device token once the video form has been updated
  public final Completable cacheDeviceData() {
    // get() is called whenever this method runs, and that happens when execute builds its chain.
    K_2<DeviceData> deviceData = deviceDataRepository.get();
    final Function1<DeviceData, String> videoFormIdExtractor = VideoFormIdExtractor.INSTANCE;

    K_2<String> token = deviceData.s0(value -> videoFormIdExtractor.invoke(value));

    final Function1<String, Completable> deviceCache =
        new DeviceDataCacheFunction(deviceDataRepository);
    Completable completable = token.flatMapCompletable(value -> deviceCache.invoke(value));

    return completable;
  }

  private K_2<DBVideoForm> getVideoForm(String id) {
    final Function1 errorLogger = new GetVideoFormErrorLogger(id);
    K_2<DBVideoForm> videoForm = videoFormRepository.get(id).doOnError(
        error -> errorLogger.invoke(error));

    return videoForm;
  }

  // Completes whatever the repository returned
  private static final class TrueCompletableProvider
      extends Lambda<CompletableSource>
      implements Function1<Boolean, CompletableSource> {
    public static final TrueCompletableProvider INSTANCE;

    @NotNull @Override
    public final CompletableSource invoke(@NotNull Boolean it) {
      return a_2.Q(n_2.n);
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
