/*
 * Creates CachePolicyUseCase instances by pairing a CachedPolicyRepository with a
 * CachePolicyConfig, both drawn from providers given to create(). Each get() reads both providers
 * and builds a new use case through newInstance.
 */
package com.sybenia.android.neutron.legal.usecase;

import com.sybenia.android.neutron.legal.repository.CachedPolicyRepository;
import com.sybenia.android.neutron.modulesapi.legal.CachePolicyConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachePolicyUseCase_Factory implements Factory<CachePolicyUseCase> {
  private final Provider<CachedPolicyRepository> cachedPolicyRepositoryProvider;

  private final Provider<CachePolicyConfig> cachePolicyConfigProvider;

  public CachePolicyUseCase_Factory(
      Provider<CachedPolicyRepository> cachedPolicyRepositoryProvider,
      Provider<CachePolicyConfig> cachePolicyConfigProvider) {
    this.cachedPolicyRepositoryProvider = cachedPolicyRepositoryProvider;
    this.cachePolicyConfigProvider = cachePolicyConfigProvider;
  }

  @Override
  public CachePolicyUseCase get() {
    // The repository is read before the config, matching the constructor's parameter order, and a
    // fresh object comes back every time.
    return newInstance(cachedPolicyRepositoryProvider.get(), cachePolicyConfigProvider.get());
  }

  public static CachePolicyUseCase_Factory create(
      Provider<CachedPolicyRepository> cachedPolicyRepositoryProvider,
      Provider<CachePolicyConfig> cachePolicyConfigProvider) {
    return new CachePolicyUseCase_Factory(cachedPolicyRepositoryProvider, cachePolicyConfigProvider);
  }

  /**
   * Lets a caller build the use case from values it already holds, with no providers involved.
   */
  public static CachePolicyUseCase newInstance(CachedPolicyRepository cachedPolicyRepository,
      CachePolicyConfig cachePolicyConfig) {
    return new CachePolicyUseCase(cachedPolicyRepository, cachePolicyConfig);
  }
}
