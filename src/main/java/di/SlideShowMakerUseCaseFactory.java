/*
 * Builds the SlideShowMaker for the slideshow maker scope as a SlideShowMakerInteractor. The
 * interactor receives eleven use cases, each resolved from the same Koin scope by class alone.
 * This is where the scoped use cases meet, and SlideShowMakerViewModelFactory passes the result to
 * the view model.
 */
package di;

import agent.GetAgentInfoUseCase;

import slideshow3.SlideShowMaker;
import slideshow3.SlideShowMakerInteractor;

import org.jetbrains.annotations.NotNull;

import app.pip2.PipVideoSaveUseCase;

import app.domain.GetPropertiesUseCase;

import kotlin.jvm.functions.Function2;

import slideshow2.GetSlideshowDurationUseCase;
import slideshow2.GetSlideshowSettingsUseCase;

import slideshow4.GetListSlideShowPhotosUseCase;
import slideshow4.UpdateListSlideShowPhotosUseCase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.videoform2.GetDraftVideoFormUseCase;
import app.videoform2.UpdateDraftVideoFormSenderInfoUseCase;
import app.videoform2.UpdateVideoFormPropertyInfoUseCase;

import voiceover.UpdateVoiceOverUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SlideShowMakerUseCaseFactory extends Lambda<SlideShowMaker> implements Function2<Scope, ParametersHolder, SlideShowMaker> {
   /**
    * Stateless singleton used as the definition lambda; the scope module registers it under the
    * SlideShowMaker type with scoped kind.
    */
   @NotNull
   public static final SlideShowMakerUseCaseFactory INSTANCE = new SlideShowMakerUseCaseFactory(2);

   public SlideShowMakerUseCaseFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final SlideShowMaker invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // Java evaluates the arguments left to right in constructor order:
      // GetListSlideShowPhotosUseCase, UpdateListSlideShowPhotosUseCase, GetDraftVideoFormUseCase,
      // GetAgentInfoUseCase, UpdateDraftVideoFormSenderInfoUseCase, GetPropertiesUseCase,
      // UpdateVideoFormPropertyInfoUseCase, PipVideoSaveUseCase, UpdateVoiceOverUseCase,
      // GetSlideshowSettingsUseCase, then GetSlideshowDurationUseCase. Each lookup passes no
      // qualifier and no parameters, matching the unnamed scoped definitions. If one throws, no
      // interactor is created.
      return new SlideShowMakerInteractor((GetListSlideShowPhotosUseCase)$this$scoped.get(Reflection.getOrCreateKotlinClass(GetListSlideShowPhotosUseCase.class), null, null), (UpdateListSlideShowPhotosUseCase)$this$scoped.get(Reflection.getOrCreateKotlinClass(UpdateListSlideShowPhotosUseCase.class), null, null), (GetDraftVideoFormUseCase)$this$scoped.get(Reflection.getOrCreateKotlinClass(GetDraftVideoFormUseCase.class), null, null), (GetAgentInfoUseCase)$this$scoped.get(Reflection.getOrCreateKotlinClass(GetAgentInfoUseCase.class), null, null), (UpdateDraftVideoFormSenderInfoUseCase)$this$scoped.get(Reflection.getOrCreateKotlinClass(UpdateDraftVideoFormSenderInfoUseCase.class), null, null), (GetPropertiesUseCase)$this$scoped.get(Reflection.getOrCreateKotlinClass(GetPropertiesUseCase.class), null, null), (UpdateVideoFormPropertyInfoUseCase)$this$scoped.get(Reflection.getOrCreateKotlinClass(UpdateVideoFormPropertyInfoUseCase.class), null, null), (PipVideoSaveUseCase)$this$scoped.get(Reflection.getOrCreateKotlinClass(PipVideoSaveUseCase.class), null, null), (UpdateVoiceOverUseCase)$this$scoped.get(Reflection.getOrCreateKotlinClass(UpdateVoiceOverUseCase.class), null, null), (GetSlideshowSettingsUseCase)$this$scoped.get(Reflection.getOrCreateKotlinClass(GetSlideshowSettingsUseCase.class), null, null), (GetSlideshowDurationUseCase)$this$scoped.get(Reflection.getOrCreateKotlinClass(GetSlideshowDurationUseCase.class), null, null));
   }

   public SlideShowMakerUseCaseFactory(int arity) {
      super(arity);
   }
}
