/*
 * Also reports ACCOUNT_CREATION, so by type it matches the sign-up page.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The screen shown after an account was created.
 */
class AccountCreationSuccessPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_CREATION
}
