package com.ralleria.android.auth.account.base.api.model

/**
 * The signed-in account as the server describes it.
 */
data class AccountDetailsOutputEntity(
    val accountId: String,
    val email: String?,
    val marketingOptIn: MarketingOptStatus?
)
