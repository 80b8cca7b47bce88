/*
 * Creates DatabaseSessionSaver instances around a VideoSessionRepositoryWriter. get resolves the
 * writer from its provider and newInstance passes it to the constructor, giving a new saver on
 * every call.
 */
package com.ralleria.android.neutron.resumewatching.internal;

import com.quadafen.playplex.session.VideoSessionRepositoryWriter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseSessionSaver_Factory implements Factory<DatabaseSessionSaver> {
  /**
   * The writer is resolved once per get call. Separate savers share one writer only if this
   * provider returns the same object.
   */
  private final Provider<VideoSessionRepositoryWriter> repositoryProvider;

  public DatabaseSessionSaver_Factory(Provider<VideoSessionRepositoryWriter> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DatabaseSessionSaver get() {
    return newInstance(repositoryProvider.get());
  }

  public static DatabaseSessionSaver_Factory create(
      Provider<VideoSessionRepositoryWriter> repositoryProvider) {
    return new DatabaseSessionSaver_Factory(repositoryProvider);
  }

  public static DatabaseSessionSaver newInstance(VideoSessionRepositoryWriter repository) {
    return new DatabaseSessionSaver(repository);
  }
}
