package com.ralleria.android.auth.account.base.api.model

/**
 * Account details the user can change.
 */
data class AccountDetailsInputEntity(
    val marketingOptIn: MarketingOptStatus
)
