/*
 * Supplies OfflineModeDependencyRefreshDetector objects to Dagger by combining three dependencies:
 * a component lifecycle events provider, a dependency refresher, and a storage of whether
 * initialization completed for the current version. The three providers are captured at
 * construction and resolved only when get() runs, which then delegates to newInstance to call the
 * detector's constructor. create() wraps the same providers, and newInstance can be used directly
 * when the dependencies are already at hand.
 */
package com.ralleria.android.neutron.kids.library.internal.offline;

import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider;
import com.ralleria.android.neutron.modulesapi.core.DependencyRefresher;
import com.ralleria.android.neutron.modulesapi.core.splash.init.InitCompleteForCurrentVersionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineModeDependencyRefreshDetector_Factory implements Factory<OfflineModeDependencyRefreshDetector> {
  private final Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider;

  private final Provider<DependencyRefresher> dependencyRefresherProvider;

  private final Provider<InitCompleteForCurrentVersionStorage> initializationCompletePerVersionStorageProvider;

  public OfflineModeDependencyRefreshDetector_Factory(
      Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider,
      Provider<DependencyRefresher> dependencyRefresherProvider,
      Provider<InitCompleteForCurrentVersionStorage> initializationCompletePerVersionStorageProvider) {
    this.componentLifecycleEventsProvider = componentLifecycleEventsProvider;
    this.dependencyRefresherProvider = dependencyRefresherProvider;
    this.initializationCompletePerVersionStorageProvider = initializationCompletePerVersionStorageProvider;
  }

  @Override
  public OfflineModeDependencyRefreshDetector get() {
    // Resolves the providers in constructor order and returns a newly constructed detector on
    // every call, since this factory caches nothing.
    return newInstance(componentLifecycleEventsProvider.get(), dependencyRefresherProvider.get(), initializationCompletePerVersionStorageProvider.get());
  }

  public static OfflineModeDependencyRefreshDetector_Factory create(
      Provider<ComponentLifecycleEventsProvider> componentLifecycleEventsProvider,
      Provider<DependencyRefresher> dependencyRefresherProvider,
      Provider<InitCompleteForCurrentVersionStorage> initializationCompletePerVersionStorageProvider) {
    return new OfflineModeDependencyRefreshDetector_Factory(componentLifecycleEventsProvider, dependencyRefresherProvider, initializationCompletePerVersionStorageProvider);
  }

  /**
   * The storage parameter has a different name from the provider field that feeds it, but only its
   * position matters when the constructor is called.
   */
  public static OfflineModeDependencyRefreshDetector newInstance(
      ComponentLifecycleEventsProvider componentLifecycleEventsProvider, DependencyRefresher dependencyRefresher,
      InitCompleteForCurrentVersionStorage initializationCompletePerVersionStorage) {
    return new OfflineModeDependencyRefreshDetector(componentLifecycleEventsProvider, dependencyRefresher, initializationCompletePerVersionStorage);
  }
}
