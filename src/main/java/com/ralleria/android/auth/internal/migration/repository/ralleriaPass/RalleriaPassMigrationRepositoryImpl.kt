/*
 * Reads locally stored tokens for a pass migration and, if there are any, sends them to the
 * backend, giving the outcome as an OperationResult inside a Single. migrateRalleriaPass reads
 * tveDao at call time and either returns an immediate result or hands the data to
 * sendMigrationDataToBackend, whose network result is mapped to migration success or error types.
 */
package com.ralleria.android.auth.internal.migration.repository.ralleriaPass

import com.ralleria.android.auth.api.migration.model.MigrationError
import com.ralleria.android.auth.api.migration.model.MigrationSuccess
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.base.repository.mapToResult
import com.ralleria.android.auth.internal.migration.boundary.RalleriaPassMigrationService
import com.ralleria.android.auth.internal.migration.database.TveDao
import com.ralleria.android.auth.internal.migration.model.MigrationData
import com.ralleria.android.auth.internal.migration.model.RalleriaPassMigrationDataEntity
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult
import com.quadafen.util.mapSuccessResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class RalleriaPassMigrationRepositoryImpl(
    private val ralleriaPassMigrationService: RalleriaPassMigrationService,
    private val networkResultMapper: NetworkResultMapper,
    private val tveDao: TveDao
) : RalleriaPassMigrationRepository {


    override fun migrateRalleriaPass(): Single<OperationResult<MigrationSuccess, MigrationError>> {
        // The DAO read runs synchronously when this method is called, not on subscription; only
        // MigrationDataObtainingException becomes a LocalError, and any other exception propagates
        // to the caller.
        val migrationData = try {
            tveDao.getMigrationData()
        } catch (exception: MigrationDataObtainingException) {
            return Single.just(
                MigrationError.LocalError("Tokens couldn't be obtained from local storage.")
                    .toOperationError<MigrationSuccess, MigrationError>()
            )
        }

        // A null read means no stored tokens, which is reported as success with NothingToMigrate
        // rather than as an error.
        return if (migrationData == null) {
            Single.just(MigrationSuccess.NothingToMigrate.toOperationSuccess())
        } else {
            sendMigrationDataToBackend(migrationData)
        }
    }


    private fun sendMigrationDataToBackend(
        migrationData: MigrationData
    ): Single<OperationResult<MigrationSuccess, MigrationError>> {
        // Every mapped success becomes MigrationDone regardless of its payload, and every mapped
        // error is wrapped in NetworkError; the cast widens the lambda type to MigrationSuccess to
        // match the declared return type.
        return ralleriaPassMigrationService.migrateRalleriaPass(
            RalleriaPassMigrationDataEntity(
                migrationData.accessToken,
                migrationData.refreshToken,
                migrationData.mvpdCode
            )
        )
            .mapToResult(networkResultMapper)
            .mapSuccessResult { MigrationSuccess.MigrationDone as MigrationSuccess }
            .mapErrorResult { MigrationError.NetworkError(it) }
    }

}
