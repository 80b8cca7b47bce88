/*
 * Creates GetPolicyInfoUseCaseImpl objects around a Repository for Dagger. The create method wraps
 * a provider, get resolves it and builds a fresh use case per call, and newInstance constructs one
 * from a Repository already available.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPolicyInfoUseCaseImpl_Factory implements Factory<GetPolicyInfoUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  public GetPolicyInfoUseCaseImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPolicyInfoUseCaseImpl get() {
    // Each call consults the provider again, so Repository sharing depends on its binding's scope.
    return new GetPolicyInfoUseCaseImpl(repositoryProvider.get());
  }

  public static GetPolicyInfoUseCaseImpl_Factory create(Provider<Repository> repositoryProvider) {
    return new GetPolicyInfoUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetPolicyInfoUseCaseImpl newInstance(Repository repository) {
    return new GetPolicyInfoUseCaseImpl(repository);
  }
}
