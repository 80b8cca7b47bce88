/*
 * Dagger factory that assembles a CompositeItemsMapper from eight other mappers, each reached
 * through its own Provider. The factory stores only the providers. get() resolves all eight at
 * call time and builds a new mapper on each call. create() is the provider-based entry point, and
 * newInstance() is for callers that already hold resolved instances.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeItemsMapper_Factory implements Factory<CompositeItemsMapper> {
  private final Provider<VideoMapper> videoMapperProvider;

  private final Provider<RibbonMapper> ribbonMapperProvider;

  private final Provider<EpisodeMapper> episodeMapperProvider;

  private final Provider<ClipMapper> clipMapperProvider;

  private final Provider<GameMapper> gameMapperProvider;

  private final Provider<VideoGameMapper> videoGameMapperProvider;

  private final Provider<AnimationButtonPlaceholderMapper> animationButtonPlaceholderMapperProvider;

  private final Provider<LinksMapper> linksMapperProvider;

  /**
   * Each provider is kept unresolved, so none of the eight mappers is obtained until get() runs.
   */
  public CompositeItemsMapper_Factory(Provider<VideoMapper> videoMapperProvider,
      Provider<RibbonMapper> ribbonMapperProvider,
      Provider<EpisodeMapper> episodeMapperProvider, Provider<ClipMapper> clipMapperProvider,
      Provider<GameMapper> gameMapperProvider, Provider<VideoGameMapper> videoGameMapperProvider,
      Provider<AnimationButtonPlaceholderMapper> animationButtonPlaceholderMapperProvider,
      Provider<LinksMapper> linksMapperProvider) {
    this.videoMapperProvider = videoMapperProvider;
    this.ribbonMapperProvider = ribbonMapperProvider;
    this.episodeMapperProvider = episodeMapperProvider;
    this.clipMapperProvider = clipMapperProvider;
    this.gameMapperProvider = gameMapperProvider;
    this.videoGameMapperProvider = videoGameMapperProvider;
    this.animationButtonPlaceholderMapperProvider = animationButtonPlaceholderMapperProvider;
    this.linksMapperProvider = linksMapperProvider;
  }

  @Override
  public CompositeItemsMapper get() {
    // The providers are resolved left to right in constructor-parameter order, once per call. A
    // provider that returns new objects therefore gives each composite mapper its own set of
    // dependencies.
    return new CompositeItemsMapper(videoMapperProvider.get(), ribbonMapperProvider.get(), episodeMapperProvider.get(), clipMapperProvider.get(), gameMapperProvider.get(), videoGameMapperProvider.get(), animationButtonPlaceholderMapperProvider.get(), linksMapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor; no provider is resolved here.
   */
  public static CompositeItemsMapper_Factory create(Provider<VideoMapper> videoMapperProvider,
      Provider<RibbonMapper> ribbonMapperProvider,
      Provider<EpisodeMapper> episodeMapperProvider, Provider<ClipMapper> clipMapperProvider,
      Provider<GameMapper> gameMapperProvider, Provider<VideoGameMapper> videoGameMapperProvider,
      Provider<AnimationButtonPlaceholderMapper> animationButtonPlaceholderMapperProvider,
      Provider<LinksMapper> linksMapperProvider) {
    return new CompositeItemsMapper_Factory(videoMapperProvider, ribbonMapperProvider, episodeMapperProvider, clipMapperProvider, gameMapperProvider, videoGameMapperProvider, animationButtonPlaceholderMapperProvider, linksMapperProvider);
  }

  /**
   * Bypasses the providers entirely and builds the mapper from the eight given instances. The
   * result matches what get() would build if the providers returned these same values.
   */
  public static CompositeItemsMapper newInstance(VideoMapper videoMapper, RibbonMapper ribbonMapper,
      EpisodeMapper episodeMapper, ClipMapper clipMapper, GameMapper gameMapper,
      VideoGameMapper videoGameMapper,
      AnimationButtonPlaceholderMapper animationButtonPlaceholderMapper,
      LinksMapper linksMapper) {
    return new CompositeItemsMapper(videoMapper, ribbonMapper, episodeMapper, clipMapper, gameMapper, videoGameMapper, animationButtonPlaceholderMapper, linksMapper);
  }
}
