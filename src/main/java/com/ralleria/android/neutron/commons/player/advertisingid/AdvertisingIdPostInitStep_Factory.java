/*
 * Dagger factory that builds an AdvertisingIdPostInitStep from a DownloadAndStoreAdvertIdUseCase.
 * get asks the stored provider for the use case and passes it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory.
 */
package com.ralleria.android.neutron.commons.player.advertisingid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisingIdPostInitStep_Factory implements Factory<AdvertisingIdPostInitStep> {
  private final Provider<DownloadAndStoreAdvertIdUseCase>
      downloadAndStoreAdvertIdUseCaseProvider;

  public AdvertisingIdPostInitStep_Factory(
      Provider<DownloadAndStoreAdvertIdUseCase> downloadAndStoreAdvertIdUseCaseProvider) {
    this.downloadAndStoreAdvertIdUseCaseProvider = downloadAndStoreAdvertIdUseCaseProvider;
  }

  @Override
  public AdvertisingIdPostInitStep get() {
    // The provider is asked on every get, so whether steps share one use case depends on how that
    // provider is scoped.
    return newInstance(downloadAndStoreAdvertIdUseCaseProvider.get());
  }

  public static AdvertisingIdPostInitStep_Factory create(
      Provider<DownloadAndStoreAdvertIdUseCase> downloadAndStoreAdvertIdUseCaseProvider) {
    return new AdvertisingIdPostInitStep_Factory(downloadAndStoreAdvertIdUseCaseProvider);
  }

  public static AdvertisingIdPostInitStep newInstance(
      DownloadAndStoreAdvertIdUseCase downloadAndStoreAdvertIdUseCase) {
    return new AdvertisingIdPostInitStep(downloadAndStoreAdvertIdUseCase);
  }
}
