/*
 * Fills the dependency fields of a VideoActivity through Dagger's MembersInjector contract.
 * Fifteen providers are captured once, by the constructor or the static create method, and kept
 * for the injector's lifetime. Each injectMembers call asks every provider for a value and hands
 * it to a matching static inject method, which writes one field on the activity. Because those
 * static methods assign the activity's fields directly, the fields must be visible from this
 * package. The static methods can also be called one at a time to set a single field without
 * touching the others.
 */
package com.ralleria.android.neutron.player;

import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.ralleria.android.neutron.commons.navigation.ParentIntentNavigationController;
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel;
import com.ralleria.android.neutron.modulesapi.chromecast.CastButtonInitializer;
import com.ralleria.android.neutron.modulesapi.chromecast.CastConstantProvider;
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig;
import com.ralleria.android.neutron.modulesapi.player.error.ErrorSlateViewModel;
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem;
import com.ralleria.android.neutron.player.commons.contentrating.ContentRatingViewModel;
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent;
import com.ralleria.android.neutron.player.dagger.VideoViewModelScopeHolder;
import com.ralleria.android.neutron.player.internal.navigation.VideoNavigationController;
import com.ralleria.android.neutron.player.internal.reporting.VideoReporter;

import dagger.MembersInjector;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Provider;

/**
 * Holds no state besides the fifteen final provider references, so one injector can fill any
 * number of activities; the injector itself keeps no values between calls.
 */
