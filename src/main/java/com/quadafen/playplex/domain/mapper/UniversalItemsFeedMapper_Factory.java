/*
 * Dagger factory that builds a UniversalItemsFeedMapper around one CompositeItemsMapper. The
 * provider is kept unresolved until get(), so the composite mapper and its own eight dependencies
 * are obtained only when a feed mapper is requested.
 */
package com.quadafen.playplex.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UniversalItemsFeedMapper_Factory implements Factory<UniversalItemsFeedMapper> {
  private final Provider<CompositeItemsMapper> compositeItemsMapperProvider;

  public UniversalItemsFeedMapper_Factory(
      Provider<CompositeItemsMapper> compositeItemsMapperProvider) {
    this.compositeItemsMapperProvider = compositeItemsMapperProvider;
  }

  @Override
  public UniversalItemsFeedMapper get() {
    // The provider is resolved again on each call, and every call yields a new feed mapper.
    return new UniversalItemsFeedMapper(compositeItemsMapperProvider.get());
  }

  public static UniversalItemsFeedMapper_Factory create(
      Provider<CompositeItemsMapper> compositeItemsMapperProvider) {
    return new UniversalItemsFeedMapper_Factory(compositeItemsMapperProvider);
  }

  public static UniversalItemsFeedMapper newInstance(CompositeItemsMapper compositeItemsMapper) {
    return new UniversalItemsFeedMapper(compositeItemsMapper);
  }
}
