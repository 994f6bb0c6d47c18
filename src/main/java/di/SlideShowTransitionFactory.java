package di;

import org.jetbrains.annotations.NotNull;

import qualifiers.ThreadQualifier;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import sb.p_2;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

import app.videoform2.GetVideoFormDraftUseCase;

import app.video.maker.VideoFormRepository;

/**
 * Builds the scoped GetVideoFormDraftUseCase from two schedulers and VideoFormRepository.
 */
public final class SlideShowTransitionFactory extends N_2<GetVideoFormDraftUseCase> implements p_2<Qd.a_2, Nd.a_2, GetVideoFormDraftUseCase> {
   @NotNull
   public static final SlideShowTransitionFactory INSTANCE = new SlideShowTransitionFactory(2);

   public SlideShowTransitionFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final GetVideoFormDraftUseCase Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // The THREAD_IO scheduler goes first and the THREAD_MAIN one second, and swapping them
      // changes which thread does the work. VideoFormRepository is unqualified and not registered
      // in this scope.
      return new GetVideoFormDraftUseCase((SchedulerProvider)$this$scoped.p(m0_2.d(SchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_IO), null), (ThreadSchedulerProvider)$this$scoped.p(m0_2.a.d(ThreadSchedulerProvider.class), Od.b_2.d(ThreadQualifier.THREAD_MAIN), null), (VideoFormRepository)$this$scoped.p(m0_2.a.d(VideoFormRepository.class), null, null));
   }

   public SlideShowTransitionFactory(int arity) {
      super(arity);
   }
}
