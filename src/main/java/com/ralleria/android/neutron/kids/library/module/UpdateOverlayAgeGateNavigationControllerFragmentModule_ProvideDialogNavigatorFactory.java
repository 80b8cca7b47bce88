/*
 * Supplies a DialogNavigator for the update-overlay age-gate fragment by feeding a
 * DialogNavigatorFactory and the fragment, both taken from providers, into the module's
 * provideDialogNavigator. The result has the same DialogNavigator type that the module's
 * provideAgeGateController takes as an argument, so a graph built from this module can feed one
 * binding into the other.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.update.UpdateOverlayAgeGateNavigationControllerFragment;
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator;
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideDialogNavigatorFactory implements Factory<DialogNavigator> {
  private final UpdateOverlayAgeGateNavigationControllerFragmentModule module;

  private final Provider<DialogNavigatorFactory> factoryProvider;

  private final Provider<UpdateOverlayAgeGateNavigationControllerFragment> fragmentProvider;

  public UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideDialogNavigatorFactory(
      UpdateOverlayAgeGateNavigationControllerFragmentModule module,
      Provider<DialogNavigatorFactory> factoryProvider,
      Provider<UpdateOverlayAgeGateNavigationControllerFragment> fragmentProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogNavigator get() {
    // Both providers are queried on each call, the factory first, so repeated calls can yield
    // distinct navigators unless the providers or the component scope reuse them.
    return provideDialogNavigator(module, factoryProvider.get(), fragmentProvider.get());
  }

  public static UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideDialogNavigatorFactory create(
      UpdateOverlayAgeGateNavigationControllerFragmentModule module,
      Provider<DialogNavigatorFactory> factoryProvider,
      Provider<UpdateOverlayAgeGateNavigationControllerFragment> fragmentProvider) {
    return new UpdateOverlayAgeGateNavigationControllerFragmentModule_ProvideDialogNavigatorFactory(module, factoryProvider, fragmentProvider);
  }

  public static DialogNavigator provideDialogNavigator(
      UpdateOverlayAgeGateNavigationControllerFragmentModule instance,
      DialogNavigatorFactory factory, UpdateOverlayAgeGateNavigationControllerFragment fragment) {
    // A null navigator becomes a NullPointerException carrying this message instead of being
    // passed on to callers.
    return Preconditions.checkNotNull(instance.provideDialogNavigator(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
