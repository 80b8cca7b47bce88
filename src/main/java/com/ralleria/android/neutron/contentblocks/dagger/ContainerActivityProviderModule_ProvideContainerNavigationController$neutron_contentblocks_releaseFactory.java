/*
 * Supplies a ContainerNavigationController to the Dagger graph by delegating to the
 * release-suffixed provide method on ContainerActivityProviderModule. The constructor stores the
 * module and six providers. Each get() pulls one value from every provider in a fixed order and
 * hands them to the static provide method, which calls the module and rejects a null result.
 * create() only wraps the constructor, and the static provide method can be called directly when
 * all six arguments are already in hand.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.ContainerActivity;
import com.ralleria.android.neutron.contentblocks.navigation.ContainerNavigationController;
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation;
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;
import com.ralleria.android.neutron.modulesapi.core.SplashNavigator;
import com.ralleria.android.neutron.modulesapi.navbar.NavbarSettingsNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory;
import com.quadafen.playplex.reporting.ReportValueTrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContainerActivityProviderModule_ProvideContainerNavigationController$neutron_contentblocks_releaseFactory implements Factory<ContainerNavigationController> {
  /**
   * Module instance whose provide method does the actual construction; the same instance serves
   * every get() call.
   */
  private final ContainerActivityProviderModule module;

  private final Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider;

  private final Provider<NavbarSettingsNavigatorFactory> navbarSettingsNavigatorFactoryProvider;

  private final Provider<ContainerActivity> activityProvider;

  private final Provider<InitialContainerConfig> initialContainerConfigProvider;

  /**
   * The parameterized type ReportValueTrackingManager<EntryLocation> is part of the binding key,
   * so the graph must bind exactly this generic type for a value to be supplied.
   */
  private final Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider;

  private final Provider<SplashNavigator> splashNavigatorProvider;

  public ContainerActivityProviderModule_ProvideContainerNavigationController$neutron_contentblocks_releaseFactory(
      ContainerActivityProviderModule module,
      Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider,
      Provider<NavbarSettingsNavigatorFactory> navbarSettingsNavigatorFactoryProvider,
      Provider<ContainerActivity> activityProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<SplashNavigator> splashNavigatorProvider) {
    this.module = module;
    this.paywallNavigatorFactoryProvider = paywallNavigatorFactoryProvider;
    this.navbarSettingsNavigatorFactoryProvider = navbarSettingsNavigatorFactoryProvider;
    this.activityProvider = activityProvider;
    this.initialContainerConfigProvider = initialContainerConfigProvider;
    this.entryLocationTrackerProvider = entryLocationTrackerProvider;
    this.splashNavigatorProvider = splashNavigatorProvider;
  }

  @Override
  public ContainerNavigationController get() {
    return provideContainerNavigationController$neutron_contentblocks_release(module, paywallNavigatorFactoryProvider.get(), navbarSettingsNavigatorFactoryProvider.get(), activityProvider.get(), initialContainerConfigProvider.get(), entryLocationTrackerProvider.get(), splashNavigatorProvider.get());
  }

  public static ContainerActivityProviderModule_ProvideContainerNavigationController$neutron_contentblocks_releaseFactory create(
      ContainerActivityProviderModule module,
      Provider<PaywallNavigatorFactory> paywallNavigatorFactoryProvider,
      Provider<NavbarSettingsNavigatorFactory> navbarSettingsNavigatorFactoryProvider,
      Provider<ContainerActivity> activityProvider,
      Provider<InitialContainerConfig> initialContainerConfigProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<SplashNavigator> splashNavigatorProvider) {
    return new ContainerActivityProviderModule_ProvideContainerNavigationController$neutron_contentblocks_releaseFactory(module, paywallNavigatorFactoryProvider, navbarSettingsNavigatorFactoryProvider, activityProvider, initialContainerConfigProvider, entryLocationTrackerProvider, splashNavigatorProvider);
  }

  /**
   * Arguments are passed to the module positionally, so their order here must match the module
   * method's parameter order.
   */
  public static ContainerNavigationController provideContainerNavigationController$neutron_contentblocks_release(
      ContainerActivityProviderModule instance,
      PaywallNavigatorFactory paywallNavigatorFactory,
      NavbarSettingsNavigatorFactory navbarSettingsNavigatorFactory, ContainerActivity activity,
      InitialContainerConfig initialContainerConfig,
      ReportValueTrackingManager<EntryLocation> entryLocationTracker,
      SplashNavigator splashNavigator) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideContainerNavigationController$neutron_contentblocks_release(paywallNavigatorFactory, navbarSettingsNavigatorFactory, activity, initialContainerConfig, entryLocationTracker, splashNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
