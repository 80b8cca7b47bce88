/*
 * Reports the account settings screen as ACCOUNT_SETTINGS.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The account settings screen.
 */
class AccountSettingsPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_SETTINGS
}
