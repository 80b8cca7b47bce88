/*
 * Dagger factory for LiveTvMapper, which needs one MGIDMapper. get() resolves the provider when
 * called and builds a new mapper, and newInstance() takes the dependency directly.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveTvMapper_Factory implements Factory<LiveTvMapper> {
  private final Provider<MGIDMapper> mgidMapperProvider;

  public LiveTvMapper_Factory(Provider<MGIDMapper> mgidMapperProvider) {
    this.mgidMapperProvider = mgidMapperProvider;
  }

  @Override
  public LiveTvMapper get() {
    return new LiveTvMapper(mgidMapperProvider.get());
  }

  public static LiveTvMapper_Factory create(Provider<MGIDMapper> mgidMapperProvider) {
    return new LiveTvMapper_Factory(mgidMapperProvider);
  }

  public static LiveTvMapper newInstance(MGIDMapper mgidMapper) {
    return new LiveTvMapper(mgidMapper);
  }
}
