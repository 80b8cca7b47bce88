/*
 * Reports the all-shows grid as ALL_SHOWS.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The all-shows grid.
 */
class AllShowsPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ALL_SHOWS
}
