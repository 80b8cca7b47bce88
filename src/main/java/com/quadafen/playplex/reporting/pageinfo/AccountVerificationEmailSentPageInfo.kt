/*
 * Reports the verification-sent screen as ACCOUNT_VERIFICATION_EMAIL_SENT.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The screen telling that a verification e-mail was sent.
 */
class AccountVerificationEmailSentPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_VERIFICATION_EMAIL_SENT
}
