/*
 * Builds GetEpisodeUseCaseImpl objects by resolving a Repository provider in get and passing the
 * result to the constructor through newInstance.
 */
package com.quadafen.playplex.domain.usecases.internal;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEpisodeUseCaseImpl_Factory implements Factory<GetEpisodeUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  public GetEpisodeUseCaseImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEpisodeUseCaseImpl get() {
    // Each call builds a new use case object, resolving the repository anew from the provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetEpisodeUseCaseImpl_Factory create(Provider<Repository> repositoryProvider) {
    return new GetEpisodeUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetEpisodeUseCaseImpl newInstance(Repository repository) {
    return new GetEpisodeUseCaseImpl(repository);
  }
}
