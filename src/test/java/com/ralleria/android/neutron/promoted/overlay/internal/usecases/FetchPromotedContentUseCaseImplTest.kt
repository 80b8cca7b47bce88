/*
 * Runs FetchPromotedContentUseCaseImpl against a MockWebServer that serves one promoted series,
 * with a real auth repository and a promoted content repository on private shared preferences. The
 * helper queues exactly one response per use case and stores the chosen auth state before building
 * it. The seen mark lives in the repository, which the test sets directly. After that, the use
 * case returns null without another request, as requestCount proves.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.usecases

import android.content.Context
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.staticEndpointRepository
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedContentRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant
import java.lang.reflect.Proxy

/**
 * The promoted overlay's content comes from the configured promoted content service, once per use
 * case; an authorized user sees it until it is marked as seen, an unauthorized one never.
 */
@RunWith(RobolectricTestRunner::class)
class FetchPromotedContentUseCaseImplTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    /** Only video games are registered for download; a series never reaches the files manager. */
    private val unusedFilesManager = Proxy.newProxyInstance(
        PavFilesManager::class.java.classLoader, arrayOf(PavFilesManager::class.java)
    ) { _, method, _ -> throw AssertionError("files manager called: ${method.name}") } as PavFilesManager

    /**
     * Shuts the mock server down after each test so its port and threads are released.
     */
    @After
    fun tearDown() = server.shutdown()

    private fun useCase(authorized: Boolean): Pair<FetchPromotedContentUseCaseImpl, PromotedContentRepository> {
        // The only queued body: header texts and one item with entityType series and id s1, which
        // the use case turns into a SeriesItem.
        server.enqueue(MockResponse().setBody(
            """{"data":{"headerText":"New!","subheaderText":"Watch now","items":[{"id":"s1","title":"Space Friends","entityType":"series"}]}}"""
        ))
        // Real repository on the application's storage; the latestAuthCheckInfo set next decides
        // whether promoted content is returned at all.
        val authRepository = AuthCheckInfoRepositoryImpl.create(application)
        // Authorized carries an in-app purchase access method and Unauthorized none; both use the
        // same device id and a fixed check time.
        authRepository.latestAuthCheckInfo = if (authorized) AuthCheckInfo.Authorized(
            "device-1", null, false, null,
            ContentAccessMethod.InAppPurchase("p-1", "google", emptySet(), false, Instant.ofEpochSecond(1), "u-1", "monthly"),
            Instant.ofEpochSecond(1)
        ) else AuthCheckInfo.Unauthorized("device-1", null, false, null, checkedAt = Instant.ofEpochSecond(1), cobranding = null)
        // Its private preferences file holds the seen mark that markPromotedContentAsSeen writes.
        val promotedRepository = PromotedContentRepository(
            application.getSharedPreferences("promoted-test", Context.MODE_PRIVATE), unusedFilesManager
        )
        // The service URL points at the mock server, so the use case's request lands on the queued
        // response.
        val config = AppConfiguration(promotedContentServiceUrl = server.url("/promoted").toString())
        // Returns the repository too, so a test marks content as seen through the same instance
        // the use case reads.
        return FetchPromotedContentUseCaseImpl(config, staticEndpointRepository(server), authRepository, promotedRepository) to promotedRepository
    }

    @Test
    fun authorizedUserGetsThePromotedSeriesUntilItIsMarkedSeen() {
        val (useCase, promotedRepository) = useCase(authorized = true)

        // execute yields a wrapper whose successData holds the content: the header text becomes
        // title and the single item becomes item.
        val content = useCase.execute().blockingGet()!!.successData!!
        assertEquals("New!", content.title)
        assertEquals("s1", (content.item as SeriesItem).id)

        promotedRepository.markPromotedContentAsSeen(content).blockingAwait()
        // After the mark, execute yields null, and requestCount stays 1, so no second fetch was
        // made.
        assertEquals(null, useCase.execute().blockingGet())
        assertEquals(1, server.requestCount)
    }

    @Test
    fun unauthorizedUserGetsNothing() {
        val (useCase, _) = useCase(authorized = false)

        // An unauthorized user gets null; whether a request was made is not checked here.
        assertEquals(null, useCase.execute().blockingGet())
    }
}
