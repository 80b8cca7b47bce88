/*
 * Builds CoreModelItemViewMapper objects from four collaborators: the tile view-model factory, the
 * download-row and editorial-row view-model factories, and a StaticEndpointRepository. create()
 * wraps a Provider for each in a new factory. get() then resolves all four in declaration order
 * and hands them to newInstance, which calls the constructor, so every get() returns a distinct
 * mapper.
 */
package com.ralleria.android.neutron.contentblocks.tiles;

import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowViewModel;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EditorialRowViewModel;
import com.quadafen.playplex.domain.StaticEndpointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreModelItemViewMapper_Factory implements Factory<CoreModelItemViewMapper> {
  /**
   * Each field keeps a Provider rather than a resolved object, so the dependency is looked up only
   * when a mapper is actually requested.
   */
  private final Provider<TileViewModelFactory> tileViewModelFactoryProvider;

  private final Provider<DownloadRowViewModel.Factory> downloadRowViewModelFactoryProvider;

  private final Provider<EditorialRowViewModel.Factory> editorialRowViewModelFactoryProvider;

  private final Provider<StaticEndpointRepository> staticEndpointRepositoryProvider;

  public CoreModelItemViewMapper_Factory(Provider<TileViewModelFactory> tileViewModelFactoryProvider,
      Provider<DownloadRowViewModel.Factory> downloadRowViewModelFactoryProvider,
      Provider<EditorialRowViewModel.Factory> editorialRowViewModelFactoryProvider,
      Provider<StaticEndpointRepository> staticEndpointRepositoryProvider) {
    this.tileViewModelFactoryProvider = tileViewModelFactoryProvider;
    this.downloadRowViewModelFactoryProvider = downloadRowViewModelFactoryProvider;
    this.editorialRowViewModelFactoryProvider = editorialRowViewModelFactoryProvider;
    this.staticEndpointRepositoryProvider = staticEndpointRepositoryProvider;
  }

  @Override
  public CoreModelItemViewMapper get() {
    // The four providers are called left to right on each invocation. The argument order must stay
    // aligned with the constructor's parameters, because two of them are nested Factory types that
    // differ only by their enclosing class.
    return newInstance(tileViewModelFactoryProvider.get(), downloadRowViewModelFactoryProvider.get(), editorialRowViewModelFactoryProvider.get(), staticEndpointRepositoryProvider.get());
  }

  public static CoreModelItemViewMapper_Factory create(
      Provider<TileViewModelFactory> tileViewModelFactoryProvider,
      Provider<DownloadRowViewModel.Factory> downloadRowViewModelFactoryProvider,
      Provider<EditorialRowViewModel.Factory> editorialRowViewModelFactoryProvider,
      Provider<StaticEndpointRepository> staticEndpointRepositoryProvider) {
    return new CoreModelItemViewMapper_Factory(tileViewModelFactoryProvider, downloadRowViewModelFactoryProvider, editorialRowViewModelFactoryProvider, staticEndpointRepositoryProvider);
  }

  /**
   * Gives callers, for example tests, a way to build a mapper from ready-made collaborators
   * without going through providers.
   */
  public static CoreModelItemViewMapper newInstance(TileViewModelFactory tileViewModelFactory,
      DownloadRowViewModel.Factory downloadRowViewModelFactory,
      EditorialRowViewModel.Factory editorialRowViewModelFactory,
      StaticEndpointRepository staticEndpointRepository) {
    return new CoreModelItemViewMapper(tileViewModelFactory, downloadRowViewModelFactory, editorialRowViewModelFactory, staticEndpointRepository);
  }
}
