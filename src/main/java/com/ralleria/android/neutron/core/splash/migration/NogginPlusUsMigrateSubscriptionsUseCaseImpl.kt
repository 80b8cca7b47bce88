/*
 * Restores a legacy user's subscriptions through SubscriptionsMigrator and records completion in a
 * shared-preferences flag. execute returns an immediate NothingRestored success when the flag is
 * already set or the legacy user doesn't qualify. Both outcomes go through updateMigrationStatus,
 * along with the unrecoverable-error check and a callback that sets the flag.
 */
package com.ralleria.android.neutron.core.splash.migration

import android.content.SharedPreferences
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.commons.sharedPref
import com.quadafen.util.OperationResult
import io.reactivex.Single

class NogginPlusUsMigrateSubscriptionsUseCaseImpl(
    override val sharedPreferences: SharedPreferences,
    private val subscriptionsMigrator: SubscriptionsMigrator,
    private val nogginV1AuthDataProvider: NogginV1AuthDataProvider,
    private val migrationStatusUpdater: MigrationStatusUpdater
) : MigrateSubscriptionsUseCase,
    SharedPreferencesHolder {
    private val isV1UserAnonymous: Boolean
        get() = nogginV1AuthDataProvider.isAnonymousUser

    private val isV1UserLoggedIn: Boolean
        get() = nogginV1AuthDataProvider.isV1UserLoggedIn

    /**
     * This is true only for anonymous users who lack a non-empty id or token. For example, with
     * anonymous set and only the id stored, migration still runs.
     */
    private val shouldMigrate: Boolean
        get() = isV1UserAnonymous && !isV1UserLoggedIn

    /**
     * Defaults to false and is stored under the key defined on MigrateSubscriptionsUseCaseImpl.
     */
    @Suppress("VariableNaming")
    private var migrationComplete: Boolean by sharedPref(MigrateSubscriptionsUseCaseImpl.KEY_SUBSCRIPTIONS_MIGRATION_COMPLETE, false)

    override fun execute(): Single<OperationResult<SubscriptionsRestorationResult, SubscriptionsRestorationResult.Error>> {
        val subscriptionRestorationResult = if (this.migrationComplete || !shouldMigrate) {
            SubscriptionsRestorationResult.NothingRestored.makeSuccessResponseAsSingle()
        } else {
            // The migrator's result is turned into an OperationResult, so both branches have the
            // same Single type.
            subscriptionsMigrator.restoreAndRegisterSubscriptions()
                .flatMap { mapSubscriptionRestorationResultToSingleOperationResult(it) }
        }
        return subscriptionRestorationResult.updateMigrationStatus(
            migrationStatusUpdater,
            { it.isUnrecoverableError() },
            {
                migrationComplete = true
            }
        )
    }
}
