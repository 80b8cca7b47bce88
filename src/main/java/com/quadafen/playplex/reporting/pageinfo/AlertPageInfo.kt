/*
 * Reports an alert dialog as ALERT.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * An alert dialog.
 */
class AlertPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ALERT
}
