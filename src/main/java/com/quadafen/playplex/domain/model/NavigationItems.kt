package com.quadafen.playplex.domain.model

/**
 * The items of a navigation bar, one page of them.
 */
data class NavigationItems(
    override val items: List<NavigationItem>,
    override val paginationMetadata: PaginationMetadata
) : PaginatedData<NavigationItem>
