/*
 * Drives AuthSuiteFactory.create end to end. The server URL is stored in the default shared
 * preferences under SERVER_ADDRESS_OVERRIDE_KEY, so a suite configured for PRODUCTION still sends
 * its calls to the local fixture. A single access-status check then shows the order of the
 * requests and which configuration values reach them: the google id from a platform-dependent
 * pair, the configured country and locale, and the client description header.
 */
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
        // commit, unlike apply, writes synchronously, so the override is in place before the test
        // calls create.
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString(AuthSuiteFactory.SERVER_ADDRESS_OVERRIDE_KEY, fixture.server.url)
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

        // No token exists yet, so the status call first causes a token request; received therefore
        // holds the token call first and the status call second.
        val result = suite.operations.checkContentAccessStatus(LogoSchema.COLOR).blockingGet()

        assertTrue(result is OperationResult.Success)
        val (tokenRequest, statusRequest) = fixture.server.received
        assertEquals("accessToken", tokenRequest.path)
        // Of the platform-dependent pair, only the google id is sent, and the country and
        // Accept-Language come from the configuration ("GB", en-GB) rather than from the fixture's
        // US defaults.
        assertEquals("google-client", tokenRequest.query["clientId"])
        assertEquals("GB", tokenRequest.query["countryCode"])
        assertEquals("en-GB", tokenRequest.header("Accept-Language"))
        val description = tokenRequest.header("Client-Description")!!
        assertTrue(description, description.startsWith("platform=android;deviceType="))
        assertEquals("access/status", statusRequest.path)
    }
}
