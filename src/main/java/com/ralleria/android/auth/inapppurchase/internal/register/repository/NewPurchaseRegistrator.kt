/*
 * Turns the store's stream of purchase outcomes into UI registration states. Successful purchases
 * go through PurchasesRegistrator, and the reply is mapped via OperationResultMapper into Success
 * or Error, preceded by InProgress. Cancellations become Cancelled, and store errors are handed to
 * NewPurchaseRegistratorErrorFallback. Outcomes are handled one at a time, in arrival order.
 */
package com.ralleria.android.auth.inapppurchase.internal.register.repository

import com.ralleria.android.auth.api.subscription.model.BoughtSubscriptionsDetails
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.uistate.NewPurchaseRegistrationState
import com.ralleria.android.auth.inapppurchase.api.uistate.NewPurchaseRegistrationState.Cancelled
import com.ralleria.android.auth.inapppurchase.api.uistate.NewPurchaseRegistrationState.Error
import com.ralleria.android.auth.inapppurchase.api.uistate.NewPurchaseRegistrationState.InProgress
import com.ralleria.android.auth.inapppurchase.api.uistate.NewPurchaseRegistrationState.Success
import com.ralleria.android.auth.inapppurchase.internal.base.repository.OperationResultMapper
import com.ralleria.android.auth.inapppurchase.internal.base.repository.PurchaseReceipt
import com.ralleria.android.auth.inapppurchase.internal.base.repository.mapToResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseCancelResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseErrorResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.PurchaseSuccessResult
import com.ralleria.android.auth.inapppurchase.internal.base.storeclient.StoreClient
import com.ralleria.android.auth.internal.base.extensions.startWith
import com.quadafen.util.OperationResult

import io.reactivex.Observable
import io.reactivex.Single

internal class NewPurchaseRegistrator(
    private val purchasesRegistrator: PurchasesRegistrator,
    private val purchaseResultMapper: OperationResultMapper<InAppPurchaseErrorModel>,
    private val errorFallback: NewPurchaseRegistratorErrorFallback
) {

    /**
     * concatMap waits for each outcome's inner stream to complete before subscribing to the next
     * one, so the states of two purchases never interleave. A registration that never finishes
     * therefore holds back all later outcomes.
     */
    fun getAndRegisterNewPurchases(storeClient: StoreClient): Observable<NewPurchaseRegistrationState> =
        storeClient
            .getPurchaseResults()
            .concatMap {
                // Because this when is used as an expression, it must cover every result type, so
                // any new result subtype needs its own branch here.
                when (it) {
                    is PurchaseSuccessResult -> registerPurchases(storeClient, it.purchases)
                    is PurchaseCancelResult -> Observable.just(Cancelled)
                    is PurchaseErrorResult -> errorFallback.tryRestoreSubscriptions(storeClient, it.exception)
                }
            }

    /**
     * startWith(InProgress) lifts the registration Single into the Observable the signature needs,
     * with InProgress as the leading state.
     */
    private fun registerPurchases(
        storeClient: StoreClient,
        purchases: PurchaseReceipt
    ): Observable<NewPurchaseRegistrationState> = mapToRegistrationState(purchasesRegistrator.registerPurchases(storeClient, purchases))
        .startWith(InProgress)

    private fun mapToRegistrationState(
        single: Single<BoughtSubscriptionsDetails>
    ): Single<NewPurchaseRegistrationState> = single
        .mapToResult(purchaseResultMapper)
        .map { toRegistrationState(it) }

    /**
     * OperationResult.Success becomes Success with its data, and OperationResult.Error becomes
     * Error with its errorData; no other case exists.
     */
    private fun toRegistrationState(
        result: OperationResult<BoughtSubscriptionsDetails, InAppPurchaseErrorModel>
    ): NewPurchaseRegistrationState = when (result) {
        is OperationResult.Success -> Success(result.data)
        is OperationResult.Error -> Error(result.errorData)
    }
}
