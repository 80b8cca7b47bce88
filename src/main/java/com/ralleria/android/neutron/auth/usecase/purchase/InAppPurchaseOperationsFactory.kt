/*
 * Obtains in-app purchase operations from the plugin and ties the life of each online operations
 * instance to one subscription of a Single.
 */
package com.ralleria.android.neutron.auth.usecase.purchase

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.InAppPurchasePlugin
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class InAppPurchaseOperationsFactory @Inject constructor(
    private val inAppPurchasePlugin: InAppPurchasePlugin
) {

    fun create() = inAppPurchasePlugin.createInAppPurchaseOperations()
    fun createOfflineOperations() = inAppPurchasePlugin.getInAppPurchaseOfflineOperations()

    fun <T : Any> executeOnOperations(
        actionProvider: (InAppPurchaseOperations) -> Single<T>
    ): Single<T> {
        // Starting from Single.just on the main thread makes create() run on the main thread.
        // Deferring it into flatMap creates a new instance on every subscription.
        return Single.just(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Single.using runs the action against the new instance, delivers its result on
                // the main thread, and calls destroy() when the Single ends or is disposed.
                Single.using(
                    { create() },
                    { operations -> actionProvider(operations).observeOn(AndroidSchedulers.mainThread()) },
                    { operations -> operations.destroy() }
                )
            }
    }
}
