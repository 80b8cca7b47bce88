/*
 * Supplies StaticEndpointRepositoryFactory instances to Dagger from thirteen providers: two RxJava
 * schedulers, the API, eight domain mappers, a Gson instance and a decorator factory. The
 * constructor and create() only store the providers. Each get() resolves every provider in
 * parameter order and passes the results to newInstance, which calls the repository factory's
 * constructor, so every call yields a new object. newInstance also lets code that already holds
 * the dependencies build one without providers.
 */
package com.ralleria.android.neutron.core;

import com.google.gson.Gson;
import com.ralleria.android.neutron.modulesapi.resumewatching.StaticEndpointRepositoryDecoratorFactory;
import com.quadafen.playplex.data.API;
import com.quadafen.playplex.domain.mapper.BridgeServiceMapper;
import com.quadafen.playplex.domain.mapper.ClipsMapper;
import com.quadafen.playplex.domain.mapper.CompositeItemsMapper;
import com.quadafen.playplex.domain.mapper.EpisodeMapper;
import com.quadafen.playplex.domain.mapper.EpisodesMapper;
import com.quadafen.playplex.domain.mapper.NavigationMapper;
import com.quadafen.playplex.domain.mapper.PredictiveSearchMapper;
import com.quadafen.playplex.domain.mapper.UniversalItemsFeedMapper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class StaticEndpointRepositoryFactory_Factory implements Factory<StaticEndpointRepositoryFactory> {
  /**
   * Both scheduler fields have the type Provider<Scheduler>, so only position tells them apart.
   * The first constructor argument becomes the io scheduler and the second the main one, and
   * swapping them at a call site still compiles.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * The API provider and the mapper providers below are each queried once per get() call. Whether
   * that yields shared or fresh objects depends on how those providers are bound, not on this
   * class.
   */
  private final Provider<API> apiProvider;

  private final Provider<CompositeItemsMapper> compositeItemsMapperProvider;

  private final Provider<UniversalItemsFeedMapper> universalItemsFeedMapperProvider;

  private final Provider<ClipsMapper> clipsMapperProvider;

  private final Provider<EpisodeMapper> episodeMapperProvider;

  private final Provider<EpisodesMapper> episodesMapperProvider;

  private final Provider<BridgeServiceMapper> bridgeServiceMapperProvider;

  private final Provider<NavigationMapper> navigationMapperProvider;

  private final Provider<PredictiveSearchMapper> predictiveSearchMapperProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This is the last constructor argument and the last provider queried in get(), so any earlier
   * failure leaves it uncalled.
   */
  private final Provider<StaticEndpointRepositoryDecoratorFactory> staticEndpointRepositoryDecoratorFactoryProvider;

  public StaticEndpointRepositoryFactory_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<API> apiProvider,
      Provider<CompositeItemsMapper> compositeItemsMapperProvider,
      Provider<UniversalItemsFeedMapper> universalItemsFeedMapperProvider,
      Provider<ClipsMapper> clipsMapperProvider, Provider<EpisodeMapper> episodeMapperProvider,
      Provider<EpisodesMapper> episodesMapperProvider,
      Provider<BridgeServiceMapper> bridgeServiceMapperProvider,
      Provider<NavigationMapper> navigationMapperProvider,
      Provider<PredictiveSearchMapper> predictiveSearchMapperProvider, Provider<Gson> gsonProvider,
      Provider<StaticEndpointRepositoryDecoratorFactory> staticEndpointRepositoryDecoratorFactoryProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.apiProvider = apiProvider;
    this.compositeItemsMapperProvider = compositeItemsMapperProvider;
    this.universalItemsFeedMapperProvider = universalItemsFeedMapperProvider;
    this.clipsMapperProvider = clipsMapperProvider;
    this.episodeMapperProvider = episodeMapperProvider;
    this.episodesMapperProvider = episodesMapperProvider;
    this.bridgeServiceMapperProvider = bridgeServiceMapperProvider;
    this.navigationMapperProvider = navigationMapperProvider;
    this.predictiveSearchMapperProvider = predictiveSearchMapperProvider;
    this.gsonProvider = gsonProvider;
    this.staticEndpointRepositoryDecoratorFactoryProvider = staticEndpointRepositoryDecoratorFactoryProvider;
  }

  @Override
  public StaticEndpointRepositoryFactory get() {
    // Resolution is eager and ordered: all thirteen providers are called left to right before the
    // constructor runs. If the Gson provider throws, for example, the decorator factory provider
    // is never reached and no instance is built.
    return newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get(), apiProvider.get(), compositeItemsMapperProvider.get(), universalItemsFeedMapperProvider.get(), clipsMapperProvider.get(), episodeMapperProvider.get(), episodesMapperProvider.get(), bridgeServiceMapperProvider.get(), navigationMapperProvider.get(), predictiveSearchMapperProvider.get(), gsonProvider.get(), staticEndpointRepositoryDecoratorFactoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It stores the same thirteen providers in the same order
   * without resolving any of them.
   */
  public static StaticEndpointRepositoryFactory_Factory create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<API> apiProvider, Provider<CompositeItemsMapper> compositeItemsMapperProvider,
      Provider<UniversalItemsFeedMapper> universalItemsFeedMapperProvider,
      Provider<ClipsMapper> clipsMapperProvider, Provider<EpisodeMapper> episodeMapperProvider,
      Provider<EpisodesMapper> episodesMapperProvider,
      Provider<BridgeServiceMapper> bridgeServiceMapperProvider,
      Provider<NavigationMapper> navigationMapperProvider,
      Provider<PredictiveSearchMapper> predictiveSearchMapperProvider, Provider<Gson> gsonProvider,
      Provider<StaticEndpointRepositoryDecoratorFactory> staticEndpointRepositoryDecoratorFactoryProvider) {
    return new StaticEndpointRepositoryFactory_Factory(ioSchedulerProvider, mainSchedulerProvider, apiProvider, compositeItemsMapperProvider, universalItemsFeedMapperProvider, clipsMapperProvider, episodeMapperProvider, episodesMapperProvider, bridgeServiceMapperProvider, navigationMapperProvider, predictiveSearchMapperProvider, gsonProvider, staticEndpointRepositoryDecoratorFactoryProvider);
  }

  /**
   * Parameter order matches the StaticEndpointRepositoryFactory constructor one to one. Because
   * the two Scheduler parameters sit side by side, passing mainScheduler first would silently swap
   * their roles.
   */
  public static StaticEndpointRepositoryFactory newInstance(Scheduler ioScheduler,
      Scheduler mainScheduler, API api, CompositeItemsMapper compositeItemsMapper,
      UniversalItemsFeedMapper universalItemsFeedMapper, ClipsMapper clipsMapper,
      EpisodeMapper episodeMapper, EpisodesMapper episodesMapper,
      BridgeServiceMapper bridgeServiceMapper, NavigationMapper navigationMapper,
      PredictiveSearchMapper predictiveSearchMapper, Gson gson,
      StaticEndpointRepositoryDecoratorFactory staticEndpointRepositoryDecoratorFactory) {
    return new StaticEndpointRepositoryFactory(ioScheduler, mainScheduler, api, compositeItemsMapper, universalItemsFeedMapper, clipsMapper, episodeMapper, episodesMapper, bridgeServiceMapper, navigationMapper, predictiveSearchMapper, gson, staticEndpointRepositoryDecoratorFactory);
  }
}
