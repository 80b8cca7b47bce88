/*
 * Supplies GetPolicyUseCaseImpl instances that wrap a Repository, following Dagger's Factory
 * contract. The get method asks the stored provider for a Repository and returns a new use case
 * each call, while newInstance skips providers.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPolicyUseCaseImpl_Factory implements Factory<GetPolicyUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  public GetPolicyUseCaseImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPolicyUseCaseImpl get() {
    // The Repository is resolved at request time rather than being held by the factory.
    return new GetPolicyUseCaseImpl(repositoryProvider.get());
  }

  public static GetPolicyUseCaseImpl_Factory create(Provider<Repository> repositoryProvider) {
    return new GetPolicyUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetPolicyUseCaseImpl newInstance(Repository repository) {
    return new GetPolicyUseCaseImpl(repository);
  }
}
