/*
 * Asks the store client for details of the given product ids. It then converts the resulting
 * Single with mapToResult and the injected mapper into an OperationResult whose error side is an
 * InAppPurchaseErrorModel.
 */
package com.ralleria.android.auth.inapppurchase.internal.skudetails.repository

import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionDetailsEntity
import com.ralleria.android.auth.inapppurchase.internal.base.repository.OperationResultMapper
import com.ralleria.android.auth.inapppurchase.internal.base.repository.mapToResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient
import com.quadafen.util.OperationResult

import io.reactivex.Single

internal class SubscriptionsDetailsRepository(
    private val resultMapper: OperationResultMapper<InAppPurchaseErrorModel>
) {

    /**
     * The product ids go to the store client unchanged; nothing here filters them, removes
     * duplicates or checks for an empty list.
     */
    fun getSubscriptionsDetails(
        storeClient: StoreClient,
        productIds: List<String>
    ): Single<OperationResult<List<SubscriptionDetailsEntity>, InAppPurchaseErrorModel>> =
        storeClient.getSubscriptionsDetails(productIds)
            .mapToResult(resultMapper)
}
