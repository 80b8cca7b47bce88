/*
 * Builds EraseMarkedForDeleteUseCase objects from two injected providers, handing over the files
 * manager in deferred form and the metadata DAO already resolved. create stores the providers, get
 * wraps or resolves them, and get then delegates to newInstance, which runs the constructor.
 */
package com.ralleria.android.neutron.pav.internal.usecase;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EraseMarkedForDeleteUseCase_Factory
    implements Factory<EraseMarkedForDeleteUseCase> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider;

  public EraseMarkedForDeleteUseCase_Factory(Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.downloadItemsMetadataDaoProvider = downloadItemsMetadataDaoProvider;
  }

  @Override
  public EraseMarkedForDeleteUseCase get() {
    // DoubleCheck.lazy wraps the provider, so PavFilesManager is requested only when the use case
    // first calls get on the Lazy, and that Lazy then caches it. The DAO provider, by contrast, is
    // queried right here on every call.
    return newInstance(DoubleCheck.lazy(pavFilesManagerProvider),
        downloadItemsMetadataDaoProvider.get());
  }

  public static EraseMarkedForDeleteUseCase_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider) {
    return new EraseMarkedForDeleteUseCase_Factory(pavFilesManagerProvider, downloadItemsMetadataDaoProvider);
  }

  public static EraseMarkedForDeleteUseCase newInstance(
      Lazy<PavFilesManager> pavFilesManagerProvider,
      DownloadItemsMetadataDao downloadItemsMetadataDao) {
    return new EraseMarkedForDeleteUseCase(pavFilesManagerProvider, downloadItemsMetadataDao);
  }
}
