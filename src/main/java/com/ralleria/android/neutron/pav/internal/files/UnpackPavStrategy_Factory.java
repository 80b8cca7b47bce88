/*
 * Produces UnpackPavStrategy objects from a zip unpacker, the directories manager, an asset-info
 * factory and a common-library DAO. The four providers are captured at construction and resolved
 * on each get, in constructor order. The results are then handed to newInstance.
 */
package com.ralleria.android.neutron.pav.internal.files;

import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager;
import com.ralleria.android.neutron.modulesapi.zip.ZipUnpacker;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDao;
import com.ralleria.android.neutron.pav.internal.assets.AssetInfoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnpackPavStrategy_Factory implements Factory<UnpackPavStrategy> {
  private final Provider<ZipUnpacker> zipUnpackerProvider;

  /**
   * The directories manager and common-library DAO are the same two types that
   * RemoveCalUseCase_Factory consumes. Whether both end up with one shared instance depends on how
   * their providers behave, not on this class.
   */
  private final Provider<PavDirectoriesManager> pavDirectoriesManagerProvider;

  private final Provider<AssetInfoFactory> assetInfoFactoryProvider;

  private final Provider<DownloadCommonLibraryDao> downloadCommonLibraryDaoProvider;

  public UnpackPavStrategy_Factory(Provider<ZipUnpacker> zipUnpackerProvider,
      Provider<PavDirectoriesManager> pavDirectoriesManagerProvider,
      Provider<AssetInfoFactory> assetInfoFactoryProvider,
      Provider<DownloadCommonLibraryDao> downloadCommonLibraryDaoProvider) {
    this.zipUnpackerProvider = zipUnpackerProvider;
    this.pavDirectoriesManagerProvider = pavDirectoriesManagerProvider;
    this.assetInfoFactoryProvider = assetInfoFactoryProvider;
    this.downloadCommonLibraryDaoProvider = downloadCommonLibraryDaoProvider;
  }

  @Override
  public UnpackPavStrategy get() {
    // Resolution happens per call, so a null or failing provider only shows up when a strategy is
    // requested. In that case no strategy is built.
    return newInstance(zipUnpackerProvider.get(), pavDirectoriesManagerProvider.get(), assetInfoFactoryProvider.get(), downloadCommonLibraryDaoProvider.get());
  }

  public static UnpackPavStrategy_Factory create(Provider<ZipUnpacker> zipUnpackerProvider,
      Provider<PavDirectoriesManager> pavDirectoriesManagerProvider,
      Provider<AssetInfoFactory> assetInfoFactoryProvider,
      Provider<DownloadCommonLibraryDao> downloadCommonLibraryDaoProvider) {
    return new UnpackPavStrategy_Factory(zipUnpackerProvider, pavDirectoriesManagerProvider, assetInfoFactoryProvider, downloadCommonLibraryDaoProvider);
  }

  /**
   * Constructs directly from the four given objects.
   */
  public static UnpackPavStrategy newInstance(ZipUnpacker zipUnpacker,
      PavDirectoriesManager pavDirectoriesManager, AssetInfoFactory assetInfoFactory,
      DownloadCommonLibraryDao downloadCommonLibraryDao) {
    return new UnpackPavStrategy(zipUnpacker, pavDirectoriesManager, assetInfoFactory, downloadCommonLibraryDao);
  }
}
