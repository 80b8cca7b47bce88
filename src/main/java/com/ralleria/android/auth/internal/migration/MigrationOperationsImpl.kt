/*
 * Exposes the public migration operations and hands each one to its own repository. The Noggin 1.x
 * migration passes the caller's auth token and user ID straight through and reports Unit or a
 * NetworkErrorModel. The other path takes no arguments and reports MigrationSuccess or
 * MigrationError. The constructor is internal, so instances are built inside this module while the
 * class itself stays public.
 */
package com.ralleria.android.auth.internal.migration

import com.ralleria.android.auth.api.MigrationOperations
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.migration.model.MigrationError
import com.ralleria.android.auth.api.migration.model.MigrationSuccess
import com.ralleria.android.auth.internal.migration.repository.noggin.NogginMigrationRepository
import com.ralleria.android.auth.internal.migration.repository.ralleriaPass.RalleriaPassMigrationRepository
import com.quadafen.util.OperationResult

import io.reactivex.Single

class MigrationOperationsImpl internal constructor(
    private val nogginMigrationRepository: NogginMigrationRepository,
    private val ralleriaPassMigrationRepository: RalleriaPassMigrationRepository
) : MigrationOperations {

    override fun migrateFromNoggin1x(
        authToken: String,
        userId: String
    ): Single<OperationResult<Unit, NetworkErrorModel>> {
        return nogginMigrationRepository.migrateFromNoggin1x(authToken, userId)
    }

    /**
     * Migration from PlayPlex OG is handled by the RalleriaPass repository.
     */
    override fun migrateFromPlayPlexOg(): Single<OperationResult<MigrationSuccess, MigrationError>> {
        return ralleriaPassMigrationRepository.migrateRalleriaPass()
    }
}
