/*
 * Checks how the configuration feed becomes an `AppConfiguration`. A repository built by
 * `staticEndpointRepository` parses the JSON and also returns the raw text and the A/B test block,
 * and it retries a failing request. `AppConfigurationMapper` is tested on its own for the defaults
 * it gives a missing configuration and for how it handles invalid values.
 */
package com.quadafen.playplex.domain

import com.quadafen.playplex.data.model.AppConfigurationAPI
import com.quadafen.playplex.data.model.AppConfigScreenAPI
import com.quadafen.playplex.data.model.AppConfigScreenDataAPI
import com.quadafen.playplex.data.model.BrandAPI
import com.quadafen.playplex.domain.mapper.AppConfigurationMapper
import com.quadafen.playplex.domain.model.ButtonStyle
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.domain.model.ScreenType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetAddress

class ConfigurationFeedTest {

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun repository() = staticEndpointRepository(server)

    /**
     * The brand's type, "games", matches the type of the Games screen. The "test" block sits
     * beside "data", not inside it.
     */
    private val configJson = """
        {"data": {"appConfiguration": {
          "appName": "Kids", "pageSize": 20,
          "screens": [
            {"screen": {"name": "Home", "url": "http://feeds/home", "type": "home"}},
            {"screen": {"name": "Games", "url": "http://feeds/games?x=1", "type": "games"}}],
          "enabledBrands": [{"brandName": "Pups", "brandType": "games", "imageUrl": "i",
                             "selectedImageUrl": "s", "imageHighlightColor": "#fff"}],
          "privacyPolicyUrl": "http://legal/privacy", "refundFaqUrl": "http://legal/refunds",
          "videoMGID": "mgid:video:", "seriesMGID": "mgid:series:",
          "showOnboarding": "forFirstTimeUser", "videoPlayerAutoHideTime": 7,
          "authOptions": {"mvpd": {"enabled": true},
                          "inAppPurchase": {"enabled": true, "products": [{"productId": "monthly", "buttonStyle": "textOnly"}]}}}},
         "test": {"id": "t1", "screenName": "home", "testGroup": "B", "notificationToken": "tok"}}
    """.trimIndent()

    @Test
    fun `the configuration feed becomes the app configuration and its A-B test`() {
        server.enqueue(MockResponse().setBody(configJson))

        // `getConfigurationWithAbTest` returns the mapped configuration, the raw text and the A/B
        // test together.
        val result = repository().getConfigurationWithAbTest(server.url("/config").toString()).blockingGet()
        val configuration = result.appConfiguration

        // The raw text is the whole body, including the test block.
        assertEquals(configJson, result.rawAppConfiguration)
        assertEquals("Kids", configuration.appName)
        assertEquals(20, configuration.pageSize)
        assertEquals("http://feeds/home", configuration.screensConfiguration.getScreenUrl(ScreenType.HOME))
        // A brand's feed URL is the URL of the screen whose type equals the brand type, with
        // "selectedBrand=Pups" appended. "&" is used here because that screen URL already has
        // "?x=1".
        assertEquals("http://feeds/games?x=1&selectedBrand=Pups", configuration.enabledBrands.single().feedsUrl)
        assertEquals("http://legal/privacy", configuration.policyInfo.privacyPolicyUrl)
        assertEquals("http://legal/refunds", configuration.policyInfo.refundFaqUrl)
        // `showMGID` comes from the feed's `seriesMGID`.
        assertEquals("mgid:series:", configuration.showMGID)
        // "forFirstTimeUser" maps to `FOR_FIRST_TIME_USER`, and "textOnly" maps to `TEXT_ONLY`
        // further down.
        assertEquals(RoadblockVisibilityPolicy.FOR_FIRST_TIME_USER, configuration.roadblockVisibilityPolicy)
        assertEquals(7, configuration.videoPlayerControlsAutoHideTime)
        assertTrue(configuration.authOptions.mvpd.enabled)
        assertEquals(ButtonStyle.TEXT_ONLY, configuration.authOptions.inAppPurchase.products.single().buttonStyle)
        assertEquals("B", result.abTest!!.testGroup)
    }

    @Test
    fun `a failing configuration request is made three times in all`() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setBody(configJson))

        // The server fails twice and then succeeds, so three requests are made, and
        // `getConfiguration` still emits the configuration.
        val configuration = repository().getConfiguration(server.url("/config").toString()).blockingFirst()

        assertEquals("Kids", configuration.appName)
        assertEquals(3, server.requestCount)
    }

    @Test
    fun `a missing configuration gives the defaults`() {
        // A null configuration still maps: the auto-hide time is 5, TVE authentication and user
        // profiles are on, `videoMGID` is empty, and there is no app update or event collector.
        val configuration = AppConfigurationMapper.mapConfiguration(null as AppConfigurationAPI?)

        assertEquals(5, configuration.videoPlayerControlsAutoHideTime)
        assertTrue(configuration.isTVEAuthenticationEnabled)
        assertTrue(configuration.userProfilesEnabled)
        assertEquals("", configuration.videoMGID)
        assertNull(configuration.appUpdate)
        assertNull(configuration.eventCollectorConfig)
    }

    @Test(expected = IllegalArgumentException::class)
    fun `a brand whose type names no screen is refused`() {
        // The only screen has type "home", so the "games" brand finds no screen and mapping throws
        // `IllegalArgumentException`.
        AppConfigurationMapper.mapConfiguration(AppConfigurationAPI(
            screens = listOf(AppConfigScreenAPI(AppConfigScreenDataAPI("Home", "http://feeds/home", "home"))),
            enabledBrands = listOf(BrandAPI("Pups", "games", "", "", "")),
            eventCollector = null
        ))
    }

    @Test
    fun `an unknown onboarding value sets no roadblock policy`() {
        // An unrecognised onboarding value gives a null policy instead of an error.
        val configuration = AppConfigurationMapper.mapConfiguration(AppConfigurationAPI(showOnboarding = "sometimes", eventCollector = null))

        assertNull(configuration.roadblockVisibilityPolicy)
    }
}
