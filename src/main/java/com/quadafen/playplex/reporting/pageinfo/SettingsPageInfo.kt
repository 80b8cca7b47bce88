/*
 * Reports the settings screen as SETTINGS.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The settings screen.
 */
class SettingsPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.SETTINGS
}
