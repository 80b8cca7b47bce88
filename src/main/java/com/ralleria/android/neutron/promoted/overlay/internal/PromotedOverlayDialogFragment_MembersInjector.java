/*
 * Fills three fields of a PromotedOverlayDialogFragment for Dagger: two assisted view model
 * factory wrappers and a navigation controller. injectMembers takes one value from each provider
 * and hands it to the matching static setter, which writes the fragment field directly. Because
 * the setters assign the fields from another class, those fields cannot be private. The static
 * setters can also be called one at a time to set a single field without the providers.
 */
package com.ralleria.android.neutron.promoted.overlay.internal;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.promoted.overlay.internal.reporting.PromotedOverlayPageViewViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotedOverlayDialogFragment_MembersInjector implements MembersInjector<PromotedOverlayDialogFragment> {
  /**
   * Wrapper around the page view view model's Factory; it is read only when injectMembers runs,
   * not when the injector is built.
   */
  private final Provider<AssistedViewModelFactoryWrapper<PromotedOverlayPageViewViewModel.Factory>> pageViewViewModelFactoryProvider;

  private final Provider<AssistedViewModelFactoryWrapper<PromotedOverlayViewModel.Factory>> promotedOverlayViewModelFactoryProvider;

  private final Provider<PromotedOverlayNavigationController> navigationControllerProvider;

  public PromotedOverlayDialogFragment_MembersInjector(
      Provider<AssistedViewModelFactoryWrapper<PromotedOverlayPageViewViewModel.Factory>> pageViewViewModelFactoryProvider,
      Provider<AssistedViewModelFactoryWrapper<PromotedOverlayViewModel.Factory>> promotedOverlayViewModelFactoryProvider,
      Provider<PromotedOverlayNavigationController> navigationControllerProvider) {
    this.pageViewViewModelFactoryProvider = pageViewViewModelFactoryProvider;
    this.promotedOverlayViewModelFactoryProvider = promotedOverlayViewModelFactoryProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<PromotedOverlayDialogFragment> create(
      Provider<AssistedViewModelFactoryWrapper<PromotedOverlayPageViewViewModel.Factory>> pageViewViewModelFactoryProvider,
      Provider<AssistedViewModelFactoryWrapper<PromotedOverlayViewModel.Factory>> promotedOverlayViewModelFactoryProvider,
      Provider<PromotedOverlayNavigationController> navigationControllerProvider) {
    return new PromotedOverlayDialogFragment_MembersInjector(pageViewViewModelFactoryProvider, promotedOverlayViewModelFactoryProvider, navigationControllerProvider);
  }

  /**
   * Fields are set in this order: page view factory, overlay view model factory, navigation
   * controller. Each provider's get runs once per call, so injecting the same fragment twice
   * overwrites all three fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(PromotedOverlayDialogFragment instance) {
    injectPageViewViewModelFactory(instance, pageViewViewModelFactoryProvider.get());
    injectPromotedOverlayViewModelFactory(instance, promotedOverlayViewModelFactoryProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so passing null leaves the fragment's
   * field null.
   */
  public static void injectPageViewViewModelFactory(PromotedOverlayDialogFragment instance,
      AssistedViewModelFactoryWrapper<PromotedOverlayPageViewViewModel.Factory> pageViewViewModelFactory) {
    instance.pageViewViewModelFactory = pageViewViewModelFactory;
  }

  public static void injectPromotedOverlayViewModelFactory(PromotedOverlayDialogFragment instance,
      AssistedViewModelFactoryWrapper<PromotedOverlayViewModel.Factory> promotedOverlayViewModelFactory) {
    instance.promotedOverlayViewModelFactory = promotedOverlayViewModelFactory;
  }

  public static void injectNavigationController(PromotedOverlayDialogFragment instance,
      PromotedOverlayNavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
