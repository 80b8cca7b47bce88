/*
 * Dagger factory for PavCalDependencySaver, taking an AssetInfoFactory and a
 * DownloadCommonLibraryDependenciesDao. The constructor stores both Providers, and they are
 * resolved only in get, which builds a new saver on each call through newInstance.
 */
package com.ralleria.android.neutron.pav.internal.assets;

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependenciesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavCalDependencySaver_Factory implements Factory<PavCalDependencySaver> {
  private final Provider<AssetInfoFactory> assetInfoFactoryProvider;

  /**
   * The field name does not follow its type. It supplies the constructor's second argument, the
   * dependencies DAO.
   */
  private final Provider<DownloadCommonLibraryDependenciesDao> dependenciesDaoProvider;

  public PavCalDependencySaver_Factory(Provider<AssetInfoFactory> assetInfoFactoryProvider,
      Provider<DownloadCommonLibraryDependenciesDao> dependenciesDaoProvider) {
    this.assetInfoFactoryProvider = assetInfoFactoryProvider;
    this.dependenciesDaoProvider = dependenciesDaoProvider;
  }

  @Override
  public PavCalDependencySaver get() {
    return newInstance(assetInfoFactoryProvider.get(), dependenciesDaoProvider.get());
  }

  public static PavCalDependencySaver_Factory create(
      Provider<AssetInfoFactory> assetInfoFactoryProvider,
      Provider<DownloadCommonLibraryDependenciesDao> dependenciesDaoProvider) {
    return new PavCalDependencySaver_Factory(assetInfoFactoryProvider, dependenciesDaoProvider);
  }

  public static PavCalDependencySaver newInstance(AssetInfoFactory assetInfoFactory,
      DownloadCommonLibraryDependenciesDao dependenciesDao) {
    return new PavCalDependencySaver(assetInfoFactory, dependenciesDao);
  }
}
