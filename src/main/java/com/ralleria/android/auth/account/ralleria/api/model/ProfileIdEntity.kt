/*
 * Wraps one required profile identifier and carries no Moshi codegen annotation.
 */
package com.ralleria.android.auth.account.ralleria.api.model

data class ProfileIdEntity(
    val id: String
)
