/*
 * Builds PavPropertyRepository objects from the app configuration, the VideoGamePropertyRepository
 * and a VideoGameMapper. get() resolves the three providers in that order on each call and passes
 * the values to the constructor. create() stores the providers in a new factory, and newInstance()
 * builds from values the caller has already resolved.
 */
package com.ralleria.android.neutron.pav.internal.download;

import com.ralleria.android.neutron.pav.internal.download.endpoint.VideoGameMapper;
import com.ralleria.android.neutron.pav.internal.download.endpoint.VideoGamePropertyRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavPropertyRepository_Factory
  implements Factory<PavPropertyRepository>
{
  private final Provider<AppConfiguration> configurationProvider;
  /**
   * This provider is named apiProvider but yields the VideoGamePropertyRepository that the
   * constructor receives as its second argument.
   */
  private final Provider<VideoGamePropertyRepository> apiProvider;
  private final Provider<VideoGameMapper> videoGameMapperProvider;
  
  public PavPropertyRepository_Factory(Provider<AppConfiguration> configurationProvider, Provider<VideoGamePropertyRepository> apiProvider, Provider<VideoGameMapper> videoGameMapperProvider)
  {
    this.configurationProvider = configurationProvider;
    this.apiProvider = apiProvider;
    this.videoGameMapperProvider = videoGameMapperProvider;
  }
  
  @Override
  public PavPropertyRepository get()
  {
    return new PavPropertyRepository(configurationProvider.get(), apiProvider.get(), videoGameMapperProvider.get());
  }
  
  public static PavPropertyRepository_Factory create(Provider<AppConfiguration> configurationProvider, Provider<VideoGamePropertyRepository> apiProvider, Provider<VideoGameMapper> videoGameMapperProvider)
  {
    return new PavPropertyRepository_Factory(configurationProvider, apiProvider, videoGameMapperProvider);
  }
  
  /**
   * Same construction as get() without any provider lookup, so it suits callers holding the three
   * instances already.
   */
  public static PavPropertyRepository newInstance(AppConfiguration configuration, VideoGamePropertyRepository api, VideoGameMapper videoGameMapper)
  {
    return new PavPropertyRepository(configuration, api, videoGameMapper);
  }
}
