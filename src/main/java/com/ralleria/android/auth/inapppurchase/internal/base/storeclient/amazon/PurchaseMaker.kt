/*
 * Starts an Amazon subscription purchase and remembers the request id the store returns. It then
 * turns the store's stream of purchase responses into success or error results for that request
 * only. requestSubscriptionPurchase pushes each new id into a BehaviorSubject, and
 * getPurchaseResults pairs each incoming response with the latest id, dropping any response whose
 * id differs. A purchase must be requested before responses can be matched, because withLatestFrom
 * discards responses that arrive while the subject is still empty. fulfillPurchase reports a
 * receipt to the store as fulfilled.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon

import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.RequestId
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseErrorResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseSuccessResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import kotlin.Pair

internal class PurchaseMaker(
    private val purchasingServiceWrapper: PurchasingServiceWrapper,
    private val amazonResponsesProvider: AmazonResponsesProvider
) {
    /**
     * Holds only the most recent request id, so once a newer purchase starts, responses to an
     * earlier request no longer pass the filter.
     */
    private val requestIdSubject: BehaviorSubject<RequestId> = BehaviorSubject.create()

    /**
     * The store call runs when the Completable is subscribed, not when this method is called, and
     * the returned id is stored before completion.
     */
    fun requestSubscriptionPurchase(productId: String): Completable =
        Single.fromCallable { purchasingServiceWrapper.purchase(productId) }
            .doOnSuccess { requestIdSubject.onNext(it) }
            .ignoreElement()

    fun getPurchaseResults(): Observable<PurchaseResult> {
        return amazonResponsesProvider.getPurchaseResponses()
            .withLatestFrom(requestIdSubject,
                BiFunction<PurchaseResponse, RequestId, Pair<PurchaseResponse, RequestId>> { response, requestId ->
                    Pair(response, requestId)
                })
            .filter { (response, requestId) ->
                response.requestId == requestId
            }.map { (response) ->
                when (response.requestStatus) {
                    // Any status other than SUCCESSFUL, whatever its kind, becomes an error result
                    // built from the response.
                    PurchaseResponse.RequestStatus.SUCCESSFUL ->
                        PurchaseSuccessResult(response.toPurchaseReceipt())
                    else ->
                        PurchaseErrorResult(response.toPurchaseException())
                }
            }
    }

    fun fulfillPurchase(receiptId: String) {
        purchasingServiceWrapper.notifyFulfillment(receiptId, FulfillmentResult.FULFILLED)
    }
}
