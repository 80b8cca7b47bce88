/*
 * Performs the Noggin1x migration by wrapping the token and user id in a
 * Noggin1xMigrationDataEntity, sending it through NogginMigrationService, and turning the service
 * reply into an OperationResult with mapToResult and the injected NetworkResultMapper. The class
 * holds no state beyond these two collaborators.
 */
package com.ralleria.android.auth.internal.migration.repository.noggin

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.ralleria.android.auth.internal.migration.boundary.NogginMigrationService
import com.ralleria.android.auth.internal.migration.model.Noggin1xMigrationDataEntity
import com.quadafen.util.OperationResult

import io.reactivex.Single

internal class NogginMigrationRepositoryImpl(
    private val nogginMigrationService: NogginMigrationService,
    private val networkResultMapper: NetworkResultMapper
) : NogginMigrationRepository {

    /**
     * The success value is Unit, so a caller learns only whether the migration went through or
     * which NetworkErrorModel the mapper produced.
     */
    override fun migrateFromNoggin1x(authToken: String, userId: String): Single<OperationResult<Unit, NetworkErrorModel>> =
        nogginMigrationService.migrateFromNoggin1x(Noggin1xMigrationDataEntity(authToken, userId))
            .mapToResult(networkResultMapper)
}
