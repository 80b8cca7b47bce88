/*
 * Fetches the user's purchase updates from Amazon and turns them into a PurchaseReceipt. The
 * request is sent first, and its RequestId is used to wait for the matching callback from
 * AmazonResponsesProvider. Only a SUCCESSFUL status becomes a receipt.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon

import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseException
import io.reactivex.Single

class PurchaseHistoryProvider(private val purchasingServiceWrapper: PurchasingServiceWrapper,
                              private val amazonResponsesProvider: AmazonResponsesProvider) {

    /**
     * fromCallable delays sending the request until subscription, so each subscribe sends a new
     * request.
     */
    fun getPurchasedSubscriptions(): Single<PurchaseReceipt> {
        return Single
                .fromCallable { purchasingServiceWrapper.getPurchaseUpdates(true) }
                .flatMap(amazonResponsesProvider::getPurchaseUpdatesResponse)
                .map { response ->
                    when (response.requestStatus) {
                        // Any other status, null included, is mapped through
                        // AmazonErrorResponseStatus and fails the Single with a PurchaseException.
                        PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL -> response.toPurchaseReceipt()
                        else -> throw PurchaseException(AmazonErrorResponseStatus.fromPurchaseUpdatesResponse(response))
                    }
                }
    }
}
