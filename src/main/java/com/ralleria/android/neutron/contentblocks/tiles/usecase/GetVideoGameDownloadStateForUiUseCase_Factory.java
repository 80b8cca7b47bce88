/*
 * Supplies GetVideoGameDownloadStateForUiUseCase instances to Dagger. It resolves a
 * PavFilesManager and a DownloadStateMapper from two providers and passes both to the constructor.
 * create() wraps the two providers in a new factory, while newInstance() builds the use case
 * directly from resolved values.
 */
package com.ralleria.android.neutron.contentblocks.tiles.usecase;

import com.ralleria.android.neutron.contentblocks.tiles.usecase.state.DownloadStateMapper;
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetVideoGameDownloadStateForUiUseCase_Factory implements Factory<GetVideoGameDownloadStateForUiUseCase> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<DownloadStateMapper> downloadStateMapperProvider;

  public GetVideoGameDownloadStateForUiUseCase_Factory(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<DownloadStateMapper> downloadStateMapperProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.downloadStateMapperProvider = downloadStateMapperProvider;
  }

  @Override
  public GetVideoGameDownloadStateForUiUseCase get() {
    // Both providers are resolved on every call, files manager first, so each get() yields a fresh
    // use case. Whether its collaborators are shared depends on the providers' bindings.
    return newInstance(pavFilesManagerProvider.get(), downloadStateMapperProvider.get());
  }

  public static GetVideoGameDownloadStateForUiUseCase_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<DownloadStateMapper> downloadStateMapperProvider) {
    return new GetVideoGameDownloadStateForUiUseCase_Factory(pavFilesManagerProvider, downloadStateMapperProvider);
  }

  public static GetVideoGameDownloadStateForUiUseCase newInstance(
      PavFilesManager pavFilesManager, DownloadStateMapper downloadStateMapper) {
    return new GetVideoGameDownloadStateForUiUseCase(pavFilesManager, downloadStateMapper);
  }
}
