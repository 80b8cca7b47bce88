/*
 * Supplies VideoMapper objects through Dagger's Factory contract, each built around an MGIDMapper
 * taken from the stored provider. The get method builds a new mapper on every call, and
 * newInstance serves callers that already hold an MGIDMapper.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoMapper_Factory implements Factory<VideoMapper> {
  private final Provider<MGIDMapper> mgidMapperProvider;

  public VideoMapper_Factory(Provider<MGIDMapper> mgidMapperProvider) {
    this.mgidMapperProvider = mgidMapperProvider;
  }

  @Override
  public VideoMapper get() {
    // The provider is consulted only here, so whether mappers share one MGIDMapper depends on how
    // that binding is scoped.
    return new VideoMapper(mgidMapperProvider.get());
  }

  public static VideoMapper_Factory create(Provider<MGIDMapper> mgidMapperProvider) {
    return new VideoMapper_Factory(mgidMapperProvider);
  }

  public static VideoMapper newInstance(MGIDMapper mgidMapper) {
    return new VideoMapper(mgidMapper);
  }
}
