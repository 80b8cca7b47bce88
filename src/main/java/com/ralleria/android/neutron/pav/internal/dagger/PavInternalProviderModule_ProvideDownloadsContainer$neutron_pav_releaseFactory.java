/*
 * Produces the DownloadsContainer binding by passing a PavFilesManager, a PavDownloadStrategy and
 * a PavDeleteStrategy to the module's provide method. The module instance is held directly. The
 * three dependencies are held as providers and resolved only when get runs, once each per call.
 * The static method accepts values that are already resolved, and it throws NullPointerException
 * if the module returns null.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.pav.refactoring.DownloadsContainer;
import com.ralleria.android.neutron.pav.refactoring.PavDeleteStrategy;
import com.ralleria.android.neutron.pav.refactoring.PavDownloadStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PavInternalProviderModule_ProvideDownloadsContainer$neutron_pav_releaseFactory implements Factory<DownloadsContainer> {
  private final PavInternalProviderModule module;

  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<PavDownloadStrategy> pavDownloadStrategyProvider;

  private final Provider<PavDeleteStrategy> pavDeleteStrategyProvider;

  /**
   * The constructor only stores its arguments. Null providers are not rejected here; they fail
   * later, when get calls them.
   */
  public PavInternalProviderModule_ProvideDownloadsContainer$neutron_pav_releaseFactory(
      PavInternalProviderModule module, Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<PavDownloadStrategy> pavDownloadStrategyProvider,
      Provider<PavDeleteStrategy> pavDeleteStrategyProvider) {
    this.module = module;
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.pavDownloadStrategyProvider = pavDownloadStrategyProvider;
    this.pavDeleteStrategyProvider = pavDeleteStrategyProvider;
  }

  @Override
  public DownloadsContainer get() {
    // Each call asks all three providers again. Whether containers share a files manager or
    // strategies therefore depends on how those providers are scoped.
    return provideDownloadsContainer$neutron_pav_release(module, pavFilesManagerProvider.get(), pavDownloadStrategyProvider.get(), pavDeleteStrategyProvider.get());
  }

  public static PavInternalProviderModule_ProvideDownloadsContainer$neutron_pav_releaseFactory create(
      PavInternalProviderModule module, Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<PavDownloadStrategy> pavDownloadStrategyProvider,
      Provider<PavDeleteStrategy> pavDeleteStrategyProvider) {
    return new PavInternalProviderModule_ProvideDownloadsContainer$neutron_pav_releaseFactory(module, pavFilesManagerProvider, pavDownloadStrategyProvider, pavDeleteStrategyProvider);
  }

  public static DownloadsContainer provideDownloadsContainer$neutron_pav_release(
      PavInternalProviderModule module, PavFilesManager pavFilesManager,
      PavDownloadStrategy pavDownloadStrategy, PavDeleteStrategy pavDeleteStrategy) {
    // The null check turns a missing container into an immediate NullPointerException with this
    // message. Without it, a null would reach every class that injects DownloadsContainer.
    return Preconditions.checkNotNull(module.provideDownloadsContainer$neutron_pav_release(pavFilesManager, pavDownloadStrategy, pavDeleteStrategy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
