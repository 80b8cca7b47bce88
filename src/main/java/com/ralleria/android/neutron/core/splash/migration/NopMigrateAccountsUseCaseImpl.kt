/*
 * Implements MigrateAccountsUseCase by returning a success result that wraps NothingToMigrate. It
 * reads no storage and holds no state.
 */
package com.ralleria.android.neutron.core.splash.migration

import com.ralleria.android.auth.api.migration.model.MigrationError
import com.ralleria.android.auth.api.migration.model.MigrationSuccess
import com.quadafen.util.OperationResult
import io.reactivex.Single

/**
 * For flavors with no older version to migrate from: always nothing to migrate.
 */
class NopMigrateAccountsUseCaseImpl : MigrateAccountsUseCase {
    /**
     * Each call returns an equivalent ready result, so calling it repeatedly changes nothing.
     */
    override fun execute(): Single<OperationResult<MigrationSuccess, MigrationError>> =
        MigrationSuccess.NothingToMigrate.makeSuccessResponseAsSingle()
}
