package com.ralleria.android.auth.account.base.api.model

/**
 * Credentials for providers that sign in with a user name and password.
 */
data class SocialLoginDataEntity(
    val username: String,
    val password: String
)
