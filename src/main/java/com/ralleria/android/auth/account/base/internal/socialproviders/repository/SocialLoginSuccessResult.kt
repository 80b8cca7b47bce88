package com.ralleria.android.auth.account.base.internal.socialproviders.repository

/**
 * A successful social login. An external provider's [code] (and [secret]) still have to be
 * registered with the auth server; a login without a code has nothing to register.
 */
data class SocialLoginSuccessResult(
    val code: String? = null,
    val secret: String? = null,
    val shouldSkipRegistering: Boolean = code == null
) : SocialLoginResult()
