/*
 * Builds GetSingleContentUseCaseImpl objects. The factory holds a Repository provider, resolves it
 * on each get call, and constructs the use case through newInstance.
 */
package com.quadafen.playplex.domain.usecases.internal;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSingleContentUseCaseImpl_Factory implements Factory<GetSingleContentUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  public GetSingleContentUseCaseImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSingleContentUseCaseImpl get() {
    // A new object is built on every call, and the repository is obtained from the provider at
    // that moment rather than when the factory is made.
    return newInstance(repositoryProvider.get());
  }

  public static GetSingleContentUseCaseImpl_Factory create(Provider<Repository> repositoryProvider) {
    return new GetSingleContentUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetSingleContentUseCaseImpl newInstance(Repository repository) {
    return new GetSingleContentUseCaseImpl(repository);
  }
}
