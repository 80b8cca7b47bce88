package com.ralleria.android.auth.api.migration.model

/**
 * Outcome of a migration that did not fail.
 */
sealed class MigrationSuccess {

    /**
     * No old sign-in data was found on the device.
     */
    object NothingToMigrate : MigrationSuccess()

    /**
     * Old sign-in data was found and the server accepted it.
     */
    object MigrationDone : MigrationSuccess()
}
