/*
 * Reports the home screen as HOME.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The home screen.
 */
class HomePageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.HOME
}
