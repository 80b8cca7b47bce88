/*
 * Retrofit POST that sends the Noggin1x migration data as a version-1 JSON body. The Completable
 * completes on success and errors otherwise.
 */
package com.ralleria.android.auth.internal.migration.boundary

import com.ralleria.android.auth.internal.migration.model.Noggin1xMigrationDataEntity
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface NogginMigrationService {

    @Headers(
        "Accept: application/json; version=1",
        "Content-Type: application/json; version=1"
    )
    @POST("migration/noggin1x")
    fun migrateFromNoggin1x(@Body migrationData: Noggin1xMigrationDataEntity): Completable
}
