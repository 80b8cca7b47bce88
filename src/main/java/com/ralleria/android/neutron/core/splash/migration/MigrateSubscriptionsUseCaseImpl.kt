/*
 * Runs the subscriptions migration until a SharedPreferences flag marks it complete; execute maps
 * the restoration result to an operation result and hands it to updateMigrationStatus together
 * with the status updater, an unrecoverable-error test and a callback that sets the flag.
 */
package com.ralleria.android.neutron.core.splash.migration

import android.content.SharedPreferences

import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.commons.sharedPref

import io.reactivex.Single

import javax.inject.Inject

open class MigrateSubscriptionsUseCaseImpl @Inject constructor(
    override val sharedPreferences: SharedPreferences,
    private val subscriptionsMigrator: SubscriptionsMigrator,
    private val migrationStatusUpdater: MigrationStatusUpdater
) : MigrateSubscriptionsUseCase, SharedPreferencesHolder {

    /**
     * Stored under KEY_SUBSCRIPTIONS_MIGRATION_COMPLETE with a default of false, so the migrator
     * is called on every execute until the flag is written.
     */
    private var migrationComplete by sharedPref(KEY_SUBSCRIPTIONS_MIGRATION_COMPLETE, false)

    private fun shouldMigrate() = !migrationComplete

    override fun execute() =
        migrateSubscriptions()
            .flatMap { mapSubscriptionRestorationResultToSingleOperationResult(it) }
            .updateMigrationStatus(
                migrationStatusUpdater,
                { it.isUnrecoverableError() }
            ) { migrationComplete = true }

    private fun migrateSubscriptions() =
        if (shouldMigrate()) {
            subscriptionsMigrator.restoreAndRegisterSubscriptions()
        } else {
            // Once the flag is set, NothingRestored is emitted without calling the migrator.
            Single.just(SubscriptionsRestorationResult.NothingRestored)
        }

    companion object {
        const val KEY_SUBSCRIPTIONS_MIGRATION_COMPLETE = "SUBSCRIPTIONS_MIGRATION_COMPLETE"
    }
}
