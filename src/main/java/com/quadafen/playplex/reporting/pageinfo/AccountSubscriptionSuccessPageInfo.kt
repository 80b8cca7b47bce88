/*
 * Also reports ACCOUNT_SUBSCRIPTION, like the other subscription pages.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The screen shown after a subscription was bought.
 */
class AccountSubscriptionSuccessPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_SUBSCRIPTION
}
