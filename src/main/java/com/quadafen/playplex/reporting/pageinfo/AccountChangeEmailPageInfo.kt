/*
 * Reports the change-email screen as ACCOUNT_CHANGE_EMAIL.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The account screen for changing the e-mail address.
 */
class AccountChangeEmailPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_CHANGE_EMAIL
}
