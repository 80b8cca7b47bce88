/*
 * Provides a DialogNavigator for Dagger by calling provideDialogNavigator on the stored module
 * with a DialogNavigatorFactory and the grown-ups age-gate fragment. Both inputs are fetched from
 * their providers on every get, and null results from the module are rejected.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.grownups.GrownupsAgeGateNavigationControllerFragment;
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator;
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideDialogNavigatorFactory implements Factory<DialogNavigator> {
  private final GrownupsAgeGateNavigationControllerFragmentProviderModule module;

  private final Provider<DialogNavigatorFactory> factoryProvider;

  /**
   * Fetched on each call, so every navigator is built for whatever fragment the provider returns
   * at that time.
   */
  private final Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider;

  public GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideDialogNavigatorFactory(
      GrownupsAgeGateNavigationControllerFragmentProviderModule module,
      Provider<DialogNavigatorFactory> factoryProvider,
      Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentAgeGateProvider = fragmentAgeGateProvider;
  }

  @Override
  public DialogNavigator get() {
    // The factory comes first and the fragment second, matching the module method's parameter
    // order.
    return provideDialogNavigator(module, factoryProvider.get(), fragmentAgeGateProvider.get());
  }

  public static GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideDialogNavigatorFactory create(
      GrownupsAgeGateNavigationControllerFragmentProviderModule module,
      Provider<DialogNavigatorFactory> factoryProvider,
      Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider) {
    return new GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideDialogNavigatorFactory(module, factoryProvider, fragmentAgeGateProvider);
  }

  public static DialogNavigator provideDialogNavigator(
      GrownupsAgeGateNavigationControllerFragmentProviderModule instance,
      DialogNavigatorFactory factory, GrownupsAgeGateNavigationControllerFragment fragment) {
    // Throws a NullPointerException with this message when the module returns null, because the
    // provides method is not marked Nullable.
    return Preconditions.checkNotNull(instance.provideDialogNavigator(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
