/*
 * Checks how the configuration URL is built from a `UrlConfiguration` by
 * `ConfigurationUrlProvider` and `AppConfigurationUrlBuilder`, and that `ApiRepository` asks for
 * the country before it fetches the configuration. `Settings` fills every field and lets a test
 * override the pattern, region and extra values. The builder tests show which placeholders are
 * filled, which are emptied and which are left as they are.
 */
package com.quadafen.playplex.domain.config

import com.quadafen.playplex.config.EmptyBrandAndCountryHelper
import com.quadafen.playplex.domain.ApiRepository
import com.quadafen.playplex.domain.model.ThumbnailImageConfig
import com.quadafen.playplex.domain.staticEndpointRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetAddress

class ConfigurationUrlTest {

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * The settings of one build, the way the app's UrlConfiguration gives them.
     */
    private class Settings(
        override val baseUrl: String,
        override val region: String = "GB",
        override val urlPattern: String = "{baseUrl}/feeds/networkapp/intl/main/{api}" +
            "?brand={brand}&platform={platform}&region={region}&version={version}&store={store}",
        override val additionalParams: Map<String, String> = mapOf("{store}" to "google")
    ) : UrlConfiguration {
        /**
         * The API version; it fills `{api}` in the pattern.
         */
        override val version = "1.9"
        /**
         * The app version; it fills `{version}`.
         */
        override val appVersion = "21.4.0"
        override val brand = "kids"
        override val platform = "android"
        /**
         * The country endpoint is derived from `baseUrl`, so the same server answers both
         * requests.
         */
        override val countryEndpoint = "$baseUrl/country"
    }

    @Test
    fun `the configuration is fetched from the URL built from the settings, after the country`() {
        // The country response is queued first because the repository requests the country before
        // the configuration.
        server.enqueue(MockResponse().setBody("""{"countryCode":"GB"}"""))
        server.enqueue(MockResponse().setBody("""{"data":{"appConfiguration":{"appName":"Kids"}}}"""))
        val holder = AppConfigurationHolder()
        // The trailing slash is trimmed so that "{baseUrl}/feeds" comes out with a single slash.
        val baseUrl = server.url("").toString().trimEnd('/')
        val repository = ApiRepository(
            holder,
            EmptyBrandAndCountryHelper(),
            ConfigurationUrlProvider(Settings(baseUrl)),
            ThumbnailImageConfig(),
            staticEndpointRepository(server)
        )

        repository.getConfiguration().blockingFirst()

        // The first request is the country call, which proves the order of the two requests.
        assertEquals("/country", server.takeRequest().path)
        // Region "GB" appears as "gb", so the region is lowercased. `{store}` is filled from
        // `additionalParams`.
        assertEquals(
            "/feeds/networkapp/intl/main/1.9?brand=kids&platform=android&region=gb&version=21.4.0&store=google",
            server.takeRequest().path
        )
        assertEquals("Kids", holder.appConfiguration.appName)
    }

    @Test
    fun `the API version fills api and the app version fills version`() {
        val url = ConfigurationUrlProvider(Settings("http://feeds", urlPattern = "{baseUrl}/{api}/{version}")).getConfigurationUrl()

        assertEquals("http://feeds/1.9/21.4.0", url)
    }

    @Test
    fun `placeholders without a value are emptied and unknown ones stay`() {
        // Brand and region are not given, so their placeholders become empty. `{unknown}` is not a
        // known placeholder and is left as written.
        val url = AppConfigurationUrlBuilder("{baseUrl}/config?brand={brand}&region={region}&x={unknown}", baseUrl = "http://feeds").build()

        assertEquals("http://feeds/config?brand=&region=&x={unknown}", url)
    }

    @Test
    fun `extra values fill their placeholders after the standard ones`() {
        // The extra values are applied after the standard placeholders, so the "{brand}" they
        // insert is not filled, even though a brand is given.
        val url = AppConfigurationUrlBuilder(
            "{baseUrl}/config?{extra}",
            baseUrl = "http://feeds",
            brand = "kids",
            additionalParams = mapOf("{extra}" to "brand={brand}")
        ).build()

        assertEquals("http://feeds/config?brand={brand}", url)
    }
}
