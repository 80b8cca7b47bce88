/*
 * Supplies LoadSeriesSessionUseCaseImpl objects to Dagger, each wired to a VideoSessionRepository
 * read from the stored provider. create wraps the provider without querying it, and get asks it
 * for a repository on every call, so whether calls share one repository depends on that provider.
 */
package com.sybenia.playplex.storage.internal;

import com.quadafen.playplex.session.VideoSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadSeriesSessionUseCaseImpl_Factory implements Factory<LoadSeriesSessionUseCaseImpl> {
  private final Provider<VideoSessionRepository> sessionRepositoryProvider;

  public LoadSeriesSessionUseCaseImpl_Factory(
      Provider<VideoSessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public LoadSeriesSessionUseCaseImpl get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static LoadSeriesSessionUseCaseImpl_Factory create(
      Provider<VideoSessionRepository> sessionRepositoryProvider) {
    return new LoadSeriesSessionUseCaseImpl_Factory(sessionRepositoryProvider);
  }

  public static LoadSeriesSessionUseCaseImpl newInstance(
      VideoSessionRepository sessionRepository) {
    return new LoadSeriesSessionUseCaseImpl(sessionRepository);
  }
}
