/*
 * Supplies a ContentBlocksPagedList that the module assembles from three parts: a
 * PagedList.DataSource of ContentBlockPage items, a mapper from pages to grids and a mapper from
 * grid blocks to adapter items. All three come from providers resolved on each get call, in the
 * order data source, pages-to-grids mapper, then grid-to-adapter-items mapper. The module's
 * provideContentBlocksPagedList method does the assembly, and the static helper of the same name
 * wraps it in a null check.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.sybenia.playplex.paging.PagedList;
import com.ralleria.android.neutron.contentblocks.ContentBlocksPagedList;
import com.ralleria.android.neutron.contentblocks.entity.ContentBlockPage;
import com.ralleria.android.neutron.contentblocks.mapper.GridBlocksToAdapterItemsMapper;
import com.ralleria.android.neutron.contentblocks.mapper.PagesToGridsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksViewModelScopeModule_ProvideContentBlocksPagedListFactory implements Factory<ContentBlocksPagedList> {
  private final ContentBlocksViewModelScopeModule module;

  /**
   * Keyed by the generic type PagedList.DataSource<ContentBlockPage>, so it is satisfied by
   * whichever binding provides that exact type.
   */
  private final Provider<PagedList.DataSource<ContentBlockPage>> dataSourceProvider;

  private final Provider<PagesToGridsMapper> pagesToGridsMapperProvider;

  private final Provider<GridBlocksToAdapterItemsMapper> gridsToAdapterItemsMapperProvider;

  public ContentBlocksViewModelScopeModule_ProvideContentBlocksPagedListFactory(
      ContentBlocksViewModelScopeModule module,
      Provider<PagedList.DataSource<ContentBlockPage>> dataSourceProvider,
      Provider<PagesToGridsMapper> pagesToGridsMapperProvider,
      Provider<GridBlocksToAdapterItemsMapper> gridsToAdapterItemsMapperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.pagesToGridsMapperProvider = pagesToGridsMapperProvider;
    this.gridsToAdapterItemsMapperProvider = gridsToAdapterItemsMapperProvider;
  }

  @Override
  public ContentBlocksPagedList get() {
    // Nothing is cached: every call returns the module's result for freshly resolved inputs.
    return provideContentBlocksPagedList(module, dataSourceProvider.get(), pagesToGridsMapperProvider.get(), gridsToAdapterItemsMapperProvider.get());
  }

  public static ContentBlocksViewModelScopeModule_ProvideContentBlocksPagedListFactory create(
      ContentBlocksViewModelScopeModule module,
      Provider<PagedList.DataSource<ContentBlockPage>> dataSourceProvider,
      Provider<PagesToGridsMapper> pagesToGridsMapperProvider,
      Provider<GridBlocksToAdapterItemsMapper> gridsToAdapterItemsMapperProvider) {
    return new ContentBlocksViewModelScopeModule_ProvideContentBlocksPagedListFactory(module, dataSourceProvider, pagesToGridsMapperProvider, gridsToAdapterItemsMapperProvider);
  }

  public static ContentBlocksPagedList provideContentBlocksPagedList(
      ContentBlocksViewModelScopeModule instance, PagedList.DataSource<ContentBlockPage> dataSource,
      PagesToGridsMapper pagesToGridsMapper,
      GridBlocksToAdapterItemsMapper gridsToAdapterItemsMapper) {
    // A null from the module raises a NullPointerException with the given message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideContentBlocksPagedList(dataSource, pagesToGridsMapper, gridsToAdapterItemsMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
