/*
 * Declares the two ways an older app's sign-in is moved to the auth server.
 */
package com.ralleria.android.auth.api

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.migration.model.MigrationError
import com.ralleria.android.auth.api.migration.model.MigrationSuccess
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * Moves the sign-in of older app versions over to the auth server.
 */
interface MigrationOperations {

    /**
     * Uses a token and user id supplied by the caller, unlike migrateFromPlayPlexOg, which reads
     * local data. Success carries no data.
     */
    fun migrateFromNoggin1x(authToken: String, userId: String): Single<OperationResult<Unit, NetworkErrorModel>>

    /**
     * Reads the TV provider tokens the old app left in its local database and registers them.
     */
    fun migrateFromPlayPlexOg(): Single<OperationResult<MigrationSuccess, MigrationError>>
}
