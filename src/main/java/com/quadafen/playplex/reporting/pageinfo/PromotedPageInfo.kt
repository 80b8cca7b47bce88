/*
 * Data class page info for a promoted item, reported as the ALERT type.
 */
package com.quadafen.playplex.reporting.pageinfo

data class PromotedPageInfo(
    val title: String,
    val franchise: String
) :
    PageInfo {

    override val type: TypePageInfo
        get() = TypePageInfo.ALERT
}
