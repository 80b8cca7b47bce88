/*
 * Page info for a web page, reported as LINK, keyed by page name.
 */
package com.quadafen.playplex.reporting.pageinfo

class WebPageInfo(val pageName: String) : PageInfo {

    override val type: TypePageInfo
        get() = TypePageInfo.LINK
}
