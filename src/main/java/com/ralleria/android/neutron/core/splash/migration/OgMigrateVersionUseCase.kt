/*
 * Migrates accounts from the older app version with MigrationOperations, unless the stored
 * completion flag is already set. In that case it returns NothingToMigrate as a success without
 * calling the operation. Either result goes to updateMigrationStatus with the unrecoverable-error
 * predicate and a callback that marks migration complete.
 */
package com.ralleria.android.neutron.core.splash.migration

import android.content.SharedPreferences
import com.ralleria.android.auth.api.MigrationOperations
import com.ralleria.android.auth.api.migration.model.MigrationError
import com.ralleria.android.auth.api.migration.model.MigrationSuccess
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.commons.sharedPref
import com.quadafen.util.OperationResult
import io.reactivex.Single

class OgMigrateVersionUseCase(
    override val sharedPreferences: SharedPreferences,
    private val migrationOperations: MigrationOperations,
    private val migrationStatusUpdater: MigrationStatusUpdater
) : MigrateAccountsUseCase,
    SharedPreferencesHolder {

    /**
     * Backed by shared preferences and defaults to false, so an install without the key runs the
     * migration.
     */
    @Suppress("VariableNaming")
    private var migrationComplete: Boolean by sharedPref(KEY_MIGRATION_FROM_OG_COMPLETE, false)

    override fun execute(): Single<OperationResult<MigrationSuccess, MigrationError>> =
        (if (migrationComplete) MigrationSuccess.NothingToMigrate.makeSuccessResponseAsSingle()
        else migrationOperations.migrateFromPlayPlexOg())
            .updateMigrationStatus(
                migrationStatusUpdater,
                { it.isUnrecoverableError() },
                {
                    migrationComplete = true
                }
            )

    companion object {
        // Renaming this key would make installs that already migrated read false and migrate
        // again.
        const val KEY_MIGRATION_FROM_OG_COMPLETE = "AUTHSUITE_MIGRATION_FROM_OG_COMPLETE"
    }
}
