/*
 * Dagger factory for DownloadAndStoreAdvertIdUseCase, which needs a DownloadAdvertIdUseCase, an
 * AdvertisingIdStorage and a PlayerFlavorConfig. The factory keeps one provider for each
 * dependency. get asks each provider for an instance, in that order, and hands all three to
 * newInstance, which calls the constructor directly. create is the static entry point that wraps
 * the three providers. newInstance can also be called with dependencies that already exist,
 * bypassing the providers.
 */
package com.ralleria.android.neutron.commons.player.advertisingid;

import com.ralleria.android.neutron.modulesapi.player.AdvertisingIdStorage;
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig;
import com.quadafen.util.advertising.id.DownloadAdvertIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadAndStoreAdvertIdUseCase_Factory implements Factory<DownloadAndStoreAdvertIdUseCase> {
  private final Provider<DownloadAdvertIdUseCase> downloadAdvertIdUseCaseProvider;

  private final Provider<AdvertisingIdStorage> advertisingIdStorageProvider;

  private final Provider<PlayerFlavorConfig> playerFlavorConfigProvider;

  public DownloadAndStoreAdvertIdUseCase_Factory(
      Provider<DownloadAdvertIdUseCase> downloadAdvertIdUseCaseProvider,
      Provider<AdvertisingIdStorage> advertisingIdStorageProvider,
      Provider<PlayerFlavorConfig> playerFlavorConfigProvider) {
    this.downloadAdvertIdUseCaseProvider = downloadAdvertIdUseCaseProvider;
    this.advertisingIdStorageProvider = advertisingIdStorageProvider;
    this.playerFlavorConfigProvider = playerFlavorConfigProvider;
  }

  @Override
  public DownloadAndStoreAdvertIdUseCase get() {
    // Each get resolves all three providers again and builds a new use case. The factory keeps no
    // instance of its own, so any sharing comes from how the providers are scoped.
    return newInstance(downloadAdvertIdUseCaseProvider.get(), advertisingIdStorageProvider.get(), playerFlavorConfigProvider.get());
  }

  public static DownloadAndStoreAdvertIdUseCase_Factory create(
      Provider<DownloadAdvertIdUseCase> downloadAdvertIdUseCaseProvider,
      Provider<AdvertisingIdStorage> advertisingIdStorageProvider,
      Provider<PlayerFlavorConfig> playerFlavorConfigProvider) {
    return new DownloadAndStoreAdvertIdUseCase_Factory(downloadAdvertIdUseCaseProvider, advertisingIdStorageProvider, playerFlavorConfigProvider);
  }

  public static DownloadAndStoreAdvertIdUseCase newInstance(
      DownloadAdvertIdUseCase downloadAdvertIdUseCase, AdvertisingIdStorage advertisingIdStorage,
      PlayerFlavorConfig playerFlavorConfig) {
    return new DownloadAndStoreAdvertIdUseCase(downloadAdvertIdUseCase, advertisingIdStorage, playerFlavorConfig);
  }
}
