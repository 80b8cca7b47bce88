/*
 * Also reports ACCOUNT_SUBSCRIPTION, like the subscription entry page.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The subscription purchase screen.
 */
class AccountSubscriptionPurchasePageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_SUBSCRIPTION
}
