/*
 * Reports the winback screen as WINBACK.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The winback screen that offers a lapsed subscriber to subscribe again.
 */
class WinbackPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.WINBACK
}
