/*
 * Dagger factory for AssetsDownloadUseCase, combining a DownloadIdSanitizer, a UnityPlayerConfig
 * and an AssetManifestFetcher. get resolves the three Providers in that order and passes the
 * results to newInstance. create and the constructor only store the Providers, so no dependency is
 * built until get runs.
 */
package com.ralleria.android.neutron.pav.internal.assets;

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadIdSanitizer;
import com.ralleria.android.neutron.pav.internal.UnityPlayerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsDownloadUseCase_Factory implements Factory<AssetsDownloadUseCase> {
  private final Provider<DownloadIdSanitizer> downloadIdSanitizerProvider;

  private final Provider<UnityPlayerConfig> unityPlayerConfigProvider;

  private final Provider<AssetManifestFetcher> assetManifestFetcherProvider;

  public AssetsDownloadUseCase_Factory(Provider<DownloadIdSanitizer> downloadIdSanitizerProvider,
      Provider<UnityPlayerConfig> unityPlayerConfigProvider,
      Provider<AssetManifestFetcher> assetManifestFetcherProvider) {
    this.downloadIdSanitizerProvider = downloadIdSanitizerProvider;
    this.unityPlayerConfigProvider = unityPlayerConfigProvider;
    this.assetManifestFetcherProvider = assetManifestFetcherProvider;
  }

  @Override
  public AssetsDownloadUseCase get() {
    // Every call yields a distinct use case. A caller that needs one shared instance must keep the
    // result or rely on a scoped binding.
    return newInstance(downloadIdSanitizerProvider.get(), unityPlayerConfigProvider.get(), assetManifestFetcherProvider.get());
  }

  public static AssetsDownloadUseCase_Factory create(
      Provider<DownloadIdSanitizer> downloadIdSanitizerProvider,
      Provider<UnityPlayerConfig> unityPlayerConfigProvider,
      Provider<AssetManifestFetcher> assetManifestFetcherProvider) {
    return new AssetsDownloadUseCase_Factory(downloadIdSanitizerProvider, unityPlayerConfigProvider, assetManifestFetcherProvider);
  }

  public static AssetsDownloadUseCase newInstance(DownloadIdSanitizer downloadIdSanitizer,
      UnityPlayerConfig unityPlayerConfig, AssetManifestFetcher assetManifestFetcher) {
    // Arguments go straight to the AssetsDownloadUseCase constructor in the same order: sanitizer,
    // player config, manifest fetcher.
    return new AssetsDownloadUseCase(downloadIdSanitizer, unityPlayerConfig, assetManifestFetcher);
  }
}
