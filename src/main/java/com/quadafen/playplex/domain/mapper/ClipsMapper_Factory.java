/*
 * Dagger factory that wraps a single ClipMapper provider. get() resolves the provider at call time
 * and builds a new ClipsMapper around the result. newInstance() takes an already resolved
 * ClipMapper.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipsMapper_Factory implements Factory<ClipsMapper> {
  private final Provider<ClipMapper> clipMapperProvider;

  public ClipsMapper_Factory(Provider<ClipMapper> clipMapperProvider) {
    this.clipMapperProvider = clipMapperProvider;
  }

  @Override
  public ClipsMapper get() {
    return new ClipsMapper(clipMapperProvider.get());
  }

  public static ClipsMapper_Factory create(Provider<ClipMapper> clipMapperProvider) {
    return new ClipsMapper_Factory(clipMapperProvider);
  }

  public static ClipsMapper newInstance(ClipMapper clipMapper) {
    return new ClipsMapper(clipMapper);
  }
}
