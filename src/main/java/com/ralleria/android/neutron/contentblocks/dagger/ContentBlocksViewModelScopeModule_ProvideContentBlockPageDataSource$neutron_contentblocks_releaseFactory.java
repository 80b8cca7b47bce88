/*
 * Supplies a PagedList.DataSource of ContentBlockPage items by resolving a
 * ContentBlocksContainerDataSourceFactory and passing it to the module's
 * provideContentBlockPageDataSource$neutron_contentblocks_release method. The provider is stored
 * at construction and resolved only when get runs. The static helper of the same name makes the
 * call and rejects a null result with a NullPointerException before it can be injected.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.sybenia.playplex.paging.PagedList;
import com.ralleria.android.neutron.contentblocks.data.ContentBlocksContainerDataSourceFactory;
import com.ralleria.android.neutron.contentblocks.entity.ContentBlockPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory for the full generic type PagedList.DataSource<ContentBlockPage>, so bindings
 * that request exactly that type are served by this class.
 */
public final class ContentBlocksViewModelScopeModule_ProvideContentBlockPageDataSource$neutron_contentblocks_releaseFactory implements Factory<PagedList.DataSource<ContentBlockPage>> {
  private final ContentBlocksViewModelScopeModule module;

  private final Provider<ContentBlocksContainerDataSourceFactory> blocksContainerDataSourceFactoryProvider;

  public ContentBlocksViewModelScopeModule_ProvideContentBlockPageDataSource$neutron_contentblocks_releaseFactory(
      ContentBlocksViewModelScopeModule module,
      Provider<ContentBlocksContainerDataSourceFactory> blocksContainerDataSourceFactoryProvider) {
    this.module = module;
    this.blocksContainerDataSourceFactoryProvider = blocksContainerDataSourceFactoryProvider;
  }

  @Override
  public PagedList.DataSource<ContentBlockPage> get() {
    // Each call resolves the data source factory again and asks the module for a data source; no
    // earlier result is kept.
    return provideContentBlockPageDataSource$neutron_contentblocks_release(module, blocksContainerDataSourceFactoryProvider.get());
  }

  public static ContentBlocksViewModelScopeModule_ProvideContentBlockPageDataSource$neutron_contentblocks_releaseFactory create(
      ContentBlocksViewModelScopeModule module,
      Provider<ContentBlocksContainerDataSourceFactory> blocksContainerDataSourceFactoryProvider) {
    return new ContentBlocksViewModelScopeModule_ProvideContentBlockPageDataSource$neutron_contentblocks_releaseFactory(module, blocksContainerDataSourceFactoryProvider);
  }

  public static PagedList.DataSource<ContentBlockPage> provideContentBlockPageDataSource$neutron_contentblocks_release(
      ContentBlocksViewModelScopeModule instance,
      ContentBlocksContainerDataSourceFactory blocksContainerDataSourceFactory) {
    return Preconditions.checkNotNull(instance.provideContentBlockPageDataSource$neutron_contentblocks_release(blocksContainerDataSourceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
