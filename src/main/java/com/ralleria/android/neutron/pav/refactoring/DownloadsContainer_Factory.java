/*
 * Builds a DownloadsContainer from three providers, one for each constructor argument, and asks
 * each provider for a value on every get() call. create() is a static shortcut for the
 * constructor, and newInstance() builds the object directly when the caller already holds the
 * three values.
 */
package com.ralleria.android.neutron.pav.refactoring;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsContainer_Factory implements Factory<DownloadsContainer> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<PavDownloadStrategy> pavDownloadStrategyProvider;

  private final Provider<PavDeleteStrategy> pavDeleteStrategyProvider;

  public DownloadsContainer_Factory(Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<PavDownloadStrategy> pavDownloadStrategyProvider,
      Provider<PavDeleteStrategy> pavDeleteStrategyProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.pavDownloadStrategyProvider = pavDownloadStrategyProvider;
    this.pavDeleteStrategyProvider = pavDeleteStrategyProvider;
  }

  @Override
  public DownloadsContainer get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. A null
    // provider passed to the constructor first fails here with a NullPointerException. Every call
    // makes a new container, and whether its parts are shared depends on what the providers
    // return.
    return newInstance(pavFilesManagerProvider.get(), pavDownloadStrategyProvider.get(), pavDeleteStrategyProvider.get());
  }

  public static DownloadsContainer_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<PavDownloadStrategy> pavDownloadStrategyProvider,
      Provider<PavDeleteStrategy> pavDeleteStrategyProvider) {
    return new DownloadsContainer_Factory(pavFilesManagerProvider, pavDownloadStrategyProvider, pavDeleteStrategyProvider);
  }

  public static DownloadsContainer newInstance(PavFilesManager pavFilesManager,
      PavDownloadStrategy pavDownloadStrategy, PavDeleteStrategy pavDeleteStrategy) {
    return new DownloadsContainer(pavFilesManager, pavDownloadStrategy, pavDeleteStrategy);
  }
}
