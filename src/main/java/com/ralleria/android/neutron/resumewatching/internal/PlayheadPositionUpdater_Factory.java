/*
 * Wires a PlayheadPositionUpdater from three collaborators: a DatabaseSessionSaver, a
 * VideoSessionRepository and a SessionModelFactory. create stores the providers, get resolves each
 * of them, and newInstance calls the constructor with the results. Two of these types, the saver
 * and the session model factory, have their own factories in this package. Building one updater
 * can therefore set off a chain of further constructions when those factories back the providers.
 */
package com.ralleria.android.neutron.resumewatching.internal;

import com.quadafen.playplex.session.VideoSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayheadPositionUpdater_Factory implements Factory<PlayheadPositionUpdater> {
  private final Provider<DatabaseSessionSaver> databaseSessionSaverProvider;

  private final Provider<VideoSessionRepository> videoSessionRepositoryProvider;

  private final Provider<SessionModelFactory> sessionModelFactoryProvider;

  public PlayheadPositionUpdater_Factory(
      Provider<DatabaseSessionSaver> databaseSessionSaverProvider,
      Provider<VideoSessionRepository> videoSessionRepositoryProvider,
      Provider<SessionModelFactory> sessionModelFactoryProvider) {
    this.databaseSessionSaverProvider = databaseSessionSaverProvider;
    this.videoSessionRepositoryProvider = videoSessionRepositoryProvider;
    this.sessionModelFactoryProvider = sessionModelFactoryProvider;
  }

  @Override
  public PlayheadPositionUpdater get() {
    // The providers are asked in argument order on every call. Repeated calls give fresh updaters,
    // but the collaborators may be shared if the providers return cached objects.
    return newInstance(databaseSessionSaverProvider.get(), videoSessionRepositoryProvider.get(), sessionModelFactoryProvider.get());
  }

  public static PlayheadPositionUpdater_Factory create(
      Provider<DatabaseSessionSaver> databaseSessionSaverProvider,
      Provider<VideoSessionRepository> videoSessionRepositoryProvider,
      Provider<SessionModelFactory> sessionModelFactoryProvider) {
    return new PlayheadPositionUpdater_Factory(databaseSessionSaverProvider, videoSessionRepositoryProvider, sessionModelFactoryProvider);
  }

  public static PlayheadPositionUpdater newInstance(DatabaseSessionSaver databaseSessionSaver,
      VideoSessionRepository videoSessionRepository, SessionModelFactory sessionModelFactory) {
    return new PlayheadPositionUpdater(databaseSessionSaver, videoSessionRepository, sessionModelFactory);
  }
}
