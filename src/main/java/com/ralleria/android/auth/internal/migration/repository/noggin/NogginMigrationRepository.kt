/*
 * Declares the call that migrates a Noggin1x session from its auth token and user id, reporting
 * the outcome as a Single of OperationResult holding Unit or a NetworkErrorModel. The companion
 * Factory asks NetworkServicesFactory for a NogginMigrationService proxy and hands it, with the
 * mapper, to NogginMigrationRepositoryImpl, so callers only ever see the interface.
 */
package com.ralleria.android.auth.internal.migration.repository.noggin

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.migration.boundary.NogginMigrationService
import com.quadafen.util.OperationResult

import io.reactivex.Single

internal interface NogginMigrationRepository {

    fun migrateFromNoggin1x(authToken: String, userId: String): Single<OperationResult<Unit, NetworkErrorModel>>

    companion object Factory {

        fun create(
            networkServicesFactory: NetworkServicesFactory,
            networkResultMapper: NetworkResultMapper
        ): NogginMigrationRepository {
            // The service proxy is built once per create call and shared by every migration made
            // through the returned repository.
            val service = networkServicesFactory.create(NogginMigrationService::class)
            return NogginMigrationRepositoryImpl(service, networkResultMapper)
        }
    }
}
