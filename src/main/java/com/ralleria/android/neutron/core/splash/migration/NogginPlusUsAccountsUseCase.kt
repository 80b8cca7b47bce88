/*
 * Moves a logged-in user's auth data out of NogginV1AuthDataProvider once, keeping a completion
 * flag in SharedPreferences. execute emits NothingToMigrate when the flag is set or no v1 user is
 * logged in. Otherwise it calls migrateFromNoggin1x with the v1 token and user id, maps the
 * outcome to MigrationDone or NetworkError, and passes it through updateMigrationStatus, which
 * sets the flag.
 */
package com.ralleria.android.neutron.core.splash.migration

import android.content.SharedPreferences
import com.ralleria.android.auth.api.MigrationOperations
import com.ralleria.android.auth.api.migration.model.MigrationError
import com.ralleria.android.auth.api.migration.model.MigrationSuccess
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.quadafen.util.OperationResult
import io.reactivex.Single
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Once this key holds true, execute no longer attempts migration.
 */
const val PREFKEY_MIGRATION_FROM_V1_COMPLETE = "AUTHSUITE_MIGRATION_FROM_V1_COMPLETE"

internal class NogginPlusUsAccountsUseCase(
    override val sharedPreferences: SharedPreferences,
    private val nogginV1AuthDataProvider: NogginV1AuthDataProvider,
    private val migrationOperations: MigrationOperations,
    private val migrationStatusUpdater: MigrationStatusUpdater
) : SharedPreferencesHolder, MigrateAccountsUseCase {

    private var migrationComplete by SharedPrefDelegate(
        prefs = sharedPreferences,
        prefKey = PREFKEY_MIGRATION_FROM_V1_COMPLETE,
        defaultValue = false
    )

    private fun isV1UserLoggedIn() =
        nogginV1AuthDataProvider.isV1UserLoggedIn

    private fun shouldMigrate() =
        !migrationComplete && isV1UserLoggedIn()

    override fun execute(): Single<OperationResult<MigrationSuccess, MigrationError>> {
        return if (shouldMigrate())
            migrateAuthDataForLoggedInUser()
        else
            MigrationSuccess.NothingToMigrate.makeSuccessResponseAsSingle()
    }

    private fun migrateAuthDataForLoggedInUser(): Single<OperationResult<MigrationSuccess, MigrationError>> {
        val userAuthToken = nogginV1AuthDataProvider.userAuthToken
        val userId = nogginV1AuthDataProvider.userId

        return migrationOperations.migrateFromNoggin1x(userAuthToken!!, userId!!)
            .flatMap {
                // Only the success or error kind of the migration call is kept; its success
                // payload is dropped and its error data is wrapped in MigrationError.NetworkError.
                when (it) {
                    is OperationResult.Success -> MigrationSuccess.MigrationDone.makeSuccessResponseAsSingle()
                    is OperationResult.Error -> MigrationError.NetworkError(it.errorData).makeErrorResponseAsSingle()
                }
            }
            .updateMigrationStatus(migrationStatusUpdater, {
                it.isUnrecoverableError()
            }) {
                // Reached only via MigrationStatusUpdater, so a recoverable failure leaves the
                // flag false and the next execute tries again.
                migrationComplete = true
            }
    }

    /**
     * The runtime type of defaultValue picks the SharedPreferences accessor, so only String, Int,
     * Boolean, Float and Long work and any other type throws.
     */
    private class SharedPrefDelegate<T : Any>(
        private val prefs: SharedPreferences,
        private val prefKey: String,
        private val defaultValue: T
    ) : ReadWriteProperty<Any, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // Example: defaultValue false is a Boolean, so getBoolean(prefKey, false) runs and a
            // missing key reads as false.
            return when (defaultValue) {
                is String -> prefs.getString(prefKey, defaultValue)
                is Int -> prefs.getInt(prefKey, defaultValue)
                is Boolean -> prefs.getBoolean(prefKey, defaultValue)
                is Float -> prefs.getFloat(prefKey, defaultValue)
                is Long -> prefs.getLong(prefKey, defaultValue)
                else -> throw UnsupportedOperationException("Type ${Boolean::class} is not supported yet")
            } as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val editor = prefs.edit()
            when (value) {
                is String -> editor.putString(prefKey, value)
                is Int -> editor.putInt(prefKey, value)
                is Boolean -> editor.putBoolean(prefKey, value)
                is Float -> editor.putFloat(prefKey, value)
                is Long -> editor.putLong(prefKey, value)
                else -> throw UnsupportedOperationException("Type ${Boolean::class} is not supported yet")
            }
            // apply writes to disk in the background, but later reads from the same preferences
            // see the new value at once.
            editor.apply()
        }
    }
}
