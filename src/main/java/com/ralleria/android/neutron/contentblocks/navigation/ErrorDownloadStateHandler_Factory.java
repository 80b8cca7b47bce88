/*
 * Builds ErrorDownloadStateHandler objects from two injected collaborators, a DownloadStateMapper
 * and a PavFilesManager. The factory stores a Provider for each, resolves both on every get(), and
 * forwards them to the constructor through newInstance, so each call yields a new handler.
 */
package com.ralleria.android.neutron.contentblocks.navigation;

import com.ralleria.android.neutron.contentblocks.tiles.usecase.state.DownloadStateMapper;
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorDownloadStateHandler_Factory implements Factory<ErrorDownloadStateHandler> {
  private final Provider<DownloadStateMapper> downloadStateMapperProvider;

  private final Provider<PavFilesManager> pavFilesManagerProvider;

  public ErrorDownloadStateHandler_Factory(
      Provider<DownloadStateMapper> downloadStateMapperProvider,
      Provider<PavFilesManager> pavFilesManagerProvider) {
    this.downloadStateMapperProvider = downloadStateMapperProvider;
    this.pavFilesManagerProvider = pavFilesManagerProvider;
  }

  @Override
  public ErrorDownloadStateHandler get() {
    // Both providers are queried in this order on every call, and the results are passed
    // positionally. Reordering the arguments here or in newInstance must match the
    // ErrorDownloadStateHandler constructor's parameter order.
    return newInstance(downloadStateMapperProvider.get(), pavFilesManagerProvider.get());
  }

  public static ErrorDownloadStateHandler_Factory create(
      Provider<DownloadStateMapper> downloadStateMapperProvider,
      Provider<PavFilesManager> pavFilesManagerProvider) {
    return new ErrorDownloadStateHandler_Factory(downloadStateMapperProvider, pavFilesManagerProvider);
  }

  /**
   * Lets a caller that already holds both collaborators build a handler directly, without going
   * through providers.
   */
  public static ErrorDownloadStateHandler newInstance(DownloadStateMapper downloadStateMapper,
      PavFilesManager pavFilesManager) {
    return new ErrorDownloadStateHandler(downloadStateMapper, pavFilesManager);
  }
}
