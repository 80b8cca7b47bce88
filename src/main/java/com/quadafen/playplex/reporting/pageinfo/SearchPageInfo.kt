/*
 * Reports the search screen as SEARCH.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The search screen.
 */
class SearchPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.SEARCH
}
