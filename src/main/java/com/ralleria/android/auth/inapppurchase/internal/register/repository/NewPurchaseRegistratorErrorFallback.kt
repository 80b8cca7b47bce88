/*
 * Decides what a failed store purchase becomes as a registration state. When the store reports
 * ITEM_ALREADY_OWNED, it runs SubscriptionsRestorer to restore and register the existing
 * subscriptions, then maps that outcome. Any other error code becomes a single Error built by
 * InAppPurchaseErrorModelConverter.
 */
package com.ralleria.android.auth.inapppurchase.internal.register.repository

import com.ralleria.android.auth.inapppurchase.api.model.StoreErrorCode
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.ralleria.android.auth.inapppurchase.api.uistate.NewPurchaseRegistrationState
import com.ralleria.android.auth.inapppurchase.internal.base.repository.InAppPurchaseErrorModelConverter
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseException
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient
import com.ralleria.android.auth.inapppurchase.internal.restore.gateway.SubscriptionsRestorer
import com.ralleria.android.auth.internal.base.extensions.startWith

import io.reactivex.Observable

internal class NewPurchaseRegistratorErrorFallback(
    private val subscriptionsRestorer: SubscriptionsRestorer,
    private val errorModelConverter: InAppPurchaseErrorModelConverter
) {

    /*
        This service provides potential fallback scenario in case of attempt to register purchase of
        already owned subscription.
    */
    fun tryRestoreSubscriptions(
        storeClient: StoreClient,
        purchaseException: PurchaseException
    ): Observable<NewPurchaseRegistrationState> =
        if (attemptedToPurchaseAlreadyOwnedSubscription(purchaseException)) {
            // The original exception is passed along so it can still be reported if restoration
            // finds nothing.
            restoreSubscriptions(storeClient, purchaseException)
        } else {
            // Errors that are not the already-owned case emit exactly one Error state, with no
            // InProgress before it.
            Observable.just(toErrorRegistrationState(purchaseException))
        }

    private fun attemptedToPurchaseAlreadyOwnedSubscription(purchaseException: PurchaseException): Boolean {
        // Only this exact code triggers restoration; every other store error goes straight to
        // Error.
        return purchaseException.storeErrorCode == StoreErrorCode.ITEM_ALREADY_OWNED
    }

    private fun toErrorRegistrationState(purchaseException: PurchaseException) =
        NewPurchaseRegistrationState.Error(errorModelConverter.toErrorModel(purchaseException))

    /**
     * Each restoration result maps to one state, and InProgress is given as the first state,
     * matching the success path of NewPurchaseRegistrator.
     */
    private fun restoreSubscriptions(
        storeClient: StoreClient,
        purchaseException: PurchaseException
    ): Observable<NewPurchaseRegistrationState> =
        subscriptionsRestorer
            .restoreAndRegisterSubscriptions(storeClient)
            .map {
                when (it) {
                    is SubscriptionsRestorationResult.Success -> NewPurchaseRegistrationState.Success(it.data)
                    is SubscriptionsRestorationResult.Error -> NewPurchaseRegistrationState.Error(it.errorModel)
                    // When restoration finds nothing, the original purchase error is reported
                    // instead of an empty success.
                    SubscriptionsRestorationResult.NothingRestored -> toErrorRegistrationState(purchaseException)
                }
            }
            .startWith(NewPurchaseRegistrationState.InProgress)
}
