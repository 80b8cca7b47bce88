/*
 * Reports the sign-in screen as ACCOUNT_SIGN_IN.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The sign-in screen.
 */
class AccountSignInPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_SIGN_IN
}
