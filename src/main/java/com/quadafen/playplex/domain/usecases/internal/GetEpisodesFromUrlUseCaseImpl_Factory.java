/*
 * Builds GetEpisodesFromUrlUseCaseImpl objects. The factory holds a Repository provider, resolves
 * it on each get call, and constructs the use case through newInstance.
 */
package com.quadafen.playplex.domain.usecases.internal;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEpisodesFromUrlUseCaseImpl_Factory implements Factory<GetEpisodesFromUrlUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  public GetEpisodesFromUrlUseCaseImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEpisodesFromUrlUseCaseImpl get() {
    // Each call constructs a separate use case object around whatever repository the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetEpisodesFromUrlUseCaseImpl_Factory create(
      Provider<Repository> repositoryProvider) {
    return new GetEpisodesFromUrlUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetEpisodesFromUrlUseCaseImpl newInstance(Repository repository) {
    return new GetEpisodesFromUrlUseCaseImpl(repository);
  }
}
