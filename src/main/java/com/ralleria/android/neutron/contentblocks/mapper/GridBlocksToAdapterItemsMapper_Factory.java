/*
 * Builds GridBlocksToAdapterItemsMapper objects for dependency injection. The factory keeps a
 * Provider for the single ContentBlocksAdapterItemMapper it needs, and on each get() it asks that
 * provider for a mapper and passes it to the constructor through newInstance.
 */
package com.ralleria.android.neutron.contentblocks.mapper;

import com.ralleria.android.neutron.contentblocks.data.ContentBlocksAdapterItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridBlocksToAdapterItemsMapper_Factory implements Factory<GridBlocksToAdapterItemsMapper> {
  private final Provider<ContentBlocksAdapterItemMapper> contentBlocksAdapterItemMapperProvider;

  public GridBlocksToAdapterItemsMapper_Factory(
      Provider<ContentBlocksAdapterItemMapper> contentBlocksAdapterItemMapperProvider) {
    this.contentBlocksAdapterItemMapperProvider = contentBlocksAdapterItemMapperProvider;
  }

  @Override
  public GridBlocksToAdapterItemsMapper get() {
    // The dependency is fetched when get() is called, not when the factory is built. The supplied
    // provider's scoping therefore decides whether several mappers share one
    // ContentBlocksAdapterItemMapper, although each call still constructs a new
    // GridBlocksToAdapterItemsMapper.
    return newInstance(contentBlocksAdapterItemMapperProvider.get());
  }

  public static GridBlocksToAdapterItemsMapper_Factory create(
      Provider<ContentBlocksAdapterItemMapper> contentBlocksAdapterItemMapperProvider) {
    return new GridBlocksToAdapterItemsMapper_Factory(contentBlocksAdapterItemMapperProvider);
  }

  public static GridBlocksToAdapterItemsMapper newInstance(ContentBlocksAdapterItemMapper contentBlocksAdapterItemMapper) {
    return new GridBlocksToAdapterItemsMapper(contentBlocksAdapterItemMapper);
  }
}
