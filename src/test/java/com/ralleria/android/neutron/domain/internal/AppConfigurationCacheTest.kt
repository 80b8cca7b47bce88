/*
 * Fetches a configuration from a MockWebServer through staticEndpointRepository. It writes that
 * configuration through the persistent store that DomainProviderModule provides over the default
 * preferences, then reads it back. The checks compare one field and then the whole read-back
 * object with what was written.
 */
package com.ralleria.android.neutron.domain.internal

import android.preference.PreferenceManager
import com.quadafen.playplex.domain.staticEndpointRepository
import com.ralleria.android.neutron.domain.integrationapi.DomainProviderModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

/**
 * The configuration fetched from the feed server is cached in the default preferences and read
 * back whole.
 */
@RunWith(RobolectricTestRunner::class)
class AppConfigurationCacheTest {

    /**
     * Port 0 lets the system pick a free loopback port; server.url then carries that port.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun `a fetched configuration survives the cache`() {
        // The body sets only appName, which is the field the read-back check uses.
        server.enqueue(MockResponse().setBody("""{"data":{"appConfiguration":{"appName":"Kids"}}}"""))
        val fetched = staticEndpointRepository(server)
            .getConfigurationWithAbTest(server.url("/config").toString())
            .blockingGet()

        val module = DomainProviderModule()
        val store = module.provideAppConfigurationPersistentStore(
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
            module.provideJsonParserFactory()
        )
        val cached = NeutronAppConfigurationHolder.NeutronAppConfiguration(fetched.appConfiguration, fetched.rawAppConfiguration)
        // blockingAwait waits for the write, so the read below sees it.
        store.write(cached).blockingAwait()

        val readBack = store.read().blockingGet()
        assertEquals("Kids", readBack.configuration.appName)
        // Whole-object equality with the written value, not only the appName field.
        assertEquals(cached, readBack)
    }
}
