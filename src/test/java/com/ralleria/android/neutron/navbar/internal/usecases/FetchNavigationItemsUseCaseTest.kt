/*
 * Runs FetchNavigationItemsUseCase against a MockWebServer that serves both the home screen feed
 * and the navigation source that feed names. The test then checks the returned page and the two
 * recorded requests. The dispatcher routes by path, so the responses do not depend on request
 * order; only the takeRequest checks at the end do.
 */
package com.ralleria.android.neutron.navbar.internal.usecases

import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.PaginationMetadata
import com.quadafen.playplex.domain.model.ScreenPreamble
import com.quadafen.playplex.domain.model.ScreensConfiguration
import com.quadafen.playplex.domain.staticEndpointRepository
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The navigation bar's property carousel: the home screen feed names the navigation data source,
 * which is asked for the page in the configured page size; items without a screen link are left out.
 */
@RunWith(RobolectricTestRunner::class)
class FetchNavigationItemsUseCaseTest {

    /**
     * One server answers every URL the configuration and the feeds name, because each URL,
     * including the navigation dataSource, is built with server.url.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun fetchesTheRequestedPageOfTheHomeScreensNavigationSource() {
        server.dispatcher = object : Dispatcher() {
            // Only /home and /nav get bodies; any other path gets 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath()) {
                "/home" -> MockResponse().setBody("""{"data":{"screen":{"navigation":{"dataSource":"${server.url("/nav")}"}}}}""")
                "/nav" -> MockResponse().setBody(
                    """{"data":{"items":[
                        {"id":"p1","title":"Space Friends","entityType":"series","links":{"screen":"${server.url("/screen/p1")}"}},
                        {"id":"p2","title":"No screen","entityType":"series"}
                    ]},"metadata":{"pagination":{"page":2,"pageSize":10,"totalItems":11}}}"""
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // The home screen's feed URL is the first ScreenPreamble, and pageSize 10 is the value the
        // navigation request must carry.
        val config = AppConfiguration(
            screensConfiguration = ScreensConfiguration(listOf(ScreenPreamble(server.url("/home").toString(), "Home", "home"))),
            pageSize = 10
        )

        val page = FetchNavigationItemsUseCase(staticEndpointRepository(server), config).execute(2).blockingGet()

        // Only p1 remains, because p2 has no screen link and is left out. The pagination metadata
        // (page 2, size 10, 11 items) is passed through from the source's response.
        assertEquals(listOf("p1"), page.items.map { it.id })
        assertEquals(EntityType.from("series"), page.items.single().entityType)
        assertEquals(PaginationMetadata(2, 10, 11), page.paginationMetadata)
        // takeRequest returns requests in arrival order, so the home feed must be fetched before
        // the navigation source.
        assertEquals("/home", server.takeRequest().path)
        val navRequest = server.takeRequest().requestUrl!!
        // The page number given to execute and the configured pageSize go out as the pageNumber
        // and pageSize query parameters.
        assertEquals("2", navRequest.queryParameter("pageNumber"))
        assertEquals("10", navRequest.queryParameter("pageSize"))
    }
}
