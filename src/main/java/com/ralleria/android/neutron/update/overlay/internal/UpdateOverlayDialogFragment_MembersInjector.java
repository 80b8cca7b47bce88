/*
 * Fills the two dependency fields of an UpdateOverlayDialogFragment: the wrapped view-model
 * factory and the store-navigator factory. injectMembers calls get on each Provider once per
 * injection and writes the results straight into the fragment's fields, so those fields stay unset
 * until an injection has run on that instance.
 */
package com.ralleria.android.neutron.update.overlay.internal;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;
import com.ralleria.android.neutron.modulesapi.update.StoreNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateOverlayDialogFragment_MembersInjector
    implements MembersInjector<UpdateOverlayDialogFragment> {
  private final Provider<AssistedViewModelFactoryWrapper<UpdateOverlayViewModel.Factory>>
      updateOverlayViewModelFactoryProvider;

  private final Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;

  public UpdateOverlayDialogFragment_MembersInjector(
      Provider<AssistedViewModelFactoryWrapper<UpdateOverlayViewModel.Factory>>
          updateOverlayViewModelFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider) {
    this.updateOverlayViewModelFactoryProvider = updateOverlayViewModelFactoryProvider;
    this.storeNavigatorFactoryProvider = storeNavigatorFactoryProvider;
  }

  /**
   * Returns a new injector on each call; the providers are kept, not resolved, until injectMembers
   * runs.
   */
  public static MembersInjector<UpdateOverlayDialogFragment> create(
      Provider<AssistedViewModelFactoryWrapper<UpdateOverlayViewModel.Factory>>
          updateOverlayViewModelFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider) {
    return new UpdateOverlayDialogFragment_MembersInjector(
        updateOverlayViewModelFactoryProvider, storeNavigatorFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateOverlayDialogFragment instance) {
    // The two assignments do not depend on each other, so their order does not matter; each
    // provider's get runs at this point, not at construction.
    injectUpdateOverlayViewModelFactory(
        instance, updateOverlayViewModelFactoryProvider.get());
    injectStoreNavigatorFactory(instance, storeNavigatorFactoryProvider.get());
  }

  /**
   * These static setters let a caller assign one field without building an injector; they write
   * the field directly, so it must stay accessible from this package.
   */
  public static void injectUpdateOverlayViewModelFactory(
      UpdateOverlayDialogFragment instance,
      AssistedViewModelFactoryWrapper<UpdateOverlayViewModel.Factory>
          updateOverlayViewModelFactory) {
    instance.updateOverlayViewModelFactory = updateOverlayViewModelFactory;
  }

  public static void injectStoreNavigatorFactory(
      UpdateOverlayDialogFragment instance, StoreNavigatorFactory storeNavigatorFactory) {
    instance.storeNavigatorFactory = storeNavigatorFactory;
  }
}
