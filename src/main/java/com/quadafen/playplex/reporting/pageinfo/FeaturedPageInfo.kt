/*
 * Reports the featured screen as FEATURED.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The featured (home) screen.
 */
class FeaturedPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.FEATURED
}
