/*
 * Keeps one billing client, starts its connection and republishes setup results and disconnections
 * as response codes through a BehaviorSubject. connect and disconnect check for the main thread, a
 * second connect without a disconnect throws, and disconnect needs an earlier connect.
 * getServiceStatus runs the codes through a scan that, on a subscriber's first non-OK code,
 * restarts the connection and hides that code, then drops consecutive repeats.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

internal class BillingClientConnectorImpl(private val mainThreadVerifier: MainThreadVerifier) : BillingClientConnector {

    private var billingClient: BillingClient? = null
    /**
     * Replays the latest code to each new subscriber, so a subscriber's first value can be a
     * status emitted before it subscribed.
     */
    private val connectionStatusSubject = BehaviorSubject.create<Int>()

    override fun connect(billingClient: BillingClient) {
        mainThreadVerifier.verifyMainThread()

        if (this.billingClient != null) {
            throw IllegalStateException("Billing client already connected")
        }

        this.billingClient = billingClient

        startConnection()
    }

    override fun disconnect() {
        mainThreadVerifier.verifyMainThread()

        // If endConnection throws IllegalArgumentException, it is logged and ignored, so the
        // reference is still cleared and the disconnection still reported.
        try {
            billingClient!!.endConnection()
        } catch (e: IllegalArgumentException) {
            Timber.i(e, "End connection failed, probably due to do the 'Service not registered' problem, what is normal on devices without Google Play")
        }

        billingClient = null

        // Reports the service as disconnected to subscribers.
        connectionStatusSubject.onNext(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
    }

    /**
     * Each call registers a new listener on the current client, and every callback pushes its code
     * into the shared subject.
     */
    private fun startConnection() {
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                connectionStatusSubject.onNext(billingResult.responseCode)
            }

            override fun onBillingServiceDisconnected() {
                connectionStatusSubject.onNext(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            }
        })
    }

    /**
     * Emits the service status, hiding the first connection error and restarting the connection on it.
     */
    override fun getServiceStatus(): Observable<Int> {
        return connectionStatusSubject
                .observeOn(AndroidSchedulers.mainThread())
                .swallowInitialErrorAndRetryOnIt()
                .distinctUntilChanged()
    }

    /**
     * The counter lives per subscription. For example, a subscriber first sees
     * SERVICE_DISCONNECTED: the seed (null, 0) is filtered out, (SERVICE_DISCONNECTED, 1) is an
     * initial error, so it is hidden and startConnection runs, and a following OK becomes (OK, 2)
     * and is emitted. If the first code is OK, it is emitted at once.
     */
    private fun Observable<Int>.swallowInitialErrorAndRetryOnIt(): Observable<Int> = this
            .scan(StatusWithTotalCount(status = null, totalCount = 0),
                    BiFunction<StatusWithTotalCount, Int, StatusWithTotalCount> { previousStatusWithTotalCount, newStatus ->
                        if (previousStatusWithTotalCount.totalCount == 0 && newStatus != BillingClient.BillingResponseCode.OK) {
                            startConnection()
                        }
                        StatusWithTotalCount(status = newStatus,
                                totalCount = previousStatusWithTotalCount.totalCount + 1)
                    })
            .filter { it.status != null && !it.isInitialError() }
            .map { it.status!! }

    /**
     * status is null only in the scan seed, and isInitialError is true only for a non-OK first
     * real code.
     */
    private data class StatusWithTotalCount(@BillingClient.BillingResponseCode val status: Int?, val totalCount: Int) {
        fun isInitialError(): Boolean {
            return status != null && status != BillingClient.BillingResponseCode.OK && totalCount == 1
        }
    }
}
