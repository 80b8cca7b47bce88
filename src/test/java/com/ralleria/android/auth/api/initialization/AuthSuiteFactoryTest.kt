package com.ralleria.android.auth.api.initialization

import android.preference.PreferenceManager
import com.ralleria.android.auth.AuthServerFixture
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.auth.api.initialization.model.AuthSuiteConfiguration
import com.ralleria.android.auth.api.initialization.model.AuthSuiteLocale
import com.quadafen.util.OperationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The public entry point, pointed at a server on this machine through the address setting.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSuiteFactoryTest {

    private val application = RuntimeEnvironment.getApplication()
    private lateinit var fixture: AuthServerFixture

    @Before
    fun setUp() {
        fixture = AuthServerFixture(application)
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString(AuthSuiteFactory.SERVER_ADDRESS_OVERRIDE_KEY, fixture.server.url("/local/").toString())
            .commit()
    }

    @After
    fun tearDown() = fixture.shutdown()

    @Test
    fun suiteTalksToTheConfiguredServerWithItsClientIdAndCountry() {
        val suite = AuthSuiteFactory.create(
            application,
            AuthSuiteConfiguration(
                AuthSuiteClientId.PlatformDependentClientId(googleClientId = "google-client", amazonClientId = "amazon-client"),
                AuthSuiteFactory.ServerEnvironment.PRODUCTION,
                "GB",
                AuthSuiteLocale("en", "GB")
            )
        )
        fixture.enqueueTokens("access-1", "refresh-1")
        fixture.enqueueJson("""{"deviceId":"d1","accessMethodsInUse":[],"messages":[]}""")

        val result = suite.operations.checkContentAccessStatus(LogoSchema.COLOR).blockingGet()

        assertTrue(result is OperationResult.Success)
        val tokenRequest = fixture.server.takeRequest()
        assertEquals("/local/accessToken", tokenRequest.requestUrl!!.encodedPath())
        assertEquals("google-client", tokenRequest.requestUrl!!.queryParameter("clientId"))
        assertEquals("GB", tokenRequest.requestUrl!!.queryParameter("countryCode"))
        assertEquals("en-GB", tokenRequest.getHeader("Accept-Language"))
        val description = tokenRequest.getHeader("Client-Description")!!
        assertTrue(description, description.startsWith("platform=android;deviceType="))
        assertEquals("/local/access/status", fixture.server.takeRequest().requestUrl!!.encodedPath())
    }
}
