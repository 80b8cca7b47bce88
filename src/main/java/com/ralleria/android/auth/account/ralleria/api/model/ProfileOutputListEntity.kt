/*
 * Holds a list of ProfileOutput values in one immutable profiles property.
 */
package com.ralleria.android.auth.account.ralleria.api.model

data class ProfileOutputListEntity(val profiles: List<ProfileOutput>)
