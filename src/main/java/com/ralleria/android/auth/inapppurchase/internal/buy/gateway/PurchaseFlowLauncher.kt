/*
 * Starts a subscription purchase for one product id through the given StoreClient and converts its
 * outcome into an OperationResult whose error side is InAppPurchaseErrorModel.
 */
package com.ralleria.android.auth.inapppurchase.internal.buy.gateway

import android.app.Activity

import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.internal.base.repository.OperationResultMapper
import com.ralleria.android.auth.inapppurchase.internal.base.repository.mapToResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient
import com.quadafen.util.OperationResult

import io.reactivex.Single

import java.lang.ref.WeakReference

class PurchaseFlowLauncher(
    private val resultMapper: OperationResultMapper<InAppPurchaseErrorModel>
) {

    fun launchPurchaseFlow(
        activity: WeakReference<Activity>,
        storeClient: StoreClient,
        productId: String
    ): Single<OperationResult<Unit, InAppPurchaseErrorModel>> {
        // The activity is passed on still wrapped in its WeakReference, and the conversion is left
        // to mapToResult with the injected resultMapper, so the launcher holds no state of its
        // own.
        return storeClient.requestSubscriptionPurchase(activity, productId)
            .mapToResult(resultMapper)
    }
}
