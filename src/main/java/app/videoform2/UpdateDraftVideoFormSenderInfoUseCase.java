package app.videoform2;

import Ma.a_2;
import Va.D_2;
import app.model2.AgentInfo;
import app.model2.DBVideoForm;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import ka.K_2;
import ka.Q_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import usecase.ObservableUseCase;
import xa.n_2;

/**
 * UseCase for updating Sender Info in a draft video form
 */
public final class UpdateDraftVideoFormSenderInfoUseCase
    extends ObservableUseCase<D_2<String, app.agent.AgentInfo>> {

  @NotNull
  public final VideoFormRepository videoFormRepository;

  public UpdateDraftVideoFormSenderInfoUseCase(@NotNull SchedulerProvider threadExecutor,
      @NotNull ThreadSchedulerProvider postExecutionThread,
      @NotNull VideoFormRepository createVideoFormRepository) {
    super(threadExecutor, postExecutionThread);
    videoFormRepository = createVideoFormRepository;
  }

  @NotNull @Override
  public Completable execute(@Nullable final D_2<String, app.agent.AgentInfo> pair) {
    final Function1<app.agent.AgentInfo, AgentInfo> agentInfoMapper = AgentInfoMapper.INSTANCE;
    final Function1<AgentInfo, Q_2<? extends DBVideoForm>> videoFormLoader =
        new Function1<AgentInfo, Q_2<? extends DBVideoForm>>() {
          @Override
          public final Q_2<? extends DBVideoForm> invoke(@NotNull AgentInfo agentInfo) {
            final Function1<DBVideoForm, DBVideoForm> function1 = new SenderInfoSetter(agentInfo);
            // A null pair or a null id both fall back to the empty string, which is then looked up
            // like any other id.
            String videoFormId = pair == null || pair.n == null ? "" : pair.n;

            return getVideoForm(videoFormId).s0(
                value -> function1.invoke(value));
          }
        };
    final Function1<DBVideoForm, CompletableSource> videoFormUpdater =
        new Function1<DBVideoForm, CompletableSource>() {
          @Override
          public final CompletableSource invoke(@NotNull DBVideoForm videoForm) {
            return updateVideoForm(videoForm);
          }
        };

    // The agent info is converted to the model type before any form is loaded, so a failure there
    // means the repository is never queried.
    return K_2.q0(pair == null ? null : pair.p)
        .s0(value -> agentInfoMapper.invoke(value))
        .flatMap(value -> videoFormLoader.invoke(value))
        .flatMapCompletable(value -> videoFormUpdater.invoke(value));
  }

  private K_2<DBVideoForm> getVideoForm(String id) {
    final Function1 errorLogger = new SenderInfoErrorLogger(id);
    K_2<DBVideoForm> videoForm = videoFormRepository.get(id).doOnError(
        error -> errorLogger.invoke(error));
    return videoForm;
  }

  private Completable updateVideoForm(DBVideoForm videoForm) {
    final Function1<Boolean, CompletableSource> trueCompletableProvider =
        TrueCompletableProvider.INSTANCE;
    final Function1 updateErrorLogger = new UpdateErrorLogger(videoForm);
    // doOnError sits after flatMapCompletable, so failures from validate and from the completable
    // that follows are both logged.
    Completable completable = videoFormRepository.validate(videoForm)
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
     * The Boolean is never read, so the returned source is the same for either value.
     */
    @NotNull @Override public final CompletableSource invoke(@NotNull Boolean it) {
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
