/*
 * Dagger factory that supplies GetSessionForContentUseCase over a VideoSessionRepository; the
 * parameter is the repository type from the session package, so the use case receives whichever
 * implementation the provider returns.
 */
package com.quadafen.playplex.session.usecases;

import com.quadafen.playplex.session.VideoSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionForContentUseCase_Factory implements Factory<GetSessionForContentUseCase> {
  private final Provider<VideoSessionRepository> videoSessionRepositoryProvider;

  public GetSessionForContentUseCase_Factory(
      Provider<VideoSessionRepository> videoSessionRepositoryProvider) {
    this.videoSessionRepositoryProvider = videoSessionRepositoryProvider;
  }

  @Override
  public GetSessionForContentUseCase get() {
    // Builds a new use case on each call, each with the repository the provider returns at that
    // moment.
    return new GetSessionForContentUseCase(videoSessionRepositoryProvider.get());
  }

  public static GetSessionForContentUseCase_Factory create(
      Provider<VideoSessionRepository> videoSessionRepositoryProvider) {
    return new GetSessionForContentUseCase_Factory(videoSessionRepositoryProvider);
  }

  public static GetSessionForContentUseCase newInstance(
      VideoSessionRepository videoSessionRepository) {
    return new GetSessionForContentUseCase(videoSessionRepository);
  }
}
