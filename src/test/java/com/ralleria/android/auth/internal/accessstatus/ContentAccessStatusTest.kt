package com.ralleria.android.auth.internal.accessstatus

import com.ralleria.android.auth.AuthServerFixture
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessStatus
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.internal.accessstatus.repository.ContentAccessStatusRepository
import com.quadafen.util.OperationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant

/**
 * The server's access status as the SDK reads it: which access method, if any, authorizes a
 * resource group.
 */
@RunWith(RobolectricTestRunner::class)
class ContentAccessStatusTest {

    private lateinit var fixture: AuthServerFixture
    private lateinit var repository: ContentAccessStatusRepository

    @Before
    fun setUp() {
        fixture = AuthServerFixture(RuntimeEnvironment.getApplication())
        repository = ContentAccessStatusRepository.Factory.create(fixture.creator.networkServicesFactory, fixture.resultMapper)
        fixture.enqueueTokens("access-1", "refresh-1")
    }

    @After
    fun tearDown() = fixture.shutdown()

    private fun statusFor(body: String): ContentAccessStatus {
        fixture.enqueueJson(body)
        val result = repository.getAccessStatus(LogoSchema.WHITE).blockingGet()
        return (result as OperationResult.Success).data
    }

    private fun method(type: String, groups: String, extra: String) =
        """{"type":"$type","id":"m1","providerCode":"googlePlay","authorizedResourceGroups":[$groups],
            "droppable":false,"createdAt":"2026-11-01T08:00:00Z","providerUserId":"u1"$extra}"""

    @Test
    fun purchaseGrantingTheGroupAuthorizesIt() {
        val status = statusFor(
            """{"deviceId":"d1","accessMethodsInUse":[${method("inAppPurchase", "\"kids\"", ",\"productId\":\"sub.monthly\"")}],
               "messages":[],"accountId":"acc-1"}"""
        )

        assertTrue(status.authorized("kids"))
        val method = status.findMethodThatGivesAccessTo("kids") as ContentAccessMethod.InAppPurchase
        assertEquals(StoreType.GOOGLE_PLAY, method.storeType)
        assertEquals(Instant.parse("2026-11-01T08:00:00Z"), method.createdAt)
        val request = fixture.server.let { it.takeRequest(); it.takeRequest() }
        assertEquals("/api/access/status", request.requestUrl!!.encodedPath())
        assertEquals("white", request.requestUrl!!.queryParameter("cobrandingLogoSchema"))
        assertEquals("Bearer access-1", request.getHeader("Authorization"))
    }

    @Test
    fun methodForAnotherGroupOrOfUnknownTypeDoesNotAuthorize() {
        val status = statusFor(
            """{"deviceId":"d1","accessMethodsInUse":[
                 ${method("inAppPurchase", "\"adults\"", ",\"productId\":\"sub.monthly\"")},
                 ${method("somethingNew", "\"adults\"", "")}],
               "messages":[],"accountId":"acc-1"}"""
        )

        // No method for the group but an account id: the app counts this as expired if the
        // account was authorized before.
        assertFalse(status.authorized("kids"))
        assertNull(status.findMethodThatGivesAccessTo("kids"))
        assertEquals("acc-1", status.accountId)
        assertTrue(status.accessMethodsInUse[1] is ContentAccessMethod.Unknown)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheStatusFetchedAgain() {
        fixture.enqueueJson(AuthServerFixture.backendError("ExpiredToken"), code = 401)
        fixture.enqueueTokens("access-2", "refresh-2")
        val status = statusFor(
            """{"deviceId":"d1","accessMethodsInUse":[${method("freePreview", "\"kids\"", ",\"expiresAt\":\"2026-12-20T00:00:00Z\"")}],
               "messages":[]}"""
        )

        val preview = status.findMethodThatGivesAccessTo("kids") as ContentAccessMethod.FreePreview
        assertEquals(Instant.parse("2026-12-20T00:00:00Z"), preview.expiresAt)
        val paths = List(fixture.server.requestCount) { fixture.server.takeRequest().requestUrl!!.encodedPath() }
        assertEquals(listOf("/api/accessToken", "/api/access/status", "/api/accessToken/refresh", "/api/access/status"), paths)
    }

    @Test
    fun accessMethodWrittenAndReadBackKeepsItsKind() {
        val flattener = fixture.parsing.entityFlattenerFactory.create(ContentAccessMethod::class)
        val method = ContentAccessMethod.Social(
            "m2", "ape", setOf("kids"), true, Instant.parse("2026-10-01T00:00:00Z"), "user-9", null
        )

        val text = flattener.toString(method)

        assertEquals(method, flattener.fromString(text))
        assertEquals("social", org.json.JSONObject(text).getString("type"))
    }

    @Test
    fun rawStatusKeepsTheServerText() {
        val body = """{"deviceId":"d1","accessMethodsInUse":[],"messages":[{"id":"m","contentUrl":"https://x.example/m"}]}"""
        fixture.enqueueJson(body)

        val raw = (repository.getRawAccessStatus(LogoSchema.COLOR).blockingGet() as OperationResult.Success).data

        assertEquals(body, raw.rawData)
        assertEquals("https://x.example/m", raw.parsedData.messages.single().contentUrl)
    }
}
