/*
 * Declares the Ralleria Pass migration, which yields a Single of OperationResult holding a
 * MigrationSuccess or a MigrationError. The Factory builds its parts in order: a
 * RalleriaPassMigrationService proxy, a Decrypter keyed from the device id, and a TveDao made from
 * the context, that decrypter and the country code. All three go to
 * RalleriaPassMigrationRepositoryImpl.
 */
package com.ralleria.android.auth.internal.migration.repository.ralleriaPass

import android.content.Context

import com.ralleria.android.auth.api.migration.model.MigrationError
import com.ralleria.android.auth.api.migration.model.MigrationSuccess
import com.ralleria.android.auth.internal.base.network.NetworkServicesFactory
import com.ralleria.android.auth.internal.base.repository.NetworkResultMapper
import com.ralleria.android.auth.internal.freepreview.repository.DeviceIdRepository
import com.ralleria.android.auth.internal.migration.boundary.RalleriaPassMigrationService
import com.ralleria.android.auth.internal.migration.database.TveDao
import com.quadafen.util.OperationResult

import io.reactivex.Single

internal interface RalleriaPassMigrationRepository {

    fun migrateRalleriaPass(): Single<OperationResult<MigrationSuccess, MigrationError>>

    companion object Factory {

        fun create(
            context: Context,
            deviceIdRepository: DeviceIdRepository,
            countryCode: String,
            networkServicesFactory: NetworkServicesFactory,
            networkResultMapper: NetworkResultMapper
        ): RalleriaPassMigrationRepository {
            val service = networkServicesFactory.create(RalleriaPassMigrationService::class)
            // Must exist before TveDao.create, which takes the decrypter as an argument.
            val decrypter = Decrypter.create(deviceIdRepository)
            // The name impl refers to the TveDao, which is passed as the third constructor
            // argument after the service and mapper.
            val impl = TveDao.create(context, decrypter, countryCode)
            return RalleriaPassMigrationRepositoryImpl(
                service,
                networkResultMapper,
                impl
            )
        }
    }
}
