/*
 * Closed set of account access inputs (sign-up, sign-in, forgotten password, and sign-up followed
 * by sign-in), so a when over them can be exhaustive. Promo code, profile and marketing opt-in are
 * nullable in both sign-up variants.
 */
package com.ralleria.android.auth.account.ralleria.internal.viacomclient.model

import com.ralleria.android.auth.account.base.api.model.MarketingOptStatus
import com.ralleria.android.auth.account.ralleria.api.model.ProfileInput

sealed class RalleriaAccountAccessInputs {
    data class SignUp(
        val email: String,
        val password: String,
        val promoCode: String?,
        val profile: ProfileInput?,
        val marketingOptIn: MarketingOptStatus?
    ) : RalleriaAccountAccessInputs()

    data class SignIn(val email: String, val password: String) : RalleriaAccountAccessInputs()
    data class ForgotPassword(val email: String) : RalleriaAccountAccessInputs()

    /**
     * Has the same fields as SignUp, but is a separate subtype so callers can branch on it.
     */
    data class SignUpAndSignIn(
        val email: String,
        val password: String,
        val promoCode: String?,
        val profile: ProfileInput?,
        val marketingOptIn: MarketingOptStatus?
    ) : RalleriaAccountAccessInputs()
}
