/*
 * Checks that the country detected through `ApiRepository` picks a region of the brand
 * configuration and sets the helper's region, feed brand and TVE brand. Each test builds a
 * `BrandAndCountryHelper` over Robolectric shared preferences, then hands that same helper to a
 * repository whose country endpoint is a local MockWebServer. The repository writes the detected
 * country into the helper, so the assertions read the helper after the call. Responses queued on
 * the server are served in the order they were queued.
 */
package com.quadafen.playplex.config

import android.content.Context
import com.quadafen.playplex.domain.ApiRepository
import com.quadafen.playplex.domain.config.AppConfigurationHolder
import com.quadafen.playplex.domain.config.ConfigurationUrlProvider
import com.quadafen.playplex.domain.config.UrlConfiguration
import com.quadafen.playplex.domain.model.ThumbnailImageConfig
import com.quadafen.playplex.domain.staticEndpointRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class BrandAndCountryTest {

    /**
     * Binding to port 0 on loopback picks a free port. Starting the server in the field
     * initializer gives each test instance its own running server, which `tearDown` shuts down.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * UK covers GB and IE and has no TVE brand. DACH covers DE and AT and has the TVE brand
     * "kids-tve". The order counts: with all countries allowed, an unlisted country falls back to
     * the first region, UK.
     */
    private val brandConfig = BrandConfig(listOf(
        RegionConfig("UK", FeedsConfig("kids-uk", "uk", "uk@example.org"), listOf("GB", "IE"), null),
        RegionConfig("DACH", FeedsConfig("kids-de", "de", "de@example.org"), listOf("DE", "AT"), "kids-tve")
    ))

    /**
     * Every helper reads and writes the same "brand-test" preferences file. The dev settings
     * object only reports the `allowAllCountries` flag.
     */
    private fun helper(allowAllCountries: Boolean = false) = BrandAndCountryHelper(
        RuntimeEnvironment.getApplication().getSharedPreferences("brand-test", Context.MODE_PRIVATE),
        brandConfig,
        object : BrandAndCountryDevSettings {
            override fun isAllowAllCountriesEnabled() = allowAllCountries
        }
    )

    private fun repository(brandAndCountry: BrandAndCountry): ApiRepository {
        // The trailing slash is trimmed so that "{baseUrl}/config" and "$baseUrl/country" each
        // come out with a single slash.
        val baseUrl = server.url("").toString().trimEnd('/')
        val settings = object : UrlConfiguration {
            override val urlPattern = "{baseUrl}/config"
            override val baseUrl = baseUrl
            override val version = "1"
            override val appVersion = "1"
            override val brand = "kids"
            override val platform = "android"
            override val region = "gb"
            override val countryEndpoint = "$baseUrl/country"
            override val additionalParams = emptyMap<String, String>()
        }
        return ApiRepository(
            AppConfigurationHolder(),
            brandAndCountry,
            ConfigurationUrlProvider(settings),
            ThumbnailImageConfig(),
            staticEndpointRepository(server)
        )
    }

    @Test
    fun `the detected country picks its region and feeds`() {
        server.enqueue(MockResponse().setBody("""{"countryCode":"at"}"""))
        val brandAndCountry = helper()

        // `blockingFirst` waits until the country response has been applied to the helper.
        repository(brandAndCountry).getCountry().blockingFirst()

        // The lowercase "at" still matches the listed "AT", so DACH is picked. The geo code keeps
        // the text exactly as the server sent it.
        assertEquals("at", brandAndCountry.geoCountryCode)
        assertEquals("de", brandAndCountry.region)
        assertEquals("kids-de", brandAndCountry.configFeedBrand)
        assertEquals("kids-tve", brandAndCountry.configTveBrand)
    }

    @Test
    fun `a country no region lists is refused`() {
        server.enqueue(MockResponse().setBody("""{"countryCode":"FR"}"""))

        // `runCatching` around `toList` captures the error from the blocking iterable instead of
        // failing the test.
        val error = repository(helper()).getCountry().blockingIterable().runCatching { toList() }.exceptionOrNull()

        // FR is in neither region's list, so the call fails with `UnsupportedMarketException`,
        // which carries the code as sent.
        assertTrue(error is UnsupportedMarketException)
        assertEquals("FR", (error as UnsupportedMarketException).countryCode)
    }

    @Test
    fun `with all countries allowed an unlisted country gets the first region`() {
        val brandAndCountry = helper(allowAllCountries = true)

        // `initialize` is called directly, so this test makes no network call.
        brandAndCountry.initialize("FR")

        assertEquals("uk", brandAndCountry.region)
    }

    @Test
    fun `a region without a TVE brand name uses its feed brand`() {
        val brandAndCountry = helper()

        brandAndCountry.initialize("GB")

        // The UK region has no TVE brand, so `configTveBrand` falls back to its feed brand,
        // "kids-uk".
        assertEquals("kids-uk", brandAndCountry.configTveBrand)
    }

    @Test
    fun `a stored country is used and the detected one only fills the geo code`() {
        server.enqueue(MockResponse().setBody("""{"countryCode":"DE"}"""))
        val brandAndCountry = helper()
        // The stored country is set before any detection happens.
        brandAndCountry.countryCode = "IE"

        // `getCachedCountry` emits the detected "DE" and stores it as the geo code. The region
        // still follows the stored IE, which gives "uk".
        val country = repository(brandAndCountry).getCachedCountry().blockingFirst()

        assertEquals("DE", country)
        assertEquals("DE", brandAndCountry.geoCountryCode)
        assertEquals("uk", brandAndCountry.region)
    }
}
