package di;

import Sd.e_2;

import Va.D_2;
import Va.t0_2;

import agent.GetAgentInfoUseCase;

import slideshow3.SlideShowMaker;

import local.LocalRepository;

import org.jetbrains.annotations.NotNull;

import app.photo3.PhotoDraftDataSource;

import photos.PhotoDataSource;

import app.pip2.PipVideoSaveUseCase;

import app.domain.GetPropertiesUseCase;

import sb.l_2;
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

import slideshow.maker.SlideshowMakerViewModel;

import voiceover.UpdateVoiceOverUseCase;

/**
 * Registers the slideshow maker graph inside the fragment scope. Each entry only records how to
 * build a type. The factories look up their dependencies when an instance is first requested, so
 * the order of the entries below does not matter.
 */
public final class SlideShowMakerScopeModule extends N_2 implements l_2 {
   @NotNull
   public static final SlideShowMakerScopeModule INSTANCE = new SlideShowMakerScopeModule(1);

   public SlideShowMakerScopeModule() {
      super(1);
   }

   public final void registerDefinitions(@NotNull e_2 $this$scope) {
      L_2.p($this$scope, "$this$scope");
      p_2 definition = SlideShowMakerViewModelFactory.INSTANCE;
      Ld.a_2 moduleDefinitions = $this$scope.b;
      // Factory kind means every request builds a new SlideshowMakerViewModel. The SlideShowMaker
      // it receives is the scoped instance, so all view models in one scope share it.
      Id.e_2 factoryKind = Id.e_2.Factory;
      Xa.L_2 noSecondaryTypes = Xa.L_2.n;
      // The lookup key is the class given here with a null qualifier. Consumers must ask for
      // exactly that class, for example PhotoDataSource rather than the PhotoRepository its
      // factory returns, and must pass no qualifier.
      Id.a_2 beanDefinition = new Id.a_2<>($this$scope.a, m0_2.d(SlideshowMakerViewModel.class), null, definition, factoryKind, noSecondaryTypes);
      Jd.a_2 factoryInstance = new Jd.a_2<>(beanDefinition);
      moduleDefinitions.p(factoryInstance);
      new D_2<>(moduleDefinitions, factoryInstance);
      // everything below lives as long as the fragment scope
      definition = SlideShowProcessorFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      // Scoped kind means the first request in a scope builds the instance, and later requests in
      // that scope get the same one until the scope closes.
      Id.e_2 scopedKind = Id.e_2.Scoped;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(GetListSlideShowPhotosUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      Jd.e_2 scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = SlideShowExporterFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(UpdateListSlideShowPhotosUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = SlideShowTransitionFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(GetVideoFormDraftUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = ThumbnailGeneratorFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(GetAgentInfoUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = AudioTrackFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(UpdateDraftVideoFormSenderInfoUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = MusicLibraryFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(GetPropertiesUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = TransitionRepositoryFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(UpdateVideoFormPropertyInfoUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = EffectRepositoryFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(PipVideoSaveUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = FrameRepositoryFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(UpdateVoiceOverUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = SlideShowViewModelFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(GetSlideshowSettingsUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = SlideShowPresenterFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(GetSlideshowDurationUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = SlideShowMakerUseCaseFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      // SlideShowMaker needs the eleven use cases registered above. They are all scoped here, so
      // the interactor shares its use case instances with any other consumer in this scope.
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(SlideShowMaker.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = DatabaseRepositoryFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      // PhotoDataSource needs PhotoDraftDataSource and LocalRepository, which are registered
      // further down. That works because they are only resolved when PhotoDataSource is first
      // built, not at registration.
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(PhotoDataSource.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = DatabaseFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(PhotoDraftDataSource.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
      definition = SlideShowRepositoryFactory.INSTANCE;
      moduleDefinitions = $this$scope.b;
      // SchedulerProvider, VideoFormRepository, AppNewDatabase, AppPreferences and the other
      // inputs of these factories are not registered in this scope. They have to be resolvable
      // elsewhere by the time the first instance is created, or creation fails.
      beanDefinition = new Id.a_2<>($this$scope.a, m0_2.a.d(LocalRepository.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new Jd.e_2<>(beanDefinition);
      $this$scope.b.p(scopedInstance);
      new D_2<>(moduleDefinitions, scopedInstance);
   }

   @Override
   public Object invoke(Object scope) {
      // The argument is cast to the scope type, so passing anything else throws
      // ClassCastException.
      this.registerDefinitions((e_2)scope);
      return t0_2.a;
   }

   public SlideShowMakerScopeModule(int arity) {
      super(arity);
   }
}
