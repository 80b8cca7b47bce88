/*
 * Configures the view-model-scoped graph for content blocks. Within one scope, a single
 * TileNavigationEventBus serves as both the publisher and the consumer of tile navigation events.
 * A paged list of content blocks is assembled from a page data source and two mappers. The config
 * lives in the module instance, so each component built with this module carries that value.
 */
package com.ralleria.android.neutron.contentblocks.dagger

import com.sybenia.playplex.paging.PagedList
import com.ralleria.android.neutron.contentblocks.ContentBlocksPagedList
import com.ralleria.android.neutron.contentblocks.data.ContentBlocksContainerDataSourceFactory
import com.ralleria.android.neutron.contentblocks.data.DynamicContentBlocksPagedList
import com.ralleria.android.neutron.contentblocks.entity.ContentBlockPage
import com.ralleria.android.neutron.contentblocks.mapper.GridBlocksToAdapterItemsMapper
import com.ralleria.android.neutron.contentblocks.mapper.PagesToGridsMapper
import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventBus
import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventConsumer
import com.ralleria.android.neutron.contentblocks.tiles.TileViewModelFactory
import com.ralleria.android.neutron.contentblocks.tiles.TileViewModelFactoryImpl
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEventsPublisher
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.quadafen.playplex.dagger.scope.ViewModelScope

import dagger.Module
import dagger.Provides

/**
 * Also includes the generated assisted-inject module for this scope.
 */
@Module(
    includes = [AssistedInject_ContentBlocksViewModelScopeModule::class]
)
class ContentBlocksViewModelScopeModule(
    private val initialContainerConfig: InitialContainerConfig
) {

    /**
     * Scoped, so the publisher and consumer bindings below both receive the same bus; without the
     * scope each would get a different instance.
     */
    @ViewModelScope
    @Provides
    fun provideTileNavigationEventBus() = TileNavigationEventBus()

    @Provides
    fun provideTileNavigationEventsPublisher(tileNavigationEventBus: TileNavigationEventBus): TileNavigationEventsPublisher {
        return tileNavigationEventBus
    }

    @Provides
    fun provideTileNavigationEventConsumer(tileNavigationEventBus: TileNavigationEventBus): TileNavigationEventConsumer {
        return tileNavigationEventBus
    }

    /**
     * Turns the constructor argument into a binding; it is unscoped but always returns the one
     * object this module holds.
     */
    @Provides
    fun provideInitialContainerConfig() = initialContainerConfig

    @Provides
    fun provideTileViewModelFactory(impl: TileViewModelFactoryImpl): TileViewModelFactory {
        return impl
    }

    /**
     * Combines the page source with the page-to-grid and grid-to-adapter-item mappers through
     * DynamicContentBlocksPagedList.create. This binding is unscoped, so create runs again on each
     * request.
     */
    @Provides
    fun provideContentBlocksPagedList(
        dataSource: PagedList.DataSource<ContentBlockPage>,
        pagesToGridsMapper: PagesToGridsMapper,
        gridsToAdapterItemsMapper: GridBlocksToAdapterItemsMapper
    ): ContentBlocksPagedList {
        return DynamicContentBlocksPagedList.create(dataSource, pagesToGridsMapper, gridsToAdapterItemsMapper)
    }

    /**
     * Calls the factory's create every time a page data source is requested, including for each
     * paged list built above.
     */
    @Provides
    @JvmName("provideContentBlockPageDataSource\$neutron_contentblocks_release")
    internal fun provideContentBlockPageDataSource(
        blocksContainerDataSourceFactory: ContentBlocksContainerDataSourceFactory
    ): PagedList.DataSource<ContentBlockPage> = blocksContainerDataSourceFactory.create()
}
