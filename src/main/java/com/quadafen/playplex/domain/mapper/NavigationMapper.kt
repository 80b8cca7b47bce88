/*
 * Extracts navigation data from feed envelopes. getNavigation reads the data source of the
 * screen's navigation block. getPropertyItems converts universal items into NavigationItems
 * together with pagination metadata.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ScreenFeedAPI
import com.quadafen.playplex.data.model.UniversalItemsEnvelopeAPI
import com.quadafen.playplex.domain.model.Navigation
import com.quadafen.playplex.domain.model.NavigationItems
import com.quadafen.playplex.domain.model.PaginationMetadata
import com.quadafen.playplex.domain.model.toNavigationItem
import javax.inject.Inject

/**
 * Navigation feed mapper
 */
class NavigationMapper @Inject constructor() {

    fun getNavigation(feed: ScreenFeedAPI): Navigation {
        // Throws IllegalArgumentException when data, screen or navigation is absent; the !! on the
        // next line throws NullPointerException if dataSource is null.
        val navigationItemsApi = requireNotNull(navigation(feed))
        return Navigation(navigationItemsApi.dataSource!!)
    }

    fun getPropertyItems(universalApi: UniversalItemsEnvelopeAPI): NavigationItems {
        // Null entries are dropped before conversion and items with an empty screenUrl after it,
        // so a missing list and a list of unlinked items both give an empty list.
        val items = universalApi.data?.items?.filterNotNull()?.map { it.toNavigationItem() }
            ?.filter { it.screenUrl.isNotEmpty() }
            ?: emptyList()
        // Missing pagination falls back to PaginationMetadata.EMPTY.
        val metadata = universalApi.metadata?.pagination?.let {
            PaginationMetadata(
                it.page,
                it.pageSize,
                it.totalItems
            )
        } ?: PaginationMetadata.EMPTY
        return NavigationItems(items, metadata)
    }

    private fun navigation(feed: ScreenFeedAPI) = feed.data?.screen?.navigation

}
