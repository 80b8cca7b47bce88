/*
 * Dagger factory that builds an EpisodeMapper from two Providers. get() resolves them at call time
 * and builds a new mapper on each call, while newInstance() takes already resolved dependencies.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeMapper_Factory implements Factory<EpisodeMapper> {
  private final Provider<MGIDMapper> mgidMapperProvider;

  private final Provider<LinksMapper> linksMapperProvider;

  public EpisodeMapper_Factory(Provider<MGIDMapper> mgidMapperProvider,
      Provider<LinksMapper> linksMapperProvider) {
    this.mgidMapperProvider = mgidMapperProvider;
    this.linksMapperProvider = linksMapperProvider;
  }

  @Override
  public EpisodeMapper get() {
    // Arguments are resolved in constructor order, with the MGIDMapper first and the LinksMapper
    // second.
    return new EpisodeMapper(mgidMapperProvider.get(), linksMapperProvider.get());
  }

  public static EpisodeMapper_Factory create(Provider<MGIDMapper> mgidMapperProvider,
      Provider<LinksMapper> linksMapperProvider) {
    return new EpisodeMapper_Factory(mgidMapperProvider, linksMapperProvider);
  }

  public static EpisodeMapper newInstance(MGIDMapper mgidMapper, LinksMapper linksMapper) {
    return new EpisodeMapper(mgidMapper, linksMapper);
  }
}
