/*
 * Page info reported as PLAYER type; the title is required, and the other fields may be null.
 */
package com.quadafen.playplex.reporting.pageinfo

class VideoPageInfo(
    val title: String,
    val franchise: String?,
    val franchiseId: String?,
    val entityType: String?,
    val relatedTrayNav: String?
) : PageInfo {

    override val type: TypePageInfo
        get() = TypePageInfo.PLAYER
}
