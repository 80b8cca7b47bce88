/*
 * Builds NavbarSettingsNavigatorFactoryImpl instances for Dagger from five stored providers: a
 * flavor config, a grownups navigator, and navigator factories for privacy, grown-up settings and
 * Bala. Construction only stores the providers. Each get() call resolves all five and passes them
 * by position to newInstance, which invokes the target constructor. The static create() method is
 * a plain alias for the constructor, and newInstance serves callers that already have concrete
 * dependencies.
 */
package com.ralleria.android.neutron.kids.library.internal.navbar.factory;

import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig;
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsNavigator;
import com.ralleria.android.neutron.modulesapi.privacy.PrivacyNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.settings.grownups.SettingsGrownupsNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavbarSettingsNavigatorFactoryImpl_Factory implements Factory<NavbarSettingsNavigatorFactoryImpl> {
  private final Provider<NogginFlavorConfig> nogginFlavorConfigProvider;

  private final Provider<GrownupsNavigator> grownupsNavigatorProvider;

  private final Provider<PrivacyNavigatorFactory> privacyNavigatorFactoryProvider;

  private final Provider<SettingsGrownupsNavigatorFactory> settingsGrownupsNavigatorFactoryProvider;

  private final Provider<BalaNavigatorFactory> balaNavigatorFactoryProvider;

  /**
   * The providers are kept unresolved, so no dependency is obtained until get() runs.
   */
  public NavbarSettingsNavigatorFactoryImpl_Factory(
      Provider<NogginFlavorConfig> nogginFlavorConfigProvider,
      Provider<GrownupsNavigator> grownupsNavigatorProvider,
      Provider<PrivacyNavigatorFactory> privacyNavigatorFactoryProvider,
      Provider<SettingsGrownupsNavigatorFactory> settingsGrownupsNavigatorFactoryProvider,
      Provider<BalaNavigatorFactory> balaNavigatorFactoryProvider) {
    this.nogginFlavorConfigProvider = nogginFlavorConfigProvider;
    this.grownupsNavigatorProvider = grownupsNavigatorProvider;
    this.privacyNavigatorFactoryProvider = privacyNavigatorFactoryProvider;
    this.settingsGrownupsNavigatorFactoryProvider = settingsGrownupsNavigatorFactoryProvider;
    this.balaNavigatorFactoryProvider = balaNavigatorFactoryProvider;
  }

  @Override
  public NavbarSettingsNavigatorFactoryImpl get() {
    // Every call asks all five providers in parameter order and builds a fresh
    // NavbarSettingsNavigatorFactoryImpl with new. Whether the dependencies themselves are shared
    // depends on what each provider returns, and a provider that throws aborts the whole call.
    return newInstance(nogginFlavorConfigProvider.get(), grownupsNavigatorProvider.get(), privacyNavigatorFactoryProvider.get(), settingsGrownupsNavigatorFactoryProvider.get(), balaNavigatorFactoryProvider.get());
  }

  public static NavbarSettingsNavigatorFactoryImpl_Factory create(
      Provider<NogginFlavorConfig> nogginFlavorConfigProvider,
      Provider<GrownupsNavigator> grownupsNavigatorProvider,
      Provider<PrivacyNavigatorFactory> privacyNavigatorFactoryProvider,
      Provider<SettingsGrownupsNavigatorFactory> settingsGrownupsNavigatorFactoryProvider,
      Provider<BalaNavigatorFactory> balaNavigatorFactoryProvider) {
    return new NavbarSettingsNavigatorFactoryImpl_Factory(nogginFlavorConfigProvider, grownupsNavigatorProvider, privacyNavigatorFactoryProvider, settingsGrownupsNavigatorFactoryProvider, balaNavigatorFactoryProvider);
  }

  /**
   * Argument order must match the target constructor exactly. Since the five parameter types all
   * differ, a reordering here would fail to compile rather than silently swap values.
   */
  public static NavbarSettingsNavigatorFactoryImpl newInstance(
      NogginFlavorConfig nogginFlavorConfig, GrownupsNavigator grownupsNavigator,
      PrivacyNavigatorFactory privacyNavigatorFactory, SettingsGrownupsNavigatorFactory settingsGrownupsNavigatorFactory,
      BalaNavigatorFactory balaNavigatorFactory) {
    return new NavbarSettingsNavigatorFactoryImpl(nogginFlavorConfig, grownupsNavigator, privacyNavigatorFactory, settingsGrownupsNavigatorFactory, balaNavigatorFactory);
  }
}
