/*
 * Replaces the sender info of a stored video form. The pair's second element is mapped by
 * AgentInfoMapper, the form named by the first element is fetched and given that info, and the
 * changed form is written back, all in that order inside one Completable. Any error stops the
 * chain, and fetch and update errors are logged with the form id first.
 */
package app.videoform2;

import io.reactivex.plugins.RxJavaPlugins;
import kotlin.Pair;
import app.model2.AgentInfo;
import app.model2.VideoForm;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import usecase.ObservableUseCase;
import io.reactivex.internal.operators.completable.CompletableEmpty;

/**
 * UseCase for updating Sender Info in a draft video form
 */
public final class UpdateDraftVideoFormSenderInfoUseCase
    extends ObservableUseCase<Pair<String, app.agent.AgentInfo>> {

  @NotNull
  public final VideoFormRepository videoFormRepository;

  public UpdateDraftVideoFormSenderInfoUseCase(@NotNull SchedulerProvider threadExecutor,
      @NotNull ThreadSchedulerProvider postExecutionThread,
      @NotNull VideoFormRepository createVideoFormRepository) {
    super(threadExecutor, postExecutionThread);
    videoFormRepository = createVideoFormRepository;
  }

  @NotNull @Override
  public Completable buildUseCaseObservable(@Nullable final Pair<String, app.agent.AgentInfo> pair) {
    // The Object entry point of the shared mapper sees a value that is not an
    // app.model2.AgentInfo, so it takes the sender-to-form conversion through toUserDataModel.
    final Function1<app.agent.AgentInfo, AgentInfo> agentInfoMapper = AgentInfoMapper.INSTANCE;
    final Function1<AgentInfo, SingleSource<? extends VideoForm>> videoFormLoader =
        new Function1<AgentInfo, SingleSource<? extends VideoForm>>() {
          @Override
          public final SingleSource<? extends VideoForm> invoke(@NotNull AgentInfo agentInfo) {
            final Function1<VideoForm, VideoForm> function1 = new SenderInfoSetter(agentInfo);
            // A null pair or a null first element falls back to an empty id, which is passed
            // unchanged to the repository fetch.
            String videoFormId = pair == null || pair.getFirst() == null ? "" : pair.getFirst();

            return getVideoForm(videoFormId).map(
                value -> function1.invoke(value));
          }
        };
    final Function1<VideoForm, CompletableSource> videoFormUpdater =
        new Function1<VideoForm, CompletableSource>() {
          @Override
          public final CompletableSource invoke(@NotNull VideoForm videoForm) {
            return updateVideoForm(videoForm);
          }
        };

    // Single.just rejects null, so a null pair or a null second element throws when the chain is
    // built. Otherwise mapping, fetch and update each start only after the previous step succeeds.
    return Single.just(pair == null ? null : pair.getSecond())
        .map(value -> agentInfoMapper.invoke(value))
        .flatMap(value -> videoFormLoader.invoke(value))
        .flatMapCompletable(value -> videoFormUpdater.invoke(value));
  }

  /**
   * Fetches the form by id and logs a failure with that id via SenderInfoErrorLogger. doOnError
   * only observes the failure, so the error still ends the caller's chain.
   */
  private Single<VideoForm> getVideoForm(String id) {
    final Function1 errorLogger = new SenderInfoErrorLogger(id);
    return videoFormRepository.get(id).doOnError(
        error -> errorLogger.invoke(error));
  }

  /**
   * Writes the changed form and turns the repository's Boolean result into a Completable, so the
   * caller sees only completion or error.
   */
  private Completable updateVideoForm(VideoForm videoForm) {
    final Function1<Boolean, CompletableSource> trueCompletableProvider =
        TrueCompletableProvider.INSTANCE;
    final Function1 updateErrorLogger = new UpdateErrorLogger(videoForm);
    // doOnError sits after flatMapCompletable, so failures from update and from the completable
    // that follows are both logged.
    Completable completable = videoFormRepository.update(videoForm)
        .flatMapCompletable(value -> trueCompletableProvider.invoke(value))
        .doOnError(error -> updateErrorLogger.invoke(error));
    return completable;
  }

  // Completes whatever the repository returned
  private static final class TrueCompletableProvider
      extends Lambda<CompletableSource>
      implements Function1<Boolean, CompletableSource> {
    public static final TrueCompletableProvider INSTANCE;

    /**
     * The Boolean is ignored; the empty Completable is passed through RxJavaPlugins.onAssembly so
     * any installed assembly hook still applies.
     */
    @NotNull @Override public final CompletableSource invoke(@NotNull Boolean it) {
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
