/*
 * Wraps exactly one non-null ProfileOutput in its profile property.
 */
package com.ralleria.android.auth.account.ralleria.api.model

data class ProfileOutputEntity(
    val profile: ProfileOutput
)
