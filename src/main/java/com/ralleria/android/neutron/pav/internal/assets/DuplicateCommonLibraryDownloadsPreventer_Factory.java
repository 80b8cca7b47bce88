/*
 * Dagger factory for DuplicateCommonLibraryDownloadsPreventer, built from a
 * DownloadCommonLibraryDao and an AssetInfoFactory. The Providers are held until get, which
 * resolves both and passes them to newInstance, so each call produces a new preventer.
 */
package com.ralleria.android.neutron.pav.internal.assets;

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuplicateCommonLibraryDownloadsPreventer_Factory implements Factory<DuplicateCommonLibraryDownloadsPreventer> {
  private final Provider<DownloadCommonLibraryDao> downloadCommonLibraryDaoProvider;

  private final Provider<AssetInfoFactory> assetInfoFactoryProvider;

  public DuplicateCommonLibraryDownloadsPreventer_Factory(
      Provider<DownloadCommonLibraryDao> downloadCommonLibraryDaoProvider,
      Provider<AssetInfoFactory> assetInfoFactoryProvider) {
    this.downloadCommonLibraryDaoProvider = downloadCommonLibraryDaoProvider;
    this.assetInfoFactoryProvider = assetInfoFactoryProvider;
  }

  @Override
  public DuplicateCommonLibraryDownloadsPreventer get() {
    // The DAO comes first, then the AssetInfoFactory, matching the constructor's parameter order.
    return newInstance(downloadCommonLibraryDaoProvider.get(), assetInfoFactoryProvider.get());
  }

  public static DuplicateCommonLibraryDownloadsPreventer_Factory create(
      Provider<DownloadCommonLibraryDao> downloadCommonLibraryDaoProvider,
      Provider<AssetInfoFactory> assetInfoFactoryProvider) {
    return new DuplicateCommonLibraryDownloadsPreventer_Factory(downloadCommonLibraryDaoProvider, assetInfoFactoryProvider);
  }

  public static DuplicateCommonLibraryDownloadsPreventer newInstance(
      DownloadCommonLibraryDao downloadCommonLibraryDao, AssetInfoFactory assetInfoFactory) {
    // Direct construction path that skips Providers, for callers that already hold both
    // dependencies.
    return new DuplicateCommonLibraryDownloadsPreventer(downloadCommonLibraryDao, assetInfoFactory);
  }
}
