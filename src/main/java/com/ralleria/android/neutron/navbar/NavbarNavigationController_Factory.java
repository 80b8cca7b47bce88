/*
 * Builds NavbarNavigationController instances for Dagger and keeps one Provider for each
 * constructor dependency. Each get() call pulls a value from every provider at that moment and
 * passes them to the constructor in the order lifecycle owner, fragment navigator, entry-location
 * tracker. Whether those values are shared or new depends on how each Provider is bound. create()
 * wraps the providers in a factory, and newInstance() skips providers for callers that already
 * hold the dependencies.
 */
package com.ralleria.android.neutron.navbar;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.modulesapi.bento.EntryLocation;
import com.quadafen.playplex.reporting.ReportValueTrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavbarNavigationController_Factory implements Factory<NavbarNavigationController> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<NavbarFragmentNavigator> navbarFragmentNavigatorProvider;

  /**
   * The tracker's type argument is EntryLocation, and it has to match the constructor's parameter
   * type for this code to compile.
   */
  private final Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider;

  public NavbarNavigationController_Factory(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<NavbarFragmentNavigator> navbarFragmentNavigatorProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.navbarFragmentNavigatorProvider = navbarFragmentNavigatorProvider;
    this.entryLocationTrackerProvider = entryLocationTrackerProvider;
  }

  @Override
  public NavbarNavigationController get() {
    // The providers are read only here, not when the factory is built, so the factory can exist
    // before its dependencies are ready.
    return new NavbarNavigationController(lifecycleOwnerProvider.get(), navbarFragmentNavigatorProvider.get(), entryLocationTrackerProvider.get());
  }

  public static NavbarNavigationController_Factory create(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<NavbarFragmentNavigator> navbarFragmentNavigatorProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider) {
    return new NavbarNavigationController_Factory(lifecycleOwnerProvider, navbarFragmentNavigatorProvider, entryLocationTrackerProvider);
  }

  public static NavbarNavigationController newInstance(LifecycleOwner lifecycleOwner,
      NavbarFragmentNavigator navbarFragmentNavigator,
      ReportValueTrackingManager<EntryLocation> entryLocationTracker) {
    return new NavbarNavigationController(lifecycleOwner, navbarFragmentNavigator, entryLocationTracker);
  }
}
