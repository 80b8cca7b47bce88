/*
 * Produces the UiBackNavigatorFactory binding from a ParentIntentNavigationController, which it
 * obtains from a Provider and passes to KidsLibraryProviderModule.provideUiBackNavigatorFactory.
 * Construction only stores the module and the Provider, and no dependency is resolved until get()
 * runs. The static create method and the constructor build the same object. get() funnels into the
 * static provide method, so both paths share one null check.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.commons.navigation.ParentIntentNavigationController;
import com.ralleria.android.neutron.commons.navigation.UiBackNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideUiBackNavigatorFactoryFactory implements Factory<UiBackNavigatorFactory> {
  private final KidsLibraryProviderModule module;

  private final Provider<ParentIntentNavigationController> parentIntentNavigationControllerProvider;

  public KidsLibraryProviderModule_ProvideUiBackNavigatorFactoryFactory(
      KidsLibraryProviderModule module,
      Provider<ParentIntentNavigationController> parentIntentNavigationControllerProvider) {
    this.module = module;
    this.parentIntentNavigationControllerProvider = parentIntentNavigationControllerProvider;
  }

  @Override
  public UiBackNavigatorFactory get() {
    // The controller Provider is consulted each time, so its own scoping decides whether
    // successive navigator factories see the same controller.
    return provideUiBackNavigatorFactory(module, parentIntentNavigationControllerProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideUiBackNavigatorFactoryFactory create(
      KidsLibraryProviderModule module,
      Provider<ParentIntentNavigationController> parentIntentNavigationControllerProvider) {
    return new KidsLibraryProviderModule_ProvideUiBackNavigatorFactoryFactory(module, parentIntentNavigationControllerProvider);
  }

  public static UiBackNavigatorFactory provideUiBackNavigatorFactory(
      KidsLibraryProviderModule module,
      ParentIntentNavigationController parentIntentNavigationController) {
    return Preconditions.checkNotNull(module.provideUiBackNavigatorFactory(parentIntentNavigationController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
