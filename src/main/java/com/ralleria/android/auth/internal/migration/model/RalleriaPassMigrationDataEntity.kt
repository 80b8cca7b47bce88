/*
 * Carries a provider access token, a provider refresh token and an mvpdCode as one immutable
 * value.
 */
package com.ralleria.android.auth.internal.migration.model

data class RalleriaPassMigrationDataEntity(
    val providerAccessToken: String,
    val providerRefreshToken: String,
    val mvpdCode: String
)
