/*
 * Dagger factory for EpisodesMapper, which wraps a single EpisodeMapper. get() resolves the
 * provider on each call and builds a new instance around the result. newInstance() takes a
 * resolved EpisodeMapper directly.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodesMapper_Factory implements Factory<EpisodesMapper> {
  private final Provider<EpisodeMapper> episodeMapperProvider;

  public EpisodesMapper_Factory(Provider<EpisodeMapper> episodeMapperProvider) {
    this.episodeMapperProvider = episodeMapperProvider;
  }

  @Override
  public EpisodesMapper get() {
    return new EpisodesMapper(episodeMapperProvider.get());
  }

  public static EpisodesMapper_Factory create(Provider<EpisodeMapper> episodeMapperProvider) {
    return new EpisodesMapper_Factory(episodeMapperProvider);
  }

  public static EpisodesMapper newInstance(EpisodeMapper episodeMapper) {
    return new EpisodesMapper(episodeMapper);
  }
}
