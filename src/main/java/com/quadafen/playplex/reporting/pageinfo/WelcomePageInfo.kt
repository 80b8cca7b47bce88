/*
 * Reports the welcome screen as WELCOME.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The welcome screen.
 */
class WelcomePageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.WELCOME
}
