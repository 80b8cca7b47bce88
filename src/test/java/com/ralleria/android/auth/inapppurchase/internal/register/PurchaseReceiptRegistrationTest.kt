/*
 * Exercises NewPurchaseRegistrator against the local auth server. A FakeStore supplies one
 * purchase result, the registrator posts the receipt to the server, and each test collects the
 * registration states it emits. setUp assembles the chain by hand: network services for both
 * receipt endpoints behind PurchasesRegistratorImpl, an OperationResultMapper, and an error
 * fallback that restores owned subscriptions through SubscriptionsRestorer. The tests hold that a
 * receipt is reported back to the store through notifyPurchaseRegistered only after the server
 * accepted it, and that store errors and cancellations never reach the server.
 */
package com.ralleria.android.auth.inapppurchase.internal.register

import android.app.Activity
import com.ralleria.android.auth.AuthServerFixture
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.api.subscription.model.SubscriptionDetailsStatus
import com.ralleria.android.auth.inapppurchase.api.model.StoreErrorCode
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.auth.inapppurchase.api.uistate.NewPurchaseRegistrationState
import com.ralleria.android.auth.inapppurchase.internal.base.repository.AmazonPurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.repository.GooglePlayPurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.repository.InAppPurchaseErrorModelConverterImpl
import com.ralleria.android.auth.inapppurchase.internal.base.repository.OperationResultMapper
import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseCancelResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseErrorResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseException
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseSuccessResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient
import com.ralleria.android.auth.inapppurchase.internal.register.repository.AmazonPurchaseReceiptRegistrator
import com.ralleria.android.auth.inapppurchase.internal.register.repository.GooglePlayPurchaseReceiptRegistrator
import com.ralleria.android.auth.inapppurchase.internal.register.repository.NewPurchaseRegistrator
import com.ralleria.android.auth.inapppurchase.internal.register.repository.NewPurchaseRegistratorErrorFallback
import com.ralleria.android.auth.inapppurchase.internal.register.repository.PurchasesRegistratorImpl
import com.ralleria.android.auth.inapppurchase.internal.restore.gateway.SubscriptionsRestorer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * A store purchase counts only once the auth server has registered its receipt.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseReceiptRegistrationTest {

    private lateinit var fixture: AuthServerFixture
    private lateinit var registrator: NewPurchaseRegistrator

    /**
     * A single unacknowledged purchase whose product id, token, signature and signed data the
     * tests later expect to find in the request body.
     */
    private val playPurchase = GooglePlayPurchaseReceipt(
        listOf(
            GooglePlayPurchaseReceipt.GooglePlayPurchaseWithStatusEntity(
                GooglePlayPurchaseReceipt.GooglePlayPurchaseEntity("sub.monthly", "token-1", "signature-1", """{"orderId":"o1"}"""),
                acknowledged = false
            )
        )
    )

    @Before
    fun setUp() {
        fixture = AuthServerFixture(RuntimeEnvironment.getApplication())
        val factory = fixture.creator.networkServicesFactory
        // Both receipt services come from the fixture's factory, so their requests carry the
        // fixture's client id, headers and access token.
        val purchasesRegistrator = PurchasesRegistratorImpl(
            factory.create(GooglePlayPurchaseReceiptRegistrator::class),
            factory.create(AmazonPurchaseReceiptRegistrator::class)
        )
        // Wraps the fixture's network error converter, so server failures appear in the
        // in-app-purchase error model with isNetworkError set.
        val errorConverter = InAppPurchaseErrorModelConverterImpl(fixture.errorConverter)
        // The main path and the fallback get the same PurchasesRegistratorImpl and error
        // converter, so a restore after a store error posts to the same server endpoints.
        registrator = NewPurchaseRegistrator(
            purchasesRegistrator,
            OperationResultMapper(errorConverter),
            NewPurchaseRegistratorErrorFallback(SubscriptionsRestorer(purchasesRegistrator, errorConverter), errorConverter)
        )
    }

    @After
    fun tearDown() = fixture.shutdown()

    /**
     * Subscribes a test observer, waits up to 10 s for the stream to finish, and returns every
     * emitted state in order.
     */
    private fun states(store: FakeStore): List<NewPurchaseRegistrationState> =
        registrator.getAndRegisterNewPurchases(store).test().awaitDone(10, TimeUnit.SECONDS).values()

    @Test
    fun playPurchaseIsRegisteredAndOnlyThenAcknowledged() {
        // The store's purchase is one the service knows of.
        fixture.server.authorize("kids")
        // The server was told to authorize "kids", so it accepts the receipt and answers with an
        // active subscription.
        val store = FakeStore(StoreType.GOOGLE_PLAY, PurchaseSuccessResult(playPurchase))

        val states = states(store)

        assertEquals(NewPurchaseRegistrationState.InProgress, states[0])
        val subscription = (states[1] as NewPurchaseRegistrationState.Success).data.subscriptions.single()
        assertEquals(SubscriptionDetailsStatus.ACTIVE, subscription.status)
        assertEquals(StoreType.GOOGLE_PLAY, subscription.purchasedFrom)
        // received[0] is the access token request that comes before any service call, so the
        // purchase post is at index 1.
        val request = fixture.server.received[1]
        assertEquals("access/purchase/googlePlay", request.path)
        // The bearer value is the first token issued, which shows the registration call is
        // authenticated.
        assertEquals("Bearer access-1", request.header("Authorization"))
        val purchase = JSONObject(request.body).getJSONArray("purchases").getJSONObject(0)
        assertEquals("sub.monthly", purchase.getString("productId"))
        assertEquals("token-1", purchase.getString("purchaseToken"))
        assertEquals("signature-1", purchase.getString("signature"))
        assertEquals("""{"orderId":"o1"}""", purchase.getString("signedData"))
        // The store is told about the receipt exactly once, and only after the server's successful
        // answer.
        assertEquals(listOf<PurchaseReceipt>(playPurchase), store.registered)
    }

    @Test
    fun receiptTheServerRefusesGivesAnErrorAndIsNotAcknowledged() {
        // Nothing was paid: the service knows no such purchase.
        val store = FakeStore(StoreType.GOOGLE_PLAY, PurchaseSuccessResult(playPurchase))

        // No authorize call was made, so the server answers the registration with HTTP 400.
        val states = states(store)

        // The failure arrives as the second state, after InProgress.
        val error = (states[1] as NewPurchaseRegistrationState.Error).errorModel
        assertTrue(error.isNetworkError)
        assertEquals(400, (error.networkError as NetworkErrorModel.ServerResponse).httpErrorCode)
        // The refused receipt is never reported to the store, so it stays unacknowledged there.
        assertTrue(store.registered.isEmpty())
    }

    @Test
    fun alreadyOwnedSubscriptionIsRestoredFromTheStore() {
        fixture.server.authorize("kids")
        // The store reports the error the test names as already owned; the fallback then reads
        // owned purchases through getPurchasedSubscriptions, which here returns playPurchase, and
        // registers them.
        val store = FakeStore(
            StoreType.GOOGLE_PLAY,
            PurchaseErrorResult(PurchaseException(7, "already owned")),
            owned = playPurchase
        )

        val states = states(store)

        assertEquals(NewPurchaseRegistrationState.InProgress, states[0])
        assertTrue(states[1] is NewPurchaseRegistrationState.Success)
        // The restored receipt is reported to the store in the same way as a fresh purchase.
        assertEquals(listOf<PurchaseReceipt>(playPurchase), store.registered)
    }

    @Test
    fun otherStoreErrorIsReportedWithoutCallingTheServer() {
        // The fallback does not handle this other store error code.
        val store = FakeStore(StoreType.GOOGLE_PLAY, PurchaseErrorResult(PurchaseException(3, "billing unavailable")))

        val states = states(store)

        // single() shows that no InProgress state precedes the error, and the empty request log
        // shows that neither a token call nor a registration call was made.
        val error = (states.single() as NewPurchaseRegistrationState.Error).errorModel
        assertEquals(StoreErrorCode.BILLING_UNAVAILABLE, error.storeErrorCode)
        assertEquals(0, fixture.server.received.size)
    }

    @Test
    fun cancelledPurchaseRegistersNothing() {
        // A cancelled purchase yields the Cancelled state alone.
        val states = states(FakeStore(StoreType.GOOGLE_PLAY, PurchaseCancelResult()))

        assertEquals(listOf(NewPurchaseRegistrationState.Cancelled), states)
        assertEquals(0, fixture.server.received.size)
    }

    @Test
    fun amazonReceiptGoesToTheAppstoreEndpoint() {
        fixture.server.authorize("kids")
        // An AMAZON_APPSTORE receipt carries a user id alongside its receipt ids.
        val receipt = AmazonPurchaseReceipt(listOf(AmazonPurchaseReceipt.AmazonPurchaseEntity("sub.monthly", "receipt-1")), "amazon-user")

        val states = states(FakeStore(StoreType.AMAZON_APPSTORE, PurchaseSuccessResult(receipt)))

        assertTrue(states[1] is NewPurchaseRegistrationState.Success)
        // The body holds userId and receiptIds instead of the token and signature fields of the
        // other store type.
        val request = fixture.server.received[1]
        assertEquals("access/purchase/amazonAppstore", request.path)
        val body = JSONObject(request.body)
        assertEquals("amazon-user", body.getString("userId"))
        assertEquals("receipt-1", body.getJSONArray("receiptIds").getString(0))
    }

    /**
     * A store that reports one purchase result and records what it is told was registered.
     */
    private class FakeStore(
        override val storeType: StoreType,
        private val result: PurchaseResult,
        private val owned: PurchaseReceipt = GooglePlayPurchaseReceipt(emptyList())
    ) : StoreClient {
        /**
         * Collects every receipt passed to notifyPurchaseRegistered in call order, so tests can
         * check what the store was told.
         */
        val registered = mutableListOf<PurchaseReceipt>()

        override fun getSubscriptionsDetails(productIds: List<String>): Single<List<SubscriptionDetailsEntity>> =
            Single.just(emptyList())

        /**
         * Emits the one configured result and then completes.
         */
        override fun getPurchaseResults(): Observable<PurchaseResult> = Observable.just(result)

        /**
         * owned defaults to a receipt with no purchases, so only the already-owned test has
         * anything to restore.
         */
        override fun getPurchasedSubscriptions(): Single<PurchaseReceipt> = Single.just(owned)

        /**
         * Completes at once; purchase outcomes reach the registrator only through
         * getPurchaseResults.
         */
        override fun requestSubscriptionPurchase(activityRef: WeakReference<Activity>, productId: String): Completable =
            Completable.complete()

        override fun connect() = Unit

        override fun notifyPurchaseRegistered(purchaseReceipt: PurchaseReceipt) {
            registered += purchaseReceipt
        }

        override fun disconnect() = Unit
    }
}
