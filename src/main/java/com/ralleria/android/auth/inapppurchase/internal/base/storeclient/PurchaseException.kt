/*
 * Carries a purchase failure together with the store it came from and a store-neutral
 * StoreErrorCode; the two secondary constructors fix the store type and translate a Google Play
 * integer code or an Amazon response status into that code.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.storeclient

import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.auth.inapppurchase.api.model.StoreErrorCode
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon.AmazonErrorResponseStatus

class PurchaseException(
    val storeType: StoreType,
    val storeErrorCode: StoreErrorCode,
    message: String
) : RuntimeException(message) {

    constructor(errorCode: Int, message: String = ""):
            this(StoreType.GOOGLE_PLAY,
                StoreErrorCode.fromGooglePlayResponse(errorCode),
                message)

    constructor(errorStatus: AmazonErrorResponseStatus, message: String = ""):
            this(StoreType.AMAZON_APPSTORE,
                StoreErrorCode.fromAmazonResponseStatus(errorStatus),
                message)

    /**
     * Always appends the code. For example, "Purchase failed" becomes "Purchase failed. Store
     * error code: X."; with the default empty message it starts with ". Store error code:".
     */
    override val message: String?
        get() = "${super.message}. Store error code: $storeErrorCode."
}
