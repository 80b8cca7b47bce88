/*
 * Creates StaticEndpointRepositoryDecoratorFactoryImpl objects that wrap a
 * PlayheadPositionUpdater. get resolves the updater and passes it through newInstance to the
 * constructor, building a new object per call.
 */
package com.ralleria.android.neutron.resumewatching.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaticEndpointRepositoryDecoratorFactoryImpl_Factory implements Factory<StaticEndpointRepositoryDecoratorFactoryImpl> {
  private final Provider<PlayheadPositionUpdater> playheadPositionUpdaterProvider;

  public StaticEndpointRepositoryDecoratorFactoryImpl_Factory(
      Provider<PlayheadPositionUpdater> playheadPositionUpdaterProvider) {
    this.playheadPositionUpdaterProvider = playheadPositionUpdaterProvider;
  }

  @Override
  public StaticEndpointRepositoryDecoratorFactoryImpl get() {
    // If PlayheadPositionUpdater_Factory backs this provider, this one call also builds a saver, a
    // repository lookup and a session model factory along with the updater.
    return newInstance(playheadPositionUpdaterProvider.get());
  }

  public static StaticEndpointRepositoryDecoratorFactoryImpl_Factory create(
      Provider<PlayheadPositionUpdater> playheadPositionUpdaterProvider) {
    return new StaticEndpointRepositoryDecoratorFactoryImpl_Factory(playheadPositionUpdaterProvider);
  }

  public static StaticEndpointRepositoryDecoratorFactoryImpl newInstance(
      PlayheadPositionUpdater playheadPositionUpdater) {
    return new StaticEndpointRepositoryDecoratorFactoryImpl(playheadPositionUpdater);
  }
}
