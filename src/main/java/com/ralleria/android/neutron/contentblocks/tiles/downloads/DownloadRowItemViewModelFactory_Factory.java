/*
 * Supplies DownloadRowItemViewModelFactory instances to Dagger's object graph from a provider of
 * TileViewModelFactoryImpl. get() asks that provider at call time. The static create() and
 * newInstance() let wiring code build either this factory or the product directly.
 */
package com.ralleria.android.neutron.contentblocks.tiles.downloads;

import com.ralleria.android.neutron.contentblocks.tiles.TileViewModelFactoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadRowItemViewModelFactory_Factory implements Factory<DownloadRowItemViewModelFactory> {
  private final Provider<TileViewModelFactoryImpl> tileViewModelFactoryProvider;

  public DownloadRowItemViewModelFactory_Factory(
      Provider<TileViewModelFactoryImpl> tileViewModelFactoryProvider) {
    this.tileViewModelFactoryProvider = tileViewModelFactoryProvider;
  }

  @Override
  public DownloadRowItemViewModelFactory get() {
    // Every call builds a new DownloadRowItemViewModelFactory. Whether its
    // TileViewModelFactoryImpl is shared depends on how the provider is bound.
    return newInstance(tileViewModelFactoryProvider.get());
  }

  public static DownloadRowItemViewModelFactory_Factory create(
      Provider<TileViewModelFactoryImpl> tileViewModelFactoryProvider) {
    return new DownloadRowItemViewModelFactory_Factory(tileViewModelFactoryProvider);
  }

  public static DownloadRowItemViewModelFactory newInstance(
      TileViewModelFactoryImpl tileViewModelFactory) {
    return new DownloadRowItemViewModelFactory(tileViewModelFactory);
  }
}
