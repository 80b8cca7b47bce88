/*
 * Runs GetCountryCodesUseCaseImpl against a MockWebServer in both modes of CountryDetectionConfig.
 * Settings points the country endpoint at the local server, and StoredCountry plays the EU-DSM
 * handler with an optional fixed answer. useCase wires both with the repository. Dynamic detection
 * asks the endpoint and then lets the handler replace the answer, while static detection uses the
 * configured country and sends no request. In every case shown, both codes of the returned pair
 * come from the same string.
 */
package com.ralleria.android.neutron.domain.internal

import com.quadafen.playplex.domain.config.ConfigurationUrlProvider
import com.quadafen.playplex.domain.config.UrlConfiguration
import com.quadafen.playplex.domain.model.CountryCode
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.quadafen.playplex.domain.staticEndpointRepository
import com.ralleria.android.neutron.modulesapi.country.config.EuDsmCountryCodeHandler
import com.ralleria.android.neutron.modulesapi.domain.CountryDetectionConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetAddress

class CountryDetectionTest {

    /**
     * Port 0 lets the system pick a free loopback port, which server.url later reports.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** The feed settings of a build whose feed base address is the local server. */
    private class Settings(override val baseUrl: String) : UrlConfiguration {
        /**
         * Only baseUrl varies between builds of Settings. countryEndpoint below is derived from
         * it, so the dynamic mode requests the path /country on the local server.
         */
        override val region = "GB"
        override val urlPattern = "{baseUrl}/feeds/networkapp/intl/main/{api}"
        override val additionalParams = emptyMap<String, String>()
        override val version = "1.9"
        override val appVersion = "21.4.0"
        override val brand = "kids"
        override val platform = "android"
        override val countryEndpoint = "$baseUrl/country"
    }

    /** A stored EU-DSM country, when there is one, replaces the detected country. */
    private class StoredCountry(private val stored: String?) : EuDsmCountryCodeHandler {
        override fun startSubscription(isEuDsmEnabled: Boolean) = Unit
        /**
         * A null stored value passes the detected code through unchanged.
         */
        override fun processCurrentCountryCode(currentCountryCode: String) = stored ?: currentCountryCode
    }

    /**
     * Defaults to no stored country. trimEnd drops the trailing slash of server.url(""), so
     * appending /country yields a single slash.
     */
    private fun useCase(config: CountryDetectionConfig, euDsm: EuDsmCountryCodeHandler = StoredCountry(null)) =
        GetCountryCodesUseCaseImpl(
            staticEndpointRepository(server),
            config,
            ConfigurationUrlProvider(Settings(server.url("").toString().trimEnd('/'))),
            euDsm
        )

    @Test
    fun `dynamic detection asks the country endpoint and passes the answer through the EU-DSM handler`() {
        server.enqueue(MockResponse().setBody("""{"countryCode":"DE"}"""))

        // The server's DE becomes both the country code and the geo country code.
        val detected = useCase(CountryDetectionConfig.Dynamic("US")).execute().blockingGet()
        assertEquals(Pair(CountryCode("DE"), GeoCountryCode("DE")), detected)
        // takeRequest returns the first recorded request, the one from this first execute.
        assertEquals("/country", server.takeRequest().path)

        server.enqueue(MockResponse().setBody("""{"countryCode":"DE"}"""))
        // The handler's FR replaces the server's DE in both codes.
        val overridden = useCase(CountryDetectionConfig.Dynamic("US"), StoredCountry("FR")).execute().blockingGet()
        assertEquals(Pair(CountryCode("FR"), GeoCountryCode("FR")), overridden)
    }

    @Test
    fun `a static country is used for both codes without asking the server`() {
        val detected = useCase(CountryDetectionConfig.Static("GB")).execute().blockingGet()

        assertEquals(Pair(CountryCode("GB"), GeoCountryCode("GB")), detected)
        // A request count of zero proves that the static mode made no request.
        assertEquals(0, server.requestCount)
    }
}
