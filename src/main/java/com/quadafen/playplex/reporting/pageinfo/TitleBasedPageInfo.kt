/*
 * Page info of TITLE_BASED type that pairs a Page with a title.
 */
package com.quadafen.playplex.reporting.pageinfo

class TitleBasedPageInfo(
    val page: Page,
    val title: String,
) : PageInfo {

    override val type: TypePageInfo
        get() = TypePageInfo.TITLE_BASED
}
