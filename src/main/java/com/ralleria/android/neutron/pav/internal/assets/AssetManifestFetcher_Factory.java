/*
 * Dagger factory that assembles an AssetManifestFetcher from an AuthConfig, an AuthSuiteOperations
 * and a SecureAssetsRepository. The three Providers are stored at construction and resolved only
 * in get, which builds a fresh fetcher on each call through newInstance.
 */
package com.ralleria.android.neutron.pav.internal.assets;

import com.ralleria.android.auth.api.AuthSuiteOperations;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetManifestFetcher_Factory implements Factory<AssetManifestFetcher> {
  /**
   * Resolved lazily in get, so the config is read when a fetcher is built, not when this factory
   * is created.
   */
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthSuiteOperations> authSuiteOperationsProvider;

  private final Provider<SecureAssetsRepository> secureAssetsRepositoryProvider;

  public AssetManifestFetcher_Factory(Provider<AuthConfig> authConfigProvider,
      Provider<AuthSuiteOperations> authSuiteOperationsProvider,
      Provider<SecureAssetsRepository> secureAssetsRepositoryProvider) {
    this.authConfigProvider = authConfigProvider;
    this.authSuiteOperationsProvider = authSuiteOperationsProvider;
    this.secureAssetsRepositoryProvider = secureAssetsRepositoryProvider;
  }

  @Override
  public AssetManifestFetcher get() {
    // Providers are queried in constructor order: config, auth operations, then repository.
    return newInstance(authConfigProvider.get(), authSuiteOperationsProvider.get(), secureAssetsRepositoryProvider.get());
  }

  public static AssetManifestFetcher_Factory create(Provider<AuthConfig> authConfigProvider,
      Provider<AuthSuiteOperations> authSuiteOperationsProvider,
      Provider<SecureAssetsRepository> secureAssetsRepositoryProvider) {
    return new AssetManifestFetcher_Factory(authConfigProvider, authSuiteOperationsProvider, secureAssetsRepositoryProvider);
  }

  public static AssetManifestFetcher newInstance(AuthConfig authConfig,
      AuthSuiteOperations authSuiteOperations, SecureAssetsRepository secureAssetsRepository) {
    // Direct construction without Providers, for callers that already hold all three dependencies.
    return new AssetManifestFetcher(authConfig, authSuiteOperations, secureAssetsRepository);
  }
}
