/*
 * Provides guard functions for billing calls: one checks the main thread and then subscription
 * support, and the other asks the client whether the SUBSCRIPTIONS feature is supported. Any code
 * other than OK throws PurchaseException with that code and the library's debug message.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.play

import com.android.billingclient.api.BillingClient
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseException

@Throws(PurchaseException::class)
internal fun verifyMainThreadAndSubscriptionsReady(mainThreadVerifier: MainThreadVerifier,
                                                   connectedClient: BillingClient) {
    mainThreadVerifier.verifyMainThread()

    verifySubscriptionsCallsReady(connectedClient)
}

@Throws(PurchaseException::class)
internal fun verifySubscriptionsCallsReady(billingClient: BillingClient) {
    val result = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
    val responseCode = result.responseCode
    if (responseCode != BillingClient.BillingResponseCode.OK) {
        throw PurchaseException(responseCode, "Client is not ready or it doesn't support subscriptions. "
                + "Google Debug Message: " + result.debugMessage)
    }
}
