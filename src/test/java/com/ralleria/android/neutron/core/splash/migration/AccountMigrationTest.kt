/*
 * Checks how start-up migrates accounts: each test builds the migration use cases on a shared
 * preferences file, runs them several times as repeated app starts and counts how often the
 * scripted remote migration is called. Only the preferences carry state from one start to the
 * next, so the call counts show which outcomes were recorded as final and which left the step to
 * run again.
 */
package com.ralleria.android.neutron.core.splash.migration

import android.content.Context
import com.ralleria.android.auth.api.MigrationOperations
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.migration.model.MigrationError
import com.ralleria.android.auth.api.migration.model.MigrationSuccess
import com.ralleria.android.auth.inapppurchase.api.InAppPurchasePlugin
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.quadafen.util.OperationResult
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Start-up step 2, moving the sign-in of the older app over: once it has succeeded or failed for
 * good it is not tried again; after a lost connection the next start tries again.
 */
@RunWith(RobolectricTestRunner::class)
class AccountMigrationTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("migration-test", Context.MODE_PRIVATE)

    /**
     * Hands out its scripted results in order, one per call; a call beyond the script makes
     * removeFirst throw NoSuchElementException on the empty deque.
     */
    private class ScriptedMigration(vararg results: OperationResult<MigrationSuccess, MigrationError>) : MigrationOperations {
        private val pending = ArrayDeque(results.toList())
        var calls = 0

        // Throws as soon as it is called, so a test using this double fails if the use case takes
        // the other migration path.
        override fun migrateFromNoggin1x(authToken: String, userId: String): Single<OperationResult<Unit, NetworkErrorModel>> =
            throw AssertionError("not this flavor's migration")

        override fun migrateFromPlayPlexOg(): Single<OperationResult<MigrationSuccess, MigrationError>> {
            // Counted before the result is taken, so the count includes every attempt, even one
            // that would run past the script.
            calls++
            return Single.just(pending.removeFirst())
        }
    }

    /**
     * One simulated app start: builds the use-case chain on the shared prefs, runs it and blocks
     * until it finishes.
     */
    private fun start(operations: MigrationOperations) =
        MigrateVersionUseCaseImpl(
            OgMigrateVersionUseCase(prefs, operations, MigrationStatusUpdater()),
            NopMigrateSubscriptionUseCaseImpl()
        ).execute().blockingGet()

    @Test
    fun lostConnectionIsRetriedOnNextStartAndSuccessIsFinal() {
        val operations = ScriptedMigration(
            OperationResult.Error(MigrationError.NetworkError(NetworkErrorModel.Connection)),
            OperationResult.Success(MigrationSuccess.MigrationDone)
        )

        // Trace: the first start gets the connection error and leaves the step open, the second
        // gets MigrationDone, and the third makes no call, giving two calls in all.
        repeat(3) { start(operations) }

        assertEquals(2, operations.calls)
    }

    @Test
    fun aSignedInOldAppUserIsMigratedAgainAfterALostConnection() {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the user id and token are stored before any use case
        // is built.
        app.getSharedPreferences("com.obvitro.olmec.common.preference.user", Context.MODE_PRIVATE).edit()
            .putString("com.obvitro.olmec.common-sso.user.id", "v1-user")
            .putString("com.obvitro.olmec.common-sso.user.auth.token", "v1-token")
            .commit()
        val results = ArrayDeque(listOf<OperationResult<Unit, NetworkErrorModel>>(
            OperationResult.Error(NetworkErrorModel.Connection), OperationResult.Success(Unit)
        ))
        var calls = 0
        // Supplies a connection error and then a success; after that removeFirst would throw on
        // the empty deque.
        val operations = object : MigrationOperations {
            override fun migrateFromNoggin1x(authToken: String, userId: String): Single<OperationResult<Unit, NetworkErrorModel>> {
                calls++
                return Single.just(results.removeFirst())
            }

            override fun migrateFromPlayPlexOg(): Single<OperationResult<MigrationSuccess, MigrationError>> =
                throw AssertionError("not this flavor's migration")
        }
        // Both members throw, so any attempt by the signed-in path to restore subscriptions fails
        // the test.
        val noStore = object : InAppPurchasePlugin {
            override fun createInAppPurchaseOperations() = throw AssertionError("a signed-in user's subscriptions are not restored")
            override fun getInAppPurchaseOfflineOperations() = throw AssertionError("a signed-in user's subscriptions are not restored")
        }
        // One provider instance is shared by both starts and by both use cases within each start.
        val v1Data = NogginV1AuthDataProvider(app)

        repeat(2) {
            MigrateVersionUseCaseImpl(
                NogginPlusUsAccountsUseCase(prefs, v1Data, operations, MigrationStatusUpdater()),
                NogginPlusUsMigrateSubscriptionsUseCaseImpl(
                    prefs, SubscriptionsMigrator(InAppPurchaseOperationsFactory(noStore)), v1Data, MigrationStatusUpdater()
                )
            ).execute().blockingGet()
        }

        // The first start fails with Connection and is retried, and the second succeeds, giving
        // two calls.
        assertEquals(2, calls)
    }

    @Test
    fun unrecoverableErrorsAreNotRetried() {
        val serverError = ScriptedMigration(OperationResult.Error(MigrationError.NetworkError(NetworkErrorModel.Unknown)))
        repeat(2) { start(serverError) }
        // Clears what the first scenario recorded, so the local-error scenario begins as a first
        // start.
        prefs.edit().clear().commit()
        val localError = ScriptedMigration(OperationResult.Error(MigrationError.LocalError("no database")))
        repeat(2) { start(localError) }

        // A second call to either double would have found an empty script, so a count of one shows
        // the second start made no attempt.
        assertEquals(1, serverError.calls)
        assertEquals(1, localError.calls)
    }
}
