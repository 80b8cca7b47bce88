/*
 * Also reports ACCOUNT_SIGN_IN, so by type it matches the sign-in page.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The screen shown after a successful sign-in.
 */
class AccountSignInSuccessPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_SIGN_IN
}
