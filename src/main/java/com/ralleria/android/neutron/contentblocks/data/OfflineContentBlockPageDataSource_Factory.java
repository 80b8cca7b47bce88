/*
 * Builds an OfflineContentBlockPageDataSource from a DownloadItemMapper and a PavFilesManager.
 * Both providers are resolved in that order on every get and passed to the constructor through
 * newInstance, while create only stores the providers.
 */
package com.ralleria.android.neutron.contentblocks.data;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineContentBlockPageDataSource_Factory implements Factory<OfflineContentBlockPageDataSource> {
  private final Provider<DownloadItemMapper> downloadItemMapperProvider;

  private final Provider<PavFilesManager> pavFilesManagerProvider;

  public OfflineContentBlockPageDataSource_Factory(
      Provider<DownloadItemMapper> downloadItemMapperProvider,
      Provider<PavFilesManager> pavFilesManagerProvider) {
    this.downloadItemMapperProvider = downloadItemMapperProvider;
    this.pavFilesManagerProvider = pavFilesManagerProvider;
  }

  @Override
  public OfflineContentBlockPageDataSource get() {
    // Nothing is cached, so each get yields a separate data source that holds whatever the two
    // providers return at that moment.
    return newInstance(downloadItemMapperProvider.get(), pavFilesManagerProvider.get());
  }

  public static OfflineContentBlockPageDataSource_Factory create(
      Provider<DownloadItemMapper> downloadItemMapperProvider,
      Provider<PavFilesManager> pavFilesManagerProvider) {
    return new OfflineContentBlockPageDataSource_Factory(downloadItemMapperProvider, pavFilesManagerProvider);
  }

  public static OfflineContentBlockPageDataSource newInstance(
      DownloadItemMapper downloadItemMapper, PavFilesManager pavFilesManager) {
    return new OfflineContentBlockPageDataSource(downloadItemMapper, pavFilesManager);
  }
}
