package com.ralleria.android.auth.account.ralleria.api.model

/**
 * A profile to create or update.
 */
data class ProfileInput(
    override val isKids: Boolean,
    override val avatar: String? = null,
    override val customAttributes: ProfileCustomAttributes? = null
) : BaseProfile
