/*
 * Holds an access token, a refresh token and an mvpdCode together as one immutable value.
 */
package com.ralleria.android.auth.internal.migration.model

data class MigrationData(
    val accessToken: String,
    val refreshToken: String,
    val mvpdCode: String
)
