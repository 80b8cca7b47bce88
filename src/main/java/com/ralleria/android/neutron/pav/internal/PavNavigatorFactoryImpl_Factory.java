/*
 * Dagger factory that builds a PavNavigatorFactoryImpl from seven dependencies. The constructor
 * only stores a Provider for each one, and nothing is resolved until get. get asks every Provider
 * for a value and passes the seven results to newInstance in constructor order. newInstance can
 * also be called directly with ready dependencies, and create is the static entry point for wiring
 * this factory into a component.
 */
package com.ralleria.android.neutron.pav.internal;

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.VideoGameProgressUpdater;
import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager;
import com.ralleria.android.neutron.modulesapi.pav.PavUserProfileProvider;
import com.ralleria.android.neutron.pav.internal.cleaner.PavProcessCleaner;
import com.ralleria.android.neutron.pav.internal.files.PavDataDirectoryProvider;
import com.ralleria.android.neutron.pav.internal.support.PavSupportChecker;
import com.ralleria.android.neutron.pav.internal.ui.PavItemMetaDataStripper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavNavigatorFactoryImpl_Factory implements Factory<PavNavigatorFactoryImpl> {
  /**
   * Providers are kept instead of values, so each get pulls instances at that moment. Whether
   * those instances are shared depends on how each Provider's binding is scoped.
   */
  private final Provider<PavProcessCleaner> pavProcessCleanerProvider;

  private final Provider<PavSupportChecker> pavSupportCheckerProvider;

  private final Provider<PavDataDirectoryProvider> pavDataDirectoryProvider;

  private final Provider<PavItemMetaDataStripper> pavItemMetaDataStripperProvider;

  private final Provider<VideoGameProgressUpdater> videoGameProgressUpdaterProvider;

  private final Provider<PavDirectoriesManager> pavDirectoriesManagerProvider;

  /**
   * The field name does not follow its type. It supplies the PavUserProfileProvider argument, the
   * last constructor parameter.
   */
  private final Provider<PavUserProfileProvider> pavProfileProvider;

  public PavNavigatorFactoryImpl_Factory(Provider<PavProcessCleaner> pavProcessCleanerProvider,
      Provider<PavSupportChecker> pavSupportCheckerProvider,
      Provider<PavDataDirectoryProvider> pavDataDirectoryProvider,
      Provider<PavItemMetaDataStripper> pavItemMetaDataStripperProvider,
      Provider<VideoGameProgressUpdater> videoGameProgressUpdaterProvider,
      Provider<PavDirectoriesManager> pavDirectoriesManagerProvider,
      Provider<PavUserProfileProvider> pavProfileProvider) {
    this.pavProcessCleanerProvider = pavProcessCleanerProvider;
    this.pavSupportCheckerProvider = pavSupportCheckerProvider;
    this.pavDataDirectoryProvider = pavDataDirectoryProvider;
    this.pavItemMetaDataStripperProvider = pavItemMetaDataStripperProvider;
    this.videoGameProgressUpdaterProvider = videoGameProgressUpdaterProvider;
    this.pavDirectoriesManagerProvider = pavDirectoriesManagerProvider;
    this.pavProfileProvider = pavProfileProvider;
  }

  @Override
  public PavNavigatorFactoryImpl get() {
    // Each call builds a new PavNavigatorFactoryImpl. The Providers are queried left to right, so
    // a Provider with side effects runs in this order.
    return newInstance(pavProcessCleanerProvider.get(), pavSupportCheckerProvider.get(), pavDataDirectoryProvider.get(), pavItemMetaDataStripperProvider.get(), videoGameProgressUpdaterProvider.get(), pavDirectoriesManagerProvider.get(), pavProfileProvider.get());
  }

  public static PavNavigatorFactoryImpl_Factory create(
      Provider<PavProcessCleaner> pavProcessCleanerProvider,
      Provider<PavSupportChecker> pavSupportCheckerProvider,
      Provider<PavDataDirectoryProvider> pavDataDirectoryProvider,
      Provider<PavItemMetaDataStripper> pavItemMetaDataStripperProvider,
      Provider<VideoGameProgressUpdater> videoGameProgressUpdaterProvider,
      Provider<PavDirectoriesManager> pavDirectoriesManagerProvider,
      Provider<PavUserProfileProvider> pavProfileProvider) {
    // create allocates a new factory on each call, unlike the stateless factory that returns a
    // shared instance.
    return new PavNavigatorFactoryImpl_Factory(pavProcessCleanerProvider, pavSupportCheckerProvider, pavDataDirectoryProvider, pavItemMetaDataStripperProvider, videoGameProgressUpdaterProvider, pavDirectoriesManagerProvider, pavProfileProvider);
  }

  public static PavNavigatorFactoryImpl newInstance(PavProcessCleaner pavProcessCleaner,
      PavSupportChecker pavSupportChecker, PavDataDirectoryProvider pavDataDirectoryProvider,
      PavItemMetaDataStripper pavItemMetaDataStripper,
      VideoGameProgressUpdater videoGameProgressUpdater,
      PavDirectoriesManager pavDirectoriesManager, PavUserProfileProvider pavProfileProvider) {
    // Plain constructor call without Providers, usable to build the object by hand, for example in
    // tests.
    return new PavNavigatorFactoryImpl(pavProcessCleaner, pavSupportChecker, pavDataDirectoryProvider, pavItemMetaDataStripper, videoGameProgressUpdater, pavDirectoriesManager, pavProfileProvider);
  }
}
