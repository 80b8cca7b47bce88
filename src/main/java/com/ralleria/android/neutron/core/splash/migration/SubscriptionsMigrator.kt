/*
 * Restores and registers in-app subscriptions through the operations from
 * InAppPurchaseOperationsFactory, delivering the outcome on the IO scheduler.
 */
package com.ralleria.android.neutron.core.splash.migration

import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SubscriptionsMigrator @Inject constructor(
    private val inAppPurchaseOperationsFactory: InAppPurchaseOperationsFactory,
) {
    fun restoreAndRegisterSubscriptions(): Single<out SubscriptionsRestorationResult> {
        return Single.just(SubscriptionsRestorationResult.NothingRestored)
            .flatMap {
                inAppPurchaseOperationsFactory.executeOnOperations { operations ->
                    operations.restoreAndRegisterSubscriptions()
                }
            }
            .observeOn(Schedulers.io())
    }
}
