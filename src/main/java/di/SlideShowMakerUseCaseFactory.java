package di;

import agent.GetAgentInfoUseCase;

import slideshow3.SlideShowMaker;
import slideshow3.SlideShowMakerInteractor;

import org.jetbrains.annotations.NotNull;

import app.pip2.PipVideoSaveUseCase;

import app.domain.GetPropertiesUseCase;

import sb.p_2;

import slideshow2.GetSlideshowDurationUseCase;
import slideshow2.GetSlideshowSettingsUseCase;

import slideshow4.GetListSlideShowPhotosUseCase;
import slideshow4.UpdateListSlideShowPhotosUseCase;

import tb.L_2;
import tb.N_2;
import tb.m0_2;

import app.videoform2.GetVideoFormDraftUseCase;
import app.videoform2.UpdateDraftVideoFormSenderInfoUseCase;
import app.videoform2.UpdateVideoFormPropertyInfoUseCase;

import voiceover.UpdateVoiceOverUseCase;

/**
 * Supplies SlideShowMaker as a SlideShowMakerInteractor, so consumers depend only on the
 * SlideShowMaker type.
 */
public final class SlideShowMakerUseCaseFactory extends N_2<SlideShowMaker> implements p_2<Qd.a_2, Nd.a_2, SlideShowMaker> {
   @NotNull
   public static final SlideShowMakerUseCaseFactory INSTANCE = new SlideShowMakerUseCaseFactory(2);

   public SlideShowMakerUseCaseFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final SlideShowMaker Y(@NotNull Qd.a_2 $this$scoped, @NotNull Nd.a_2 it) {
      L_2.p($this$scoped, "$this$scoped");
      L_2.p(it, "it");
      // All eleven use cases are scoped in this same scope, so the interactor gets the instances
      // every other consumer there sees. Each one is looked up by its exact registered class with
      // a null qualifier, matching its registration. The it parameter is not used; every input
      // comes from the scope.
      return new SlideShowMakerInteractor((GetListSlideShowPhotosUseCase)$this$scoped.p(m0_2.d(GetListSlideShowPhotosUseCase.class), null, null), (UpdateListSlideShowPhotosUseCase)$this$scoped.p(m0_2.a.d(UpdateListSlideShowPhotosUseCase.class), null, null), (GetVideoFormDraftUseCase)$this$scoped.p(m0_2.a.d(GetVideoFormDraftUseCase.class), null, null), (GetAgentInfoUseCase)$this$scoped.p(m0_2.a.d(GetAgentInfoUseCase.class), null, null), (UpdateDraftVideoFormSenderInfoUseCase)$this$scoped.p(m0_2.a.d(UpdateDraftVideoFormSenderInfoUseCase.class), null, null), (GetPropertiesUseCase)$this$scoped.p(m0_2.a.d(GetPropertiesUseCase.class), null, null), (UpdateVideoFormPropertyInfoUseCase)$this$scoped.p(m0_2.a.d(UpdateVideoFormPropertyInfoUseCase.class), null, null), (PipVideoSaveUseCase)$this$scoped.p(m0_2.a.d(PipVideoSaveUseCase.class), null, null), (UpdateVoiceOverUseCase)$this$scoped.p(m0_2.a.d(UpdateVoiceOverUseCase.class), null, null), (GetSlideshowSettingsUseCase)$this$scoped.p(m0_2.a.d(GetSlideshowSettingsUseCase.class), null, null), (GetSlideshowDurationUseCase)$this$scoped.p(m0_2.a.d(GetSlideshowDurationUseCase.class), null, null));
   }

   public SlideShowMakerUseCaseFactory(int arity) {
      super(arity);
   }
}
