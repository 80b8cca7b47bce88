/*
 * Reports the subscription entry screen as ACCOUNT_SUBSCRIPTION.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The screen that starts a subscription.
 */
class AccountSubscriptionPageInfo : PageInfo {
    override val type: TypePageInfo
        get() = TypePageInfo.ACCOUNT_SUBSCRIPTION
}
