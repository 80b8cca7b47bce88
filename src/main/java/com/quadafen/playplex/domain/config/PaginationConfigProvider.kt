/*
 * Two read-only values: pageSize, and isEnabled, which says whether paging applies.
 */
package com.quadafen.playplex.domain.config

/**
 * How lists are paged: the page size, and whether paging is used at all.
 */
interface PaginationConfigProvider {
    val pageSize: Int
    val isEnabled: Boolean
}
