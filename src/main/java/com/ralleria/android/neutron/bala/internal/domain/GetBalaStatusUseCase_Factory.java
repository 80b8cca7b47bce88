/*
 * Supplies GetBalaStatusUseCase objects from a pair of local and remote Bala repository providers,
 * the same pair of types the accept use case factory takes. Construction only stores the
 * providers. get resolves both, local before remote, and hands them to newInstance.
 */
package com.ralleria.android.neutron.bala.internal.domain;

import com.ralleria.android.neutron.bala.internal.repository.BalaLocalRepository;
import com.ralleria.android.neutron.bala.internal.repository.BalaRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBalaStatusUseCase_Factory implements Factory<GetBalaStatusUseCase> {
  private final Provider<BalaLocalRepository> balaLocalRepositoryProvider;

  private final Provider<BalaRemoteRepository> balaRemoteRepositoryProvider;

  public GetBalaStatusUseCase_Factory(Provider<BalaLocalRepository> balaLocalRepositoryProvider,
      Provider<BalaRemoteRepository> balaRemoteRepositoryProvider) {
    this.balaLocalRepositoryProvider = balaLocalRepositoryProvider;
    this.balaRemoteRepositoryProvider = balaRemoteRepositoryProvider;
  }

  @Override
  public GetBalaStatusUseCase get() {
    // A new status use case is built on each call, and the repositories it receives are as fresh
    // or as shared as their providers make them.
    return newInstance(balaLocalRepositoryProvider.get(), balaRemoteRepositoryProvider.get());
  }

  public static GetBalaStatusUseCase_Factory create(
      Provider<BalaLocalRepository> balaLocalRepositoryProvider,
      Provider<BalaRemoteRepository> balaRemoteRepositoryProvider) {
    return new GetBalaStatusUseCase_Factory(balaLocalRepositoryProvider, balaRemoteRepositoryProvider);
  }

  /**
   * Needs both repositories in hand and bypasses the providers.
   */
  public static GetBalaStatusUseCase newInstance(BalaLocalRepository balaLocalRepository,
      BalaRemoteRepository balaRemoteRepository) {
    return new GetBalaStatusUseCase(balaLocalRepository, balaRemoteRepository);
  }
}
