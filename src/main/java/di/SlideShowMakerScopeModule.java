/*
 * Fills the Koin scope declared for SlideShowMakerFragment with sixteen definitions.
 * SlideshowMakerViewModel is registered as a factory, so every request builds a new view model.
 * The other fifteen types, from the photo list use cases down to the local storage sources, are
 * registered as scoped: each is created once per scope instance and then reused. Each registration
 * pairs a Kotlin class with one of the factory singletons in this package. Those factories resolve
 * their own dependencies from the scope only when Koin invokes them, so registration order does
 * not decide construction order.
 */
package di;

import org.koin.dsl.ScopeDSL;

import kotlin.Pair;
import kotlin.Unit;

import agent.GetAgentInfoUseCase;

import slideshow3.SlideShowMaker;

import app.local.OldVideoFormLocalSource;

import org.jetbrains.annotations.NotNull;

import app.photo3.PhotoDraftDataSource;

import app.data2.VideoDataSource;

import app.pip2.PipVideoSaveUseCase;

import app.domain.GetPropertiesUseCase;

import kotlin.jvm.functions.Function1;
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

import slideshow.maker.SlideshowMakerViewModel;

import voiceover.UpdateVoiceOverUseCase;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;

/**
 * Stateless singleton passed to Module.scope as the scope body; invoke forwards its argument to
 * registerDefinitions.
 */
public final class SlideShowMakerScopeModule extends Lambda implements Function1 {
   @NotNull
   public static final SlideShowMakerScopeModule INSTANCE = new SlideShowMakerScopeModule(1);

   public SlideShowMakerScopeModule() {
      super(1);
   }

   /**
    * Every definition goes through the same steps. First, build a BeanDefinition with this scope's
    * qualifier, the primary class, no name qualifier and no secondary types. Next, wrap it in the
    * instance factory for its kind. Finally, index it in the module under its primary type. Adding
    * a new dependency to this scope needs both a factory class and a block like these.
    */
   public final void registerDefinitions(@NotNull ScopeDSL $this$scope) {
      Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
      // The view model factory is the only Kind.Factory entry. Each resolution therefore gets a
      // fresh SlideshowMakerViewModel, which still receives the one SlideShowMaker cached in the
      // scope.
      Function2 definition = SlideShowMakerViewModelFactory.INSTANCE;
      Module moduleDefinitions = $this$scope.getModule();
      Kind factoryKind = Kind.Factory;
      // One empty list serves as the secondary types for every definition, so each object is
      // resolvable only under its primary class. For example, PhotoRepository is found only as
      // VideoDataSource.
      EmptyList noSecondaryTypes = EmptyList.INSTANCE;
      // A null name qualifier means lookups must also pass no qualifier, as the factories in this
      // package do for these types. The scope qualifier ties the definition to the fragment's
      // scope.
      BeanDefinition beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(SlideshowMakerViewModel.class), null, definition, factoryKind, noSecondaryTypes);
      FactoryInstanceFactory factoryInstance = new FactoryInstanceFactory<>(beanDefinition);
      // Indexing makes the definition visible to lookups by its class; without this call the
      // BeanDefinition would exist but never be matched.
      moduleDefinitions.indexPrimaryType(factoryInstance);
      new Pair<>(moduleDefinitions, factoryInstance);
      // everything below lives as long as the fragment scope
      definition = SlideShowProcessorFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      // Scoped kind is set once and reused by the fifteen blocks that follow. Each block creates a
      // ScopedInstanceFactory that keeps its first result for the life of a scope instance.
      Kind scopedKind = Kind.Scoped;
      // GetListSlideShowPhotosUseCase is registered first, yet it needs VideoDataSource, which is
      // registered near the end. This works because the lookup runs only when the use case is
      // first requested, after every block here has run.
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(GetListSlideShowPhotosUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      ScopedInstanceFactory scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      definition = SlideShowExporterFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateListSlideShowPhotosUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      definition = SlideShowTransitionFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(GetDraftVideoFormUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      definition = ThumbnailGeneratorFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(GetAgentInfoUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      definition = AudioTrackFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateDraftVideoFormSenderInfoUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      definition = MusicLibraryFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(GetPropertiesUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      definition = TransitionRepositoryFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateVideoFormPropertyInfoUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      definition = EffectRepositoryFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(PipVideoSaveUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      definition = FrameRepositoryFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateVoiceOverUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      // GetSlideshowSettingsUseCase and GetSlideshowDurationUseCase come from
      // SlideShowViewModelFactory and SlideShowPresenterFactory respectively; both depend on
      // VideoFormDataSource resolved through the scope.
      definition = SlideShowViewModelFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(GetSlideshowSettingsUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      definition = SlideShowPresenterFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(GetSlideshowDurationUseCase.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      // SlideShowMaker is bound to SlideShowMakerInteractor, which asks for eleven of the scoped
      // use cases above. Creating it also creates any of those not yet cached in the current scope
      // instance.
      definition = SlideShowMakerUseCaseFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(SlideShowMaker.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      // The last three blocks form the storage chain. VideoDataSource is a PhotoRepository built
      // from the PhotoDraftDataSource and OldVideoFormLocalSource registered after it, and both of
      // those request AppNewDatabase through the scope.
      definition = DatabaseRepositoryFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(VideoDataSource.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      definition = DatabaseFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(PhotoDraftDataSource.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
      // OldVideoFormLocalSource has the most inputs of the storage chain: RealEstateDbHelper,
      // AppNewDatabase, AppPreferences and StorageHelper.
      definition = SlideShowRepositoryFactory.INSTANCE;
      moduleDefinitions = $this$scope.getModule();
      beanDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(OldVideoFormLocalSource.class), null, definition, scopedKind, noSecondaryTypes);
      scopedInstance = new ScopedInstanceFactory<>(beanDefinition);
      $this$scope.getModule().indexPrimaryType(scopedInstance);
      new Pair<>(moduleDefinitions, scopedInstance);
   }

   @Override
   public Object invoke(Object scope) {
      // The argument is cast to ScopeDSL, so another argument type throws ClassCastException; Unit
      // satisfies the Function1 return.
      this.registerDefinitions((ScopeDSL)scope);
      return Unit.INSTANCE;
   }

   public SlideShowMakerScopeModule(int arity) {
      super(arity);
   }
}
