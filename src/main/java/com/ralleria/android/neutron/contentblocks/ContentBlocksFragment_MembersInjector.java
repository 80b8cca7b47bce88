/*
 * Fills four injectable fields of a ContentBlocksFragment: the tile navigation controller, the
 * PavNavigator, the AnimationButtonsNavigator and the factory for the content-blocks view-model
 * scope holder. injectMembers fetches one object from each provider, in that order, and writes it
 * through a matching static setter. All four dependencies are therefore created at injection time,
 * none lazily. The setters assign the fields directly, so those fields must be visible from this
 * package.
 */
package com.ralleria.android.neutron.contentblocks;

import com.ralleria.android.neutron.contentblocks.dagger.ContentBlocksViewModelScopeHolder;
import com.ralleria.android.neutron.contentblocks.navigation.TileNavigationController;
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigator;
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentBlocksFragment_MembersInjector implements MembersInjector<ContentBlocksFragment> {
  // Providers are kept unresolved between calls and each injectMembers call fetches from them
  // again, so injecting two fragments calls every provider twice.
  private final Provider<TileNavigationController> tileNavigationControllerProvider;

  private final Provider<PavNavigator> pavNavigatorProvider;

  private final Provider<AnimationButtonsNavigator> animationButtonsNavigatorProvider;

  private final Provider<ContentBlocksViewModelScopeHolder.Factory> contentBlocksViewModelScopeHolderFactoryProvider;

  public ContentBlocksFragment_MembersInjector(
      Provider<TileNavigationController> tileNavigationControllerProvider,
      Provider<PavNavigator> pavNavigatorProvider,
      Provider<AnimationButtonsNavigator> animationButtonsNavigatorProvider,
      Provider<ContentBlocksViewModelScopeHolder.Factory> contentBlocksViewModelScopeHolderFactoryProvider) {
    this.tileNavigationControllerProvider = tileNavigationControllerProvider;
    this.pavNavigatorProvider = pavNavigatorProvider;
    this.animationButtonsNavigatorProvider = animationButtonsNavigatorProvider;
    this.contentBlocksViewModelScopeHolderFactoryProvider = contentBlocksViewModelScopeHolderFactoryProvider;
  }

  public static MembersInjector<ContentBlocksFragment> create(
      Provider<TileNavigationController> tileNavigationControllerProvider,
      Provider<PavNavigator> pavNavigatorProvider,
      Provider<AnimationButtonsNavigator> animationButtonsNavigatorProvider,
      Provider<ContentBlocksViewModelScopeHolder.Factory> contentBlocksViewModelScopeHolderFactoryProvider) {
    // Returns the concrete injector typed as MembersInjector, so callers depend only on
    // injectMembers.
    return new ContentBlocksFragment_MembersInjector(tileNavigationControllerProvider, pavNavigatorProvider, animationButtonsNavigatorProvider, contentBlocksViewModelScopeHolderFactoryProvider);
  }

  @Override
  public void injectMembers(ContentBlocksFragment instance) {
    // If a provider throws, injection stops and the fields after it stay unset on the fragment.
    injectTileNavigationController(instance, tileNavigationControllerProvider.get());
    injectPavNavigator(instance, pavNavigatorProvider.get());
    injectAnimationButtonsNavigator(instance, animationButtonsNavigatorProvider.get());
    // Set last, after the three navigators are already in place on the fragment.
    injectContentBlocksViewModelScopeHolderFactory(instance, contentBlocksViewModelScopeHolderFactoryProvider.get());
  }

  public static void injectTileNavigationController(ContentBlocksFragment instance,
      TileNavigationController tileNavigationController) {
    instance.tileNavigationController = tileNavigationController;
  }

  // Static, so a caller can set this one field without building the whole injector; a second call
  // simply overwrites the field.
  public static void injectPavNavigator(ContentBlocksFragment instance, PavNavigator pavNavigator) {
    instance.pavNavigator = pavNavigator;
  }

  public static void injectAnimationButtonsNavigator(ContentBlocksFragment instance,
      AnimationButtonsNavigator animationButtonsNavigator) {
    instance.animationButtonsNavigator = animationButtonsNavigator;
  }

  public static void injectContentBlocksViewModelScopeHolderFactory(ContentBlocksFragment instance,
      ContentBlocksViewModelScopeHolder.Factory contentBlocksViewModelScopeHolderFactory) {
    instance.contentBlocksViewModelScopeHolderFactory = contentBlocksViewModelScopeHolderFactory;
  }
}
