/*
 * Builds GetSeriesUseCaseImpl objects by resolving a Repository provider in get and handing the
 * repository to the constructor through newInstance.
 */
package com.quadafen.playplex.domain.usecases.internal;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSeriesUseCaseImpl_Factory implements Factory<GetSeriesUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  public GetSeriesUseCaseImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSeriesUseCaseImpl get() {
    // Each call constructs a new use case object around the repository the provider currently
    // returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetSeriesUseCaseImpl_Factory create(Provider<Repository> repositoryProvider) {
    return new GetSeriesUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetSeriesUseCaseImpl newInstance(Repository repository) {
    return new GetSeriesUseCaseImpl(repository);
  }
}
