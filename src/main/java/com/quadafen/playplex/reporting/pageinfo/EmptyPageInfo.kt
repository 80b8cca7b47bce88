/*
 * Reports the state with no page as EMPTY.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * No page yet, e.g. while the app starts.
 */
class EmptyPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.EMPTY
}
