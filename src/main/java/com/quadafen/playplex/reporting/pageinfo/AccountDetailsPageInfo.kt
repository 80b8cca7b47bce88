/*
 * Reports the account details screen as ACCOUNT_DETAILS.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The account details (manage subscription) screen.
 */
class AccountDetailsPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_DETAILS
}
