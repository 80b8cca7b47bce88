/*
 * Carries a username and password for an internal account request, plus an optional profile and
 * marketing opt-in that stay null unless given.
 */
package com.ralleria.android.auth.account.ralleria.internal.viacomclient.model

import com.ralleria.android.auth.account.base.api.model.MarketingOptStatus
import com.ralleria.android.auth.account.ralleria.api.model.ProfileInput

internal data class RalleriaAccountCredentialsWithAttrs(
    val username: String,
    val password: String,
    val profile: ProfileInput? = null,
    val marketingOptIn: MarketingOptStatus? = null
)
