/*
 * Fetches the purchased subscriptions from the store client and reduces them to their product ids.
 * The ids are tagged with that client's store type and wrapped as an OperationResult through the
 * injected mapper.
 */
package com.ralleria.android.auth.inapppurchase.internal.manage

import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.ManageableSubscriptionsInfo
import com.ralleria.android.auth.inapppurchase.internal.base.repository.OperationResultMapper
import com.ralleria.android.auth.inapppurchase.internal.base.repository.mapToResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient
import com.quadafen.util.OperationResult

import io.reactivex.Single

class GetManageableProductsIdsUseCase(
    private val storeClient: StoreClient,
    private val operationResultMapper: OperationResultMapper<InAppPurchaseErrorModel>
) {

    /**
     * Ids keep the receipt's order and any duplicates, and a receipt with no purchases yields an
     * empty id list rather than an error. storeType is read from the client when the receipt
     * arrives.
     */
    fun execute(): Single<OperationResult<ManageableSubscriptionsInfo, InAppPurchaseErrorModel>> = storeClient
        .getPurchasedSubscriptions()
        .map { receipt -> receipt.purchases.map { it.productId } }
        .map { ManageableSubscriptionsInfo(storeClient.storeType, it) }
        .mapToResult(operationResultMapper)
}
