/*
 * Builds a ContentBlocksAdapterItemMapper around a CoreModelItemViewMapper that is resolved from
 * its provider each time get runs. newInstance is the bare constructor call for callers that
 * already hold a mapper.
 */
package com.ralleria.android.neutron.contentblocks.data;

import com.ralleria.android.neutron.contentblocks.tiles.CoreModelItemViewMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentBlocksAdapterItemMapper_Factory implements Factory<ContentBlocksAdapterItemMapper> {
  private final Provider<CoreModelItemViewMapper> mapperProvider;

  public ContentBlocksAdapterItemMapper_Factory(Provider<CoreModelItemViewMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ContentBlocksAdapterItemMapper get() {
    // A new adapter item mapper is constructed on every call, and nothing is cached here.
    return newInstance(mapperProvider.get());
  }

  public static ContentBlocksAdapterItemMapper_Factory create(
      Provider<CoreModelItemViewMapper> mapperProvider) {
    return new ContentBlocksAdapterItemMapper_Factory(mapperProvider);
  }

  public static ContentBlocksAdapterItemMapper newInstance(CoreModelItemViewMapper mapper) {
    return new ContentBlocksAdapterItemMapper(mapper);
  }
}
