/*
 * Reads access status through a ContentAccessStatusRepository built on the fixture's network
 * services, and checks how ContentAccessStatus decides whether a resource group is authorized.
 * Each test sets the server's state with authorize, addAccount or a direct sign-in call before
 * fetching the status, and the request log then shows the token call followed by the status call.
 * The tests also round-trip a ContentAccessMethod through the entity flattener and read the raw
 * status text next to its parsed form.
 */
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
    }

    @After
    fun tearDown() = fixture.shutdown()

    /**
     * Blocks on the status call and casts the result to Success, so any error result fails the
     * test with a ClassCastException.
     */
    private fun status(): ContentAccessStatus =
        (repository.getAccessStatus(LogoSchema.WHITE).blockingGet() as OperationResult.Success).data

    @Test
    fun purchaseGrantingTheGroupAuthorizesIt() {
        fixture.server.authorize("kids")

        val status = status()

        // authorize("kids") gives the server a purchase method that covers that group, and the
        // status reports it as an in-app purchase with a store type and creation time.
        assertTrue(status.authorized("kids"))
        val method = status.findMethodThatGivesAccessTo("kids") as ContentAccessMethod.InAppPurchase
        assertEquals(StoreType.GOOGLE_PLAY, method.storeType)
        assertEquals(Instant.parse("2026-01-01T00:00:00Z"), method.createdAt)
        val request = fixture.server.received[1]
        assertEquals("access/status", request.path)
        // The LogoSchema passed in is sent in lower case as the cobrandingLogoSchema query
        // parameter.
        assertEquals("white", request.query["cobrandingLogoSchema"])
        assertEquals("Bearer access-1", request.header("Authorization"))
    }

    @Test
    fun methodForAnotherGroupDoesNotAuthorize() {
        fixture.server.authorize("adults")
        fixture.server.addAccount("parent@mail.example", "Secret1")
        // The sign-in gives the server an account to report, so the status carries an account id
        // even though no method covers "kids".
        signIn("parent@mail.example", "Secret1")

        val status = status()

        // No method for the group but an account id: the app counts this as expired if the
        // account was authorized before.
        assertFalse(status.authorized("kids"))
        assertNull(status.findMethodThatGivesAccessTo("kids"))
        assertTrue(status.accountId!!.startsWith("account-"))
    }

    private fun signIn(email: String, password: String) {
        // The sign-in goes straight to the server URL with a JSON body, outside the SDK, and the
        // 204 answer confirms it succeeded.
        val connection = java.net.URL(fixture.server.url + "account/signIn").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        assertEquals(204, connection.responseCode)
    }

    @Test
    fun accessMethodWrittenAndReadBackKeepsItsKind() {
        // The flattener writes a method as JSON text with a type field naming its kind, and reads
        // it back into the matching subclass.
        val flattener = fixture.parsing.entityFlattenerFactory.create(ContentAccessMethod::class)
        val method = ContentAccessMethod.Social(
            "m2", "ape", setOf("kids"), true, Instant.parse("2026-10-01T00:00:00Z"), "user-9", null
        )

        val text = flattener.toString(method)

        // The round trip must give an equal method, so every constructor field has to survive the
        // text form.
        assertEquals(method, flattener.fromString(text))
        assertEquals("social", org.json.JSONObject(text).getString("type"))
        // A kind this SDK does not know is kept as unknown.
        assertTrue(flattener.fromString(text.replace("\"social\"", "\"somethingNew\"")) is ContentAccessMethod.Unknown)
    }

    @Test
    fun rawStatusKeepsTheServerText() {
        // getRawAccessStatus keeps the server's exact text in rawData next to the parsed entity.
        val raw = (repository.getRawAccessStatus(LogoSchema.COLOR).blockingGet() as OperationResult.Success).data

        // With no authorize call, the server answers with an empty method list and no messages.
        assertEquals("""{"deviceId":"device-1","accessMethodsInUse":[],"messages":[]}""", raw.rawData)
        assertEquals("device-1", raw.parsedData.deviceId)
    }
}