public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<VideoViewModel> videoViewModelProvider;

  private final Provider<ErrorSlateViewModel> errorSlateViewModelProvider;

  /**
   * The map reaches the activity as the same reference the provider returns, keyed by Integer with
   * untyped values; the injector neither copies nor inspects its entries.
   */
  private final Provider<HashMap<Integer, Object>> optionalBindingItemsProvider;

  private final Provider<ParentIntentNavigationController> parentIntentNavigationControllerProvider;

  private final Provider<CastButtonInitializer> castButtonInitializerProvider;

  private final Provider<VideoNavigationController> navigationControllerProvider;

  /**
   * Typed as CastConstantProvider, not as a provider of page names; its value is written to the
   * activity's pageNameProvider field through injectPageNameProvider, so renaming the field means
   * updating that method and this injector together.
   */
  private final Provider<CastConstantProvider> pageNameProvider;

  private final Provider<PlayerFlavorConfig> playerFlavorConfigProvider;

  /**
   * Any Observable whose items are a RatedItem subtype can be bound here, and it is passed to the
   * activity unchanged.
   */
  private final Provider<Observable<? extends RatedItem>> videoObservableProvider;

  private final Provider<Observable<PlayerEvent>> playerEventsObservableProvider;

  /**
   * Only the factory is injected; this injector never creates a VideoViewModelScopeHolder itself.
   */
  private final Provider<VideoViewModelScopeHolder.Factory> videoViewModelScopeHolderFactoryProvider;

  private final Provider<AppLocalConfig> appLocalConfigProvider;

  private final Provider<VideoReporter> reporterProvider;

  private final Provider<SuccessfulAuthMessageViewModel> successfulSignInViewModelProvider;

  private final Provider<AssistedViewModelFactoryWrapper<ContentRatingViewModel.Factory>> assistedViewModelFactoryWrapperProvider;

  /**
   * Stores the providers without calling get, so no dependency is built until injectMembers runs.
   */
  public VideoActivity_MembersInjector(
      Provider<VideoViewModel> videoViewModelProvider,
      Provider<ErrorSlateViewModel> errorSlateViewModelProvider,
      Provider<HashMap<Integer, Object>> optionalBindingItemsProvider,
      Provider<ParentIntentNavigationController> parentIntentNavigationControllerProvider,
      Provider<CastButtonInitializer> castButtonInitializerProvider,
      Provider<VideoNavigationController> navigationControllerProvider,
      Provider<CastConstantProvider> pageNameProvider,
      Provider<PlayerFlavorConfig> playerFlavorConfigProvider,
      Provider<Observable<? extends RatedItem>> videoObservableProvider,
      Provider<Observable<PlayerEvent>> playerEventsObservableProvider,
      Provider<VideoViewModelScopeHolder.Factory> videoViewModelScopeHolderFactoryProvider,
      Provider<AppLocalConfig> appLocalConfigProvider,
      Provider<VideoReporter> reporterProvider,
      Provider<SuccessfulAuthMessageViewModel> successfulSignInViewModelProvider,
      Provider<AssistedViewModelFactoryWrapper<ContentRatingViewModel.Factory>> assistedViewModelFactoryWrapperProvider) {
    // Plain assignments with no null check, so a null provider is accepted here and only fails
    // with a NullPointerException once injectMembers calls its get.
    this.videoViewModelProvider = videoViewModelProvider;
    this.errorSlateViewModelProvider = errorSlateViewModelProvider;
    this.optionalBindingItemsProvider = optionalBindingItemsProvider;
    this.parentIntentNavigationControllerProvider = parentIntentNavigationControllerProvider;
    this.castButtonInitializerProvider = castButtonInitializerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.pageNameProvider = pageNameProvider;
    this.playerFlavorConfigProvider = playerFlavorConfigProvider;
    this.videoObservableProvider = videoObservableProvider;
    this.playerEventsObservableProvider = playerEventsObservableProvider;
    this.videoViewModelScopeHolderFactoryProvider = videoViewModelScopeHolderFactoryProvider;
    this.appLocalConfigProvider = appLocalConfigProvider;
    this.reporterProvider = reporterProvider;
    this.successfulSignInViewModelProvider = successfulSignInViewModelProvider;
    this.assistedViewModelFactoryWrapperProvider = assistedViewModelFactoryWrapperProvider;
  }

  /**
   * Forwards the fifteen providers to the constructor in the same order and returns the injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<VideoActivity> create(
      Provider<VideoViewModel> videoViewModelProvider,
      Provider<ErrorSlateViewModel> errorSlateViewModelProvider,
      Provider<HashMap<Integer, Object>> optionalBindingItemsProvider,
      Provider<ParentIntentNavigationController> parentIntentNavigationControllerProvider,
      Provider<CastButtonInitializer> castButtonInitializerProvider,
      Provider<VideoNavigationController> navigationControllerProvider,
      Provider<CastConstantProvider> pageNameProvider,
      Provider<PlayerFlavorConfig> playerFlavorConfigProvider,
      Provider<Observable<? extends RatedItem>> videoObservableProvider,
      Provider<Observable<PlayerEvent>> playerEventsObservableProvider,
      Provider<VideoViewModelScopeHolder.Factory> videoViewModelScopeHolderFactoryProvider,
      Provider<AppLocalConfig> appLocalConfigProvider,
      Provider<VideoReporter> reporterProvider,
      Provider<SuccessfulAuthMessageViewModel> successfulSignInViewModelProvider,
      Provider<AssistedViewModelFactoryWrapper<ContentRatingViewModel.Factory>> assistedViewModelFactoryWrapperProvider) {
    return new VideoActivity_MembersInjector(videoViewModelProvider, errorSlateViewModelProvider, optionalBindingItemsProvider, parentIntentNavigationControllerProvider, castButtonInitializerProvider, navigationControllerProvider, pageNameProvider, playerFlavorConfigProvider, videoObservableProvider, playerEventsObservableProvider, videoViewModelScopeHolderFactoryProvider, appLocalConfigProvider, reporterProvider, successfulSignInViewModelProvider, assistedViewModelFactoryWrapperProvider);
  }

  /**
   * Resolves the providers one at a time in declaration order, writing each value before resolving
   * the next. If a provider's get throws partway, the fields already written stay set and the
   * later ones keep their previous values. With a null instance, the first provider is still
   * called and the NullPointerException comes from the first assignment. Calling this twice on the
   * same activity calls every provider again and overwrites all fifteen fields.
   */
  @Override
  public void injectMembers(VideoActivity instance) {
    injectVideoViewModel(instance, videoViewModelProvider.get());
    injectErrorSlateViewModel(instance, errorSlateViewModelProvider.get());
    injectOptionalBindingItems(instance, optionalBindingItemsProvider.get());
    injectParentIntentNavigationController(instance, parentIntentNavigationControllerProvider.get());
    injectCastButtonInitializer(instance, castButtonInitializerProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectPageNameProvider(instance, pageNameProvider.get());
    injectPlayerFlavorConfig(instance, playerFlavorConfigProvider.get());
    injectVideoObservable(instance, videoObservableProvider.get());
    injectPlayerEventsObservable(instance, playerEventsObservableProvider.get());
    injectVideoViewModelScopeHolderFactory(instance, videoViewModelScopeHolderFactoryProvider.get());
    injectAppLocalConfig(instance, appLocalConfigProvider.get());
    injectReporter(instance, reporterProvider.get());
    injectSuccessfulSignInViewModel(instance, successfulSignInViewModelProvider.get());
    // This is the last write; once it returns, every field this injector knows about has been
    // assigned from its provider.
    injectAssistedViewModelFactoryWrapper(instance, assistedViewModelFactoryWrapperProvider.get());
  }

  /**
   * Each static inject method is a single field write with no null check, so passing null clears
   * that field on the activity instead of failing.
   */
  public static void injectVideoViewModel(VideoActivity instance, VideoViewModel videoViewModel) {
    instance.videoViewModel = videoViewModel;
  }

  public static void injectErrorSlateViewModel(VideoActivity instance,
      ErrorSlateViewModel errorSlateViewModel) {
    instance.errorSlateViewModel = errorSlateViewModel;
  }

  /**
   * Assigns the map reference itself, so changes made through the activity's field are visible to
   * anything else holding the same map.
   */
  public static void injectOptionalBindingItems(VideoActivity instance,
      HashMap<Integer, Object> optionalBindingItems) {
    instance.optionalBindingItems = optionalBindingItems;
  }

  public static void injectParentIntentNavigationController(VideoActivity instance,
      ParentIntentNavigationController parentIntentNavigationController) {
    instance.parentIntentNavigationController = parentIntentNavigationController;
  }

  public static void injectCastButtonInitializer(VideoActivity instance,
      CastButtonInitializer castButtonInitializer) {
    instance.castButtonInitializer = castButtonInitializer;
  }

  public static void injectNavigationController(VideoActivity instance,
      VideoNavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * The parameter named pageNameProvider is a CastConstantProvider object, not a
   * javax.inject.Provider, unlike the similarly named fields of this injector.
   */
  public static void injectPageNameProvider(VideoActivity instance,
      CastConstantProvider pageNameProvider) {
    instance.pageNameProvider = pageNameProvider;
  }

  public static void injectPlayerFlavorConfig(VideoActivity instance,
      PlayerFlavorConfig playerFlavorConfig) {
    instance.playerFlavorConfig = playerFlavorConfig;
  }

  public static void injectVideoObservable(VideoActivity instance,
      Observable<? extends RatedItem> videoObservable) {
    instance.videoObservable = videoObservable;
  }

  public static void injectPlayerEventsObservable(VideoActivity instance,
      Observable<PlayerEvent> playerEventsObservable) {
    instance.playerEventsObservable = playerEventsObservable;
  }

  public static void injectVideoViewModelScopeHolderFactory(VideoActivity instance,
      VideoViewModelScopeHolder.Factory videoViewModelScopeHolderFactory) {
    instance.videoViewModelScopeHolderFactory = videoViewModelScopeHolderFactory;
  }

  public static void injectAppLocalConfig(VideoActivity instance, AppLocalConfig appLocalConfig) {
    instance.appLocalConfig = appLocalConfig;
  }

  public static void injectReporter(VideoActivity instance, VideoReporter reporter) {
    instance.reporter = reporter;
  }

  public static void injectSuccessfulSignInViewModel(VideoActivity instance,
      SuccessfulAuthMessageViewModel successfulSignInViewModel) {
    instance.successfulSignInViewModel = successfulSignInViewModel;
  }

  /**
   * The type argument restricts this to a wrapper around ContentRatingViewModel.Factory; a wrapper
   * of any other factory type will not compile here.
   */
  public static void injectAssistedViewModelFactoryWrapper(VideoActivity instance,
      AssistedViewModelFactoryWrapper<ContentRatingViewModel.Factory> assistedViewModelFactoryWrapper) {
    instance.assistedViewModelFactoryWrapper = assistedViewModelFactoryWrapper;
  }
}
