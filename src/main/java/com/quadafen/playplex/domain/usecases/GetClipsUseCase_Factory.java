/*
 * Produces GetClipsUseCase objects that wrap a Repository. The get method asks the stored provider
 * for a Repository and builds a new use case each time, while newInstance accepts a Repository
 * directly.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClipsUseCase_Factory implements Factory<GetClipsUseCase> {
  private final Provider<Repository> repositoryProvider;

  public GetClipsUseCase_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetClipsUseCase get() {
    return new GetClipsUseCase(repositoryProvider.get());
  }

  public static GetClipsUseCase_Factory create(Provider<Repository> repositoryProvider) {
    return new GetClipsUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that needs no provider at all.
   */
  public static GetClipsUseCase newInstance(Repository repository) {
    return new GetClipsUseCase(repository);
  }
}
