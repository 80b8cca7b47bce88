/*
 * Extends the registered-purchase stream with subscription details. For each successful auth
 * check, it builds a details use case from the factory and fetches the details. It then pairs the
 * first entry with the auth-check info as a PurchaseInfo.
 */
package com.ralleria.android.neutron.auth.usecase.purchase

import android.util.Log
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.quadafen.util.OperationState
import com.quadafen.util.flatMapSingleOnSuccess
import com.quadafen.util.mapErrorResultAsSuccess
import com.quadafen.util.mapSuccessResult
import io.reactivex.Observable
import javax.inject.Inject

class GetAndRegisterNewPurchasesWithInfoUseCase @Inject constructor(
    private val getAndRegisterNewPurchasesUseCase: GetAndRegisterNewPurchasesUseCase,
    private val getSubscriptionsDetailsUseCaseFactory: GetSubscriptionsDetailsUseCaseFactory
) {
    fun execute(inAppPurchaseOperations: InAppPurchaseOperations): Observable<OperationState<PurchaseInfo, InAppPurchaseErrorModel>> =
        getAndRegisterNewPurchasesUseCase.execute(inAppPurchaseOperations).flatMapSingleOnSuccess { authCheckInfo ->
            getSubscriptionsDetailsUseCaseFactory.create(inAppPurchaseOperations).execute().doOnError {
                // doOnError only logs; the throwable still propagates to the subscriber.
                Log.e("GetAndRegisterNewPurchasesWithInfoUseCase", it.toString())
            }.mapSuccessResult { subscriptionDetailsEntries ->
                PurchaseInfo(authCheckInfo, subscriptionDetailsEntries.firstOrNull())
            }.mapErrorResultAsSuccess {
                // An error result from the details fetch becomes a success with null details, so a
                // passed auth check is not reported as failed just because details could not be
                // loaded. An empty details list also gives null through firstOrNull.
                PurchaseInfo(authCheckInfo, null)
            }
        }
}
