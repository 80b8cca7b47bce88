/*
 * Creates GetPolicyUseCaseImpl from a CachedPolicyRepository provider and a CachePolicyConfig
 * provider, the same pair of inputs the CachePolicyUseCase factory takes.
 */
package com.sybenia.android.neutron.legal.usecase;

import com.sybenia.android.neutron.legal.repository.CachedPolicyRepository;
import com.sybenia.android.neutron.modulesapi.legal.CachePolicyConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPolicyUseCaseImpl_Factory implements Factory<GetPolicyUseCaseImpl> {
  private final Provider<CachedPolicyRepository> repositoryProvider;

  private final Provider<CachePolicyConfig> cachePolicyConfigProvider;

  public GetPolicyUseCaseImpl_Factory(Provider<CachedPolicyRepository> repositoryProvider,
      Provider<CachePolicyConfig> cachePolicyConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cachePolicyConfigProvider = cachePolicyConfigProvider;
  }

  @Override
  public GetPolicyUseCaseImpl get() {
    // Both providers are read on each call, the repository first, and a new GetPolicyUseCaseImpl
    // is returned every time.
    return newInstance(repositoryProvider.get(), cachePolicyConfigProvider.get());
  }

  public static GetPolicyUseCaseImpl_Factory create(
      Provider<CachedPolicyRepository> repositoryProvider,
      Provider<CachePolicyConfig> cachePolicyConfigProvider) {
    return new GetPolicyUseCaseImpl_Factory(repositoryProvider, cachePolicyConfigProvider);
  }

  /**
   * Builds the use case directly from values already resolved; keep the parameter order aligned
   * with the GetPolicyUseCaseImpl constructor.
   */
  public static GetPolicyUseCaseImpl newInstance(CachedPolicyRepository repository,
      CachePolicyConfig cachePolicyConfig) {
    return new GetPolicyUseCaseImpl(repository, cachePolicyConfig);
  }
}
