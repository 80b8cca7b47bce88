/*
 * Supplies AcceptBalaUseCaseImpl objects built from a local and a remote Bala repository. The two
 * repository providers are stored at construction and resolved on each get, local first. The
 * values are then passed to newInstance, which calls the use case constructor in the same order.
 */
package com.ralleria.android.neutron.bala.internal.domain;

import com.ralleria.android.neutron.bala.internal.repository.BalaLocalRepository;
import com.ralleria.android.neutron.bala.internal.repository.BalaRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptBalaUseCaseImpl_Factory implements Factory<AcceptBalaUseCaseImpl> {
  private final Provider<BalaLocalRepository> balaLocalRepositoryProvider;

  private final Provider<BalaRemoteRepository> balaRemoteRepositoryProvider;

  public AcceptBalaUseCaseImpl_Factory(Provider<BalaLocalRepository> balaLocalRepositoryProvider,
      Provider<BalaRemoteRepository> balaRemoteRepositoryProvider) {
    this.balaLocalRepositoryProvider = balaLocalRepositoryProvider;
    this.balaRemoteRepositoryProvider = balaRemoteRepositoryProvider;
  }

  @Override
  public AcceptBalaUseCaseImpl get() {
    // Both repositories come from the providers passed in, so whether local and remote instances
    // are shared across use cases is decided there, not here.
    return newInstance(balaLocalRepositoryProvider.get(), balaRemoteRepositoryProvider.get());
  }

  public static AcceptBalaUseCaseImpl_Factory create(
      Provider<BalaLocalRepository> balaLocalRepositoryProvider,
      Provider<BalaRemoteRepository> balaRemoteRepositoryProvider) {
    return new AcceptBalaUseCaseImpl_Factory(balaLocalRepositoryProvider, balaRemoteRepositoryProvider);
  }

  public static AcceptBalaUseCaseImpl newInstance(BalaLocalRepository balaLocalRepository,
      BalaRemoteRepository balaRemoteRepository) {
    return new AcceptBalaUseCaseImpl(balaLocalRepository, balaRemoteRepository);
  }
}
