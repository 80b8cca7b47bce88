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
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/**
 * An auth server on 127.0.0.1 and the auth SDK pointed at it through its server address setting,
 * with the R-account operations the account screens use.
 */
class LocalAuthServer {

    val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    val suite: AuthSuite
    val socialOperations: RalleriaSocialOperations

    init {
        val application = RuntimeEnvironment.getApplication()
        // The SDK sets up WorkManager for its application; each test has a new application.
        WorkManagerImpl.setDelegate(null)
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString(AuthSuiteFactory.SERVER_ADDRESS_OVERRIDE_KEY, server.url("/auth/").toString())
            .commit()
        suite = AuthSuiteFactory.create(
            application,
            AuthSuiteConfiguration(
                AuthSuiteClientId.UnifiedClientId("kids"),
                AuthSuiteFactory.ServerEnvironment.PRODUCTION,
                "US",
                AuthSuiteLocale("en", "US")
            )
        )
        socialOperations = suite.createPlugin(
            SocialPlugin.Factory(listOf(RalleriaSocialProvider.Factory()), suite.freePreviewOperations)
        ).ralleriaSocialOperations
    }

    fun enqueue(body: String, code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body))

    fun enqueueNoContent() = server.enqueue(MockResponse().setResponseCode(204))

    fun enqueueToken() = enqueue("""{"applicationAccessToken":"access-1","deviceRefreshToken":"refresh-1"}""")

    fun enqueueError(errorCode: String, code: Int) =
        enqueue("""{"errorCode":"$errorCode","developerMessage":"dev","userMessageTitle":"t","userMessageBody":"b"}""", code)

    /** All requests the server got, in order; call once, after the work is done. */
    fun requests() = List(server.requestCount) { server.takeRequest() }

    fun shutdown() {
        server.shutdown()
        WorkManagerImpl.setDelegate(null)
    }

    companion object {
        /** Runs the main looper until [done] holds, while the SDK's requests finish on other threads. */
        fun awaitMain(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", done())
        }
    }
}
