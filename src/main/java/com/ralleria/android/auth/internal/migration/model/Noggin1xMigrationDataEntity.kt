/*
 * Pairs an auth token with a user id, the body that NogginMigrationRepositoryImpl builds for the
 * Noggin1x migration call.
 */
package com.ralleria.android.auth.internal.migration.model

internal data class Noggin1xMigrationDataEntity(
    val authToken: String,
    val userId: String
)
