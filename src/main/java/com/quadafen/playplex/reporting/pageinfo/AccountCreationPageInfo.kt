/*
 * Reports the sign-up screen as ACCOUNT_CREATION.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The sign-up screen.
 */
class AccountCreationPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_CREATION
}
