/*
 * Produces a VideoGamePropertyRepository by passing a NetworkServicesFactory to the module's
 * provideVideoGamePropertyRepository. get resolves the network factory from its provider on each
 * call and forwards it. Each call therefore reaches the module afresh, unless an outer scope
 * caches the result.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.pav.internal.download.endpoint.VideoGamePropertyRepository;
import com.ralleria.android.retrofit.NetworkServicesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Uses the same NetworkServicesFactory input as the secure assets repository factory, so both
 * repositories depend on one network setup binding.
 */
public final class PavInternalProviderModule_ProvideVideoGamePropertyRepositoryFactory implements Factory<VideoGamePropertyRepository> {
  private final PavInternalProviderModule module;

  private final Provider<NetworkServicesFactory> networkServicesFactoryProvider;

  public PavInternalProviderModule_ProvideVideoGamePropertyRepositoryFactory(
      PavInternalProviderModule module,
      Provider<NetworkServicesFactory> networkServicesFactoryProvider) {
    this.module = module;
    this.networkServicesFactoryProvider = networkServicesFactoryProvider;
  }

  @Override
  public VideoGamePropertyRepository get() {
    return provideVideoGamePropertyRepository(module, networkServicesFactoryProvider.get());
  }

  public static PavInternalProviderModule_ProvideVideoGamePropertyRepositoryFactory create(
      PavInternalProviderModule module,
      Provider<NetworkServicesFactory> networkServicesFactoryProvider) {
    return new PavInternalProviderModule_ProvideVideoGamePropertyRepositoryFactory(module, networkServicesFactoryProvider);
  }

  public static VideoGamePropertyRepository provideVideoGamePropertyRepository(
      PavInternalProviderModule module, NetworkServicesFactory networkServicesFactory) {
    // The null check makes a missing repository fail here with NullPointerException, rather than
    // at its first use.
    return Preconditions.checkNotNull(module.provideVideoGamePropertyRepository(networkServicesFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
