/*
 * Starts a local auth server and builds the auth SDK so its requests go there. The server URL is
 * written under the SDK's server-address override key in default shared preferences before the SDK
 * is created. From the resulting suite it creates a social plugin holding the R-account provider
 * and exposes that plugin's operations. Tests construct one instance per test, use server to seed
 * accounts and read recorded requests, and call shutdown afterwards. awaitMain lets asynchronous
 * SDK work finish while the test runs the Robolectric main looper.
 */
package com.ralleria.android.neutron.account.internal.testing

import android.os.Looper
import android.preference.PreferenceManager
import androidx.work.impl.WorkManagerImpl
import com.ralleria.android.auth.account.base.api.SocialPlugin
import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialProvider
import com.ralleria.android.auth.account.ralleria.api.ralleriaSocialOperations
import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.initialization.AuthSuiteFactory
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.auth.api.initialization.model.AuthSuiteConfiguration
import com.ralleria.android.auth.api.initialization.model.AuthSuiteLocale
import localservers.AuthServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The auth server stand-in on 127.0.0.1 and the auth SDK pointed at it through its server address
 * setting, with the R-account operations the account screens use.
 */
class LocalAuthServer {

    /**
     * The server is started as soon as the instance is built, so its url is known before the SDK
     * is configured.
     */
    val server = AuthServer().start()
    /**
     * Gives tests the SDK operations and integration needed by the auth-check use cases.
     */
    val suite: AuthSuite
    /**
     * The R-account operations used for sign-in, sign-up, reset and resend, and by tests to
     * prepare server state.
     */
    val socialOperations: RalleriaSocialOperations

    init {
        val application = RuntimeEnvironment.getApplication()
        // The SDK sets up WorkManager for its application; each test has a new application.
        WorkManagerImpl.setDelegate(null)
        // commit writes synchronously, so the override is already stored when
        // AuthSuiteFactory.create reads settings.
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString(AuthSuiteFactory.SERVER_ADDRESS_OVERRIDE_KEY, server.url)
            .commit()
        // PRODUCTION is selected, but the stored address override points requests to the local
        // server.
        suite = AuthSuiteFactory.create(
            application,
            AuthSuiteConfiguration(
                AuthSuiteClientId.UnifiedClientId("kids"),
                AuthSuiteFactory.ServerEnvironment.PRODUCTION,
                "US",
                AuthSuiteLocale("en", "US")
            )
        )
        // The plugin has only the R-account provider, and it shares the suite's free-preview
        // operations.
        socialOperations = suite.createPlugin(
            SocialPlugin.Factory(listOf(RalleriaSocialProvider.Factory()), suite.freePreviewOperations)
        ).ralleriaSocialOperations
    }

    /**
     * Stops the server and clears the WorkManager delegate again, so the next test starts clean.
     */
    fun shutdown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    companion object {
        /** Runs the main looper until [done] holds, while the SDK's requests finish on other threads. */
        fun awaitMain(done: () -> Boolean) {
            // Gives the condition at most 10 000 ms.
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                // idle runs every task queued on the main looper, which is where LiveData updates
                // land. The short sleep lets other threads progress.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // One last idle before the check, so results posted right at the deadline still count.
            // If done is still false, the test fails with "timed out".
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", done())
        }
    }
}
