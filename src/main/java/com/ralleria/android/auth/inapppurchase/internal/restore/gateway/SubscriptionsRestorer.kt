/*
 * Fetches the subscriptions the store reports as purchased, registers them, and turns every
 * outcome into a SubscriptionsRestorationResult. An empty receipt gives NothingRestored without
 * calling the registrator. Otherwise the registered details are wrapped in Success. An error from
 * either fetching or registering is caught and converted into an Error result, so these failures
 * reach the caller as a value rather than as an error signal.
 */
package com.ralleria.android.auth.inapppurchase.internal.restore.gateway

import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.ralleria.android.auth.inapppurchase.internal.base.repository.InAppPurchaseErrorModelConverter
import com.ralleria.android.auth.inapppurchase.internal.register.repository.PurchasesRegistrator
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient

import io.reactivex.Single

internal class SubscriptionsRestorer(
    private val purchasesRegistrator: PurchasesRegistrator,
    private val errorModelConverter: InAppPurchaseErrorModelConverter
) {

    fun restoreAndRegisterSubscriptions(storeClient: StoreClient): Single<SubscriptionsRestorationResult> =
        storeClient.getPurchasedSubscriptions()
            .flatMap { purchaseReceipt ->
                if (purchaseReceipt.purchases.isEmpty()) {
                    // The explicit type argument lets this branch and the Success branch share the
                    // type Single<SubscriptionsRestorationResult>.
                    Single.just<SubscriptionsRestorationResult>(SubscriptionsRestorationResult.NothingRestored)
                } else {
                    purchasesRegistrator.registerPurchases(storeClient, purchaseReceipt)
                        .map<SubscriptionsRestorationResult> { SubscriptionsRestorationResult.Success(it) }
                }
            }
            .onErrorReturn(this::createErrorResult)

    private fun createErrorResult(error: Throwable): SubscriptionsRestorationResult =
        SubscriptionsRestorationResult.Error(errorModelConverter.toErrorModel(error))
}
