/*
 * Builds a NavbarFragmentNavigator from seven dependencies: the fragment, a FragmentManager, the
 * app configuration, and four navigator factories for content block containers, paywall, age gate
 * and navbar settings. It hands all seven to NavbarFragmentModule.provideNavbarNavigator. Each
 * dependency is held as a Provider and resolved only when get runs, so the factory can exist
 * before any of them are available. The static create mirrors the constructor, and the static
 * provide method holds the non-null check.
 */
package com.ralleria.android.neutron.navbar.internal.dagger;

import androidx.fragment.app.FragmentManager;

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.navbar.AgeGateForGrownupsNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory;
import com.ralleria.android.neutron.navbar.NavbarFragment;
import com.ralleria.android.neutron.navbar.NavbarFragmentNavigator;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavbarFragmentModule_ProvideNavbarNavigatorFactory implements Factory<NavbarFragmentNavigator> {
  /**
   * Its provideNavbarNavigator does the actual construction, and the static helper below receives
   * it as its first argument.
   */
  private final NavbarFragmentModule module;

  private final Provider<NavbarFragment> fragmentProvider;

  /**
   * The manager is resolved from its own FragmentManager binding and is not read from the fragment
   * inside this class.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<ContentBlocksContainerNavigatorFactory> containerNavigatorFactoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider;

  private final Provider<AgeGateForGrownupsNavigatorFactory> ageGateForGrownupsNavigatorFactoryProvider;

  private final Provider<NavbarSettingsNavigatorFactory> navbarSettingsNavigatorFactoryProvider;

  /**
   * Only stores the module and the providers, and queries none of them, so creating the factory
   * does not resolve any dependency.
   */
  public NavbarFragmentModule_ProvideNavbarNavigatorFactory(NavbarFragmentModule module,
      Provider<NavbarFragment> fragmentProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ContentBlocksContainerNavigatorFactory> containerNavigatorFactoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider,
      Provider<AgeGateForGrownupsNavigatorFactory> ageGateForGrownupsNavigatorFactoryProvider,
      Provider<NavbarSettingsNavigatorFactory> navbarSettingsNavigatorFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.containerNavigatorFactoryProvider = containerNavigatorFactoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.paywallNavigatorFactoryProvider = paywallNavigatorFactoryProvider;
    this.ageGateForGrownupsNavigatorFactoryProvider = ageGateForGrownupsNavigatorFactoryProvider;
    this.navbarSettingsNavigatorFactoryProvider = navbarSettingsNavigatorFactoryProvider;
  }

  @Override
  public NavbarFragmentNavigator get() {
    // Each provider is queried once per call, in the order of the module method's parameters.
    // Whether the navigator is shared between calls depends on the module method and on any
    // scoping around this factory.
    return provideNavbarNavigator(module, fragmentProvider.get(), fragmentManagerProvider.get(), containerNavigatorFactoryProvider.get(), appConfigurationProvider.get(), paywallNavigatorFactoryProvider.get(), ageGateForGrownupsNavigatorFactoryProvider.get(), navbarSettingsNavigatorFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor, and static so that wiring code can build the factory without an
   * existing instance.
   */
  public static NavbarFragmentModule_ProvideNavbarNavigatorFactory create(NavbarFragmentModule module,
      Provider<NavbarFragment> fragmentProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ContentBlocksContainerNavigatorFactory> containerNavigatorFactoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider,
      Provider<AgeGateForGrownupsNavigatorFactory> ageGateForGrownupsNavigatorFactoryProvider,
      Provider<NavbarSettingsNavigatorFactory> navbarSettingsNavigatorFactoryProvider) {
    return new NavbarFragmentModule_ProvideNavbarNavigatorFactory(module, fragmentProvider, fragmentManagerProvider, containerNavigatorFactoryProvider, appConfigurationProvider, paywallNavigatorFactoryProvider, ageGateForGrownupsNavigatorFactoryProvider, navbarSettingsNavigatorFactoryProvider);
  }

  /**
   * Takes resolved values instead of providers, so it can be called without building a factory;
   * the argument order follows the module method.
   */
  public static NavbarFragmentNavigator provideNavbarNavigator(NavbarFragmentModule instance,
      NavbarFragment fragment, FragmentManager fragmentManager,
      ContentBlocksContainerNavigatorFactory containerNavigatorFactory,
      AppConfiguration appConfiguration, PaywallNavigatorFactory paywallNavigatorFactory,
      AgeGateForGrownupsNavigatorFactory ageGateForGrownupsNavigatorFactory,
      NavbarSettingsNavigatorFactory navbarSettingsNavigatorFactory) {
    // Throws a NullPointerException with this message if the module returns null, because the
    // provides method is not declared nullable.
    return Preconditions.checkNotNull(instance.provideNavbarNavigator(fragment, fragmentManager, containerNavigatorFactory, appConfiguration, paywallNavigatorFactory, ageGateForGrownupsNavigatorFactory, navbarSettingsNavigatorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
