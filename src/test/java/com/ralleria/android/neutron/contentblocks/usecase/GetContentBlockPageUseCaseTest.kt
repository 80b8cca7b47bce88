/*
 * Serves a screen feed and two module feeds from a MockWebServer, and drives
 * GetContentBlockPageUseCase over GetScreenForContainerUseCase with a repository built on that
 * server. The screen lists m1 (featured grid), m0 (unsupported template) and m2 (regular grid).
 * Data page 1 therefore maps to m1, and pages from 2 on map to m2's own pages. The auth repository
 * is set to Unauthorized before each test. takeRequest returns requests in the order they were
 * made: the screen first, then the module.
 */
package com.ralleria.android.neutron.contentblocks.usecase

import com.quadafen.playplex.domain.model.TemplateType
import com.quadafen.playplex.domain.staticEndpointRepository
import com.quadafen.playplex.domain.model.SeriesItem
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.contentblocks.entity.BlockItem
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.ralleria.android.neutron.modulesapi.editorial.EditorialRowConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant

/**
 * A home/space screen comes in as content-block pages: data page N is the N-th supported module of
 * the screen feed (asked with the user's authorization), and the last module is paged further.
 */
@RunWith(RobolectricTestRunner::class)
class GetContentBlockPageUseCaseTest {

    private val server = MockWebServer()
    private val application = RuntimeEnvironment.getApplication()

    /**
     * dataSource is built from the server's own address for /module/<id>, so module items are
     * fetched from the same server.
     */
    private fun module(id: String, template: String) =
        """{"module":{"id":"$id","title":"Row $id","templateType":"$template","dataSource":"${server.url("/module/$id")}"}}"""

    /**
     * Every module page reports pageSize 2 and totalItems 5, whatever page was asked, so m2 counts
     * 3 pages, which is 5 divided by 2 and rounded up.
     */
    private fun items(vararg ids: String) =
        """{"data":{"items":[${ids.joinToString(",") { """{"id":"$it","title":"Show $it","entityType":"series"}""" }}]},"metadata":{"pagination":{"page":1,"pageSize":2,"totalItems":5}}}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Matching is on the encoded path only, so requests with extra query parameters still
            // match; any other path gets 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath()) {
                "/home" -> MockResponse().setBody(
                    """{"data":{"screen":{"id":"home","modules":[${module("m1", "n_featured_grid")},${module("m0", "unsupported")},${module("m2", "n_regular_grid")}]}}}"""
                )
                "/module/m1" -> MockResponse().setBody(items("a", "b"))
                "/module/m2" -> MockResponse().setBody(items("c", "d"))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // The use case's repository is also made with create(application), and the
        // isAuthorized=false asserted below shows it reads this value.
        AuthCheckInfoRepositoryImpl.create(application).latestAuthCheckInfo =
            AuthCheckInfo.Unauthorized("device-1", null, false, null, checkedAt = Instant.ofEpochSecond(1), cobranding = null)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun useCase(): GetContentBlockPageUseCase {
        val repository = staticEndpointRepository(server)
        val screen = GetScreenForContainerUseCase(
            repository,
            InitialContainerConfig(server.url("/home").toString(), ContainerType.values().first()),
            AuthCheckInfoRepositoryImpl.create(application),
            EditorialRowConfig(isEnabled = true)
        )
        return GetContentBlockPageUseCase(screen, repository)
    }

    @Test
    fun firstPageIsTheFirstSupportedModuleAskedWithTheAuthorizationState() {
        // blockingGet waits for the whole screen-then-module request chain to finish.
        val page = useCase().execute(1).blockingGet()!!

        assertEquals(TemplateType.FEATURED_GRID, page.templateType)
        assertEquals(listOf("a", "b"), page.items.map { ((it as BlockItem.Tile).model as SeriesItem).id })
        // The first recorded request is the screen, carrying isAuthorized=false from the
        // Unauthorized check.
        assertEquals("false", server.takeRequest().requestUrl!!.queryParameter("isAuthorized"))
        assertEquals("/module/m1", server.takeRequest().requestUrl!!.encodedPath())
    }

    @Test
    fun unsupportedModulesAreSkippedAndTheLastModuleIsPaged() {
        // Page 1 is m1 and m0 is skipped, so page 2 is m2's page 1 and page 3 is m2's page 2.
        val page = useCase().execute(3).blockingGet()!!

        assertEquals(TemplateType.REGULAR_GRID, page.templateType)
        assertEquals(listOf("c", "d"), page.items.map { ((it as BlockItem.Tile).model as SeriesItem).id })
        // Discards the screen request, so the next request taken is the module one.
        server.takeRequest()
        val moduleRequest = server.takeRequest().requestUrl!!
        assertEquals("/module/m2", moduleRequest.encodedPath())
        assertEquals("2", moduleRequest.queryParameter("pageNumber"))
    }

    @Test
    fun pageCountIsTheOtherModulesPlusTheLastModulesPages() {
        // m1, then the 5 items of m2 in pages of 2: data pages 2, 3 and 4
        assertEquals(4, useCase().execute(3).blockingGet()!!.expectedPagesCount)
    }
}
