/*
 * Supplies GetEpisodeForIndexUseCase objects for Dagger by wrapping a use case that fetches
 * episodes from a URL, which comes from the modules API package. Only the provider is stored at
 * construction, and each get call resolves it and returns a new use case.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEpisodeForIndexUseCase_Factory implements Factory<GetEpisodeForIndexUseCase> {
  private final Provider<GetEpisodesFromUrlUseCase> getEpisodesFromUrlUseCaseProvider;

  public GetEpisodeForIndexUseCase_Factory(
      Provider<GetEpisodesFromUrlUseCase> getEpisodesFromUrlUseCaseProvider) {
    this.getEpisodesFromUrlUseCaseProvider = getEpisodesFromUrlUseCaseProvider;
  }

  @Override
  public GetEpisodeForIndexUseCase get() {
    // The URL-based episode use case is obtained here, lazily, rather than being held by the
    // factory itself.
    return new GetEpisodeForIndexUseCase(getEpisodesFromUrlUseCaseProvider.get());
  }

  public static GetEpisodeForIndexUseCase_Factory create(
      Provider<GetEpisodesFromUrlUseCase> getEpisodesFromUrlUseCaseProvider) {
    return new GetEpisodeForIndexUseCase_Factory(getEpisodesFromUrlUseCaseProvider);
  }

  /**
   * Lets callers holding a resolved GetEpisodesFromUrlUseCase build one without providers.
   */
  public static GetEpisodeForIndexUseCase newInstance(
      GetEpisodesFromUrlUseCase getEpisodesFromUrlUseCase) {
    return new GetEpisodeForIndexUseCase(getEpisodesFromUrlUseCase);
  }
}
