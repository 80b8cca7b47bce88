/*
 * Dagger factory that builds a ClipMapper from three collaborators, each reached through its own
 * Provider. The providers are stored unresolved, and get() asks each for its value only when a
 * mapper is requested. newInstance() skips the providers for callers that already hold all three
 * dependencies.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipMapper_Factory implements Factory<ClipMapper> {
  private final Provider<MGIDMapper> mgidMapperProvider;

  private final Provider<ClipTypeMapper> clipTypeMapperProvider;

  private final Provider<LinksMapper> linksMapperProvider;

  public ClipMapper_Factory(Provider<MGIDMapper> mgidMapperProvider,
      Provider<ClipTypeMapper> clipTypeMapperProvider,
      Provider<LinksMapper> linksMapperProvider) {
    this.mgidMapperProvider = mgidMapperProvider;
    this.clipTypeMapperProvider = clipTypeMapperProvider;
    this.linksMapperProvider = linksMapperProvider;
  }

  @Override
  public ClipMapper get() {
    // The providers are resolved in constructor-parameter order, once per call, and every call
    // builds a new mapper.
    return new ClipMapper(mgidMapperProvider.get(), clipTypeMapperProvider.get(), linksMapperProvider.get());
  }

  public static ClipMapper_Factory create(Provider<MGIDMapper> mgidMapperProvider,
      Provider<ClipTypeMapper> clipTypeMapperProvider,
      Provider<LinksMapper> linksMapperProvider) {
    return new ClipMapper_Factory(mgidMapperProvider, clipTypeMapperProvider, linksMapperProvider);
  }

  public static ClipMapper newInstance(MGIDMapper mgidMapper, ClipTypeMapper clipTypeMapper,
      LinksMapper linksMapper) {
    return new ClipMapper(mgidMapper, clipTypeMapper, linksMapper);
  }
}
