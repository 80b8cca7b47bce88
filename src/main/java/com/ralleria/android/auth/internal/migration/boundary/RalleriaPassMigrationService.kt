/*
 * Retrofit POST of the migration data as a version-1 JSON body. Nothing comes back but success or
 * an error, so the caller learns only whether the server accepted it.
 */
package com.ralleria.android.auth.internal.migration.boundary

import com.ralleria.android.auth.internal.migration.model.RalleriaPassMigrationDataEntity
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Hands the TV provider tokens of the old app to the server.
 */
interface RalleriaPassMigrationService {

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    @POST("migration/ralleriaPass")
    fun migrateRalleriaPass(@Body migrationData: RalleriaPassMigrationDataEntity): Completable
}
