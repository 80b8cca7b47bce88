/*
 * Reports the change-password screen as ACCOUNT_CHANGE_PASSWORD.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The account screen for changing the password.
 */
class AccountChangePasswordPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_CHANGE_PASSWORD
}
