/*
 * Provides a NavbarSettingsNavigator for Dagger by calling provideNavbarSettingsNavigator on the
 * stored module with the grown-ups age-gate fragment and a NavbarSettingsNavigatorFactory. Unlike
 * the other module factories in this package, it puts the fragment before the factory in every
 * parameter list. Both inputs are fetched from their providers on every get, and a null result
 * throws.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.grownups.GrownupsAgeGateNavigationControllerFragment;
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigator;
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideNavbarSettingsNavigatorFactory implements Factory<NavbarSettingsNavigator> {
  private final GrownupsAgeGateNavigationControllerFragmentProviderModule module;

  /**
   * The fragment provider is listed first, so create and the constructor take it before the
   * factory provider. Swapping the arguments would not compile because the types differ.
   */
  private final Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider;

  private final Provider<NavbarSettingsNavigatorFactory> factoryProvider;

  public GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideNavbarSettingsNavigatorFactory(
      GrownupsAgeGateNavigationControllerFragmentProviderModule module,
      Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider,
      Provider<NavbarSettingsNavigatorFactory> factoryProvider) {
    this.module = module;
    this.fragmentAgeGateProvider = fragmentAgeGateProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NavbarSettingsNavigator get() {
    // Each call asks the module again; no navigator is cached here.
    return provideNavbarSettingsNavigator(module, fragmentAgeGateProvider.get(), factoryProvider.get());
  }

  public static GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideNavbarSettingsNavigatorFactory create(
      GrownupsAgeGateNavigationControllerFragmentProviderModule module,
      Provider<GrownupsAgeGateNavigationControllerFragment> fragmentAgeGateProvider,
      Provider<NavbarSettingsNavigatorFactory> factoryProvider) {
    return new GrownupsAgeGateNavigationControllerFragmentProviderModule_ProvideNavbarSettingsNavigatorFactory(module, fragmentAgeGateProvider, factoryProvider);
  }

  public static NavbarSettingsNavigator provideNavbarSettingsNavigator(
      GrownupsAgeGateNavigationControllerFragmentProviderModule instance,
      GrownupsAgeGateNavigationControllerFragment fragment,
      NavbarSettingsNavigatorFactory factory) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideNavbarSettingsNavigator(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
