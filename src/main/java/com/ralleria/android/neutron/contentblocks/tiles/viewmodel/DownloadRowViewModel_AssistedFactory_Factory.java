/*
 * Supplies DownloadRowViewModel_AssistedFactory to Dagger by holding five providers and passing
 * them on unresolved. Plain factories call get() on each dependency; get() here instead forwards
 * the Provider objects themselves. The assisted factory resolves them only when it creates a view
 * model. create() builds this factory, and newInstance() builds the assisted factory directly from
 * the same five providers.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel;

import com.sybenia.shared.android.device.type.DeviceTypeResolver;
import com.ralleria.android.neutron.contentblocks.data.DownloadItemMapper;
import com.ralleria.android.neutron.contentblocks.tiles.downloads.DownloadRowItemViewModelFactory;
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.modulesapi.pav.UserVisibleDownloadsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadRowViewModel_AssistedFactory_Factory implements Factory<DownloadRowViewModel_AssistedFactory> {
  // The five provider fields are stored as given and never resolved in this class. Each is handed
  // to the assisted factory in the same order as the constructor parameters.
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<UserVisibleDownloadsProvider> userVisibleDownloadsProvider;

  private final Provider<DownloadRowItemViewModelFactory> tileViewModelFactoryProvider;

  private final Provider<DownloadItemMapper> downloadItemMapperProvider;

  private final Provider<DeviceTypeResolver> deviceTypeResolverProvider;

  public DownloadRowViewModel_AssistedFactory_Factory(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<UserVisibleDownloadsProvider> userVisibleDownloadsProvider,
      Provider<DownloadRowItemViewModelFactory> tileViewModelFactoryProvider,
      Provider<DownloadItemMapper> downloadItemMapperProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.userVisibleDownloadsProvider = userVisibleDownloadsProvider;
    this.tileViewModelFactoryProvider = tileViewModelFactoryProvider;
    this.downloadItemMapperProvider = downloadItemMapperProvider;
    this.deviceTypeResolverProvider = deviceTypeResolverProvider;
  }

  @Override
  public DownloadRowViewModel_AssistedFactory get() {
    // Passing providers rather than their values defers resolution to
    // DownloadRowViewModel_AssistedFactory.create(EntityType). Calling get() twice returns two
    // assisted factories that share the same providers.
    return newInstance(pavFilesManagerProvider, userVisibleDownloadsProvider, tileViewModelFactoryProvider, downloadItemMapperProvider, deviceTypeResolverProvider);
  }

  public static DownloadRowViewModel_AssistedFactory_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<UserVisibleDownloadsProvider> userVisibleDownloadsProvider,
      Provider<DownloadRowItemViewModelFactory> tileViewModelFactoryProvider,
      Provider<DownloadItemMapper> downloadItemMapperProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    return new DownloadRowViewModel_AssistedFactory_Factory(pavFilesManagerProvider, userVisibleDownloadsProvider, tileViewModelFactoryProvider, downloadItemMapperProvider, deviceTypeResolverProvider);
  }

  public static DownloadRowViewModel_AssistedFactory newInstance(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<UserVisibleDownloadsProvider> userVisibleDownloadsProvider,
      Provider<DownloadRowItemViewModelFactory> tileViewModelFactoryProvider,
      Provider<DownloadItemMapper> downloadItemMapperProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    // No null check is made here or in the assisted factory's constructor. A null provider
    // surfaces only later, when create(EntityType) calls get() on it.
    return new DownloadRowViewModel_AssistedFactory(pavFilesManagerProvider, userVisibleDownloadsProvider, tileViewModelFactoryProvider, downloadItemMapperProvider, deviceTypeResolverProvider);
  }
}
