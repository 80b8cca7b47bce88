/*
 * Implements BaseProfile's three properties and adds a required id and an isMain flag. Moshi
 * generates its JSON adapter.
 */
package com.ralleria.android.auth.account.ralleria.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileOutput(
    override val isKids: Boolean,
    override val avatar: String?,
    override val customAttributes: ProfileCustomAttributes?,
    val id: String,
    val isMain: Boolean
) : BaseProfile
