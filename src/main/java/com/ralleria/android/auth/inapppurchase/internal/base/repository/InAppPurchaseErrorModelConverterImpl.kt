/*
 * Turns any failure into an InAppPurchaseErrorModel. A PurchaseException keeps its store error
 * code and is logged as a warning, while any other throwable goes through the network error
 * converter instead.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.repository

import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseException
import com.ralleria.android.auth.internal.base.presenter.NetworkErrorModelConverter
import timber.log.Timber

internal class InAppPurchaseErrorModelConverterImpl(private val networkErrorModelConverter: NetworkErrorModelConverter) : InAppPurchaseErrorModelConverter {
    override fun toErrorModel(exception: Throwable): InAppPurchaseErrorModel =
            if (exception is PurchaseException) {
                // The throwable is passed to Timber so its stack trace is logged with the store
                // type; the network branch logs nothing here.
                Timber.w(exception, "${exception.storeType} returned an error")
                InAppPurchaseErrorModel(exception.storeErrorCode)
            } else {
                InAppPurchaseErrorModel(networkErrorModelConverter.toNetworkErrorUiModel(exception))
            }
}
