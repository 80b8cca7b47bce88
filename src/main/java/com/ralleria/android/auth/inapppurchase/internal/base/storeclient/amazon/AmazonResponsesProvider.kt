/*
 * Acts as the registered PurchasingListener and republishes product data, purchase and purchase
 * updates responses through one PublishSubject each. Readers of a single request pick out the
 * response whose requestId equals the id the SDK returned when the request was sent, while
 * purchase responses are exposed as a continuous stream. A PublishSubject keeps no history, so a
 * response reaches only readers that are subscribed when it arrives.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon

import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.RequestId
import com.amazon.device.iap.model.UserDataResponse
import com.ralleria.android.auth.internal.base.extensions.firstMatching
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class AmazonResponsesProvider : PurchasingListener {

    private val productDataSubject = PublishSubject.create<ProductDataResponse>()
    private val purchaseSubject = PublishSubject.create<PurchaseResponse>()
    private val purchaseUpdatesSubject = PublishSubject.create<PurchaseUpdatesResponse>()

    override fun onProductDataResponse(response: ProductDataResponse) {
        productDataSubject.onNext(response)
    }

    override fun onPurchaseResponse(response: PurchaseResponse) {
        purchaseSubject.onNext(response)
    }

    override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) {
        purchaseUpdatesSubject.onNext(response)
    }

    override fun onUserDataResponse(response: UserDataResponse) {
        TODO("not implemented")
    }

    /**
     * Filters by the RequestId returned for the request, so responses to other product data
     * requests made at the same time are ignored.
     */
    fun getProductDataResponse(requestId: RequestId): Single<ProductDataResponse> {
        return productDataSubject.firstMatching { response -> response.requestId == requestId }
    }

    /**
     * Has no requestId filter; each subscriber gets every purchase response that arrives after it
     * subscribes.
     */
    fun getPurchaseResponses(): Observable<PurchaseResponse> {
        return purchaseSubject
    }

    fun getPurchaseUpdatesResponse(requestId: RequestId): Single<PurchaseUpdatesResponse> {
        return purchaseUpdatesSubject.firstMatching { response -> response.requestId == requestId }
    }
}
