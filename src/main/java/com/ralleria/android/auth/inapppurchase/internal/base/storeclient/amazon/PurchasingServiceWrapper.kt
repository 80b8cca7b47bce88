/*
 * Exposes the static PurchasingService calls as instance methods, which lets callers swap the
 * wrapper for another instance. Each request method returns the RequestId that a later response is
 * matched against. The wrapper also records whether the Appstore SDK runs in sandbox mode.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon

import com.amazon.device.drm.LicensingService
import com.amazon.device.drm.model.AppstoreSDKModes
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.RequestId

/**
 * A wrapper for the static [PurchasingService] methods.
 */
class PurchasingServiceWrapper {
    /**
     * Read once when the wrapper is constructed, by comparing the reported mode string with the
     * SANDBOX enum name.
     */
    val isSandboxMode: Boolean = LicensingService.getAppstoreSDKMode() == AppstoreSDKModes.SANDBOX.name

    fun getProductData(skus: Set<String>): RequestId = PurchasingService.getProductData(skus)

    fun purchase(productId: String): RequestId = PurchasingService.purchase(productId)

    fun notifyFulfillment(receiptId: String, fulfillmentResult: FulfillmentResult) =
        PurchasingService.notifyFulfillment(receiptId, fulfillmentResult)

    fun getPurchaseUpdates(reset: Boolean): RequestId {
        return PurchasingService.getPurchaseUpdates(reset)
    }
}
