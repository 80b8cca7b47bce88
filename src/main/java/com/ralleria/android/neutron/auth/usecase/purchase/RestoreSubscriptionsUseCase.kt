/*
 * Restores in-app subscriptions through the InAppPurchaseOperations that the caller passes in,
 * then runs an auth check unless the restore failed. The caller therefore gets current
 * AuthCheckInfo. Auth-check errors are rewrapped as InAppPurchaseErrorModel, so both stages report
 * the same error type.
 */
package com.ralleria.android.neutron.auth.usecase.purchase

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.SubscriptionsRestorationResult
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.quadafen.util.OperationResult
import com.quadafen.util.mapErrorResult
import com.quadafen.util.toOperationError

import io.reactivex.Single

import javax.inject.Inject

class RestoreSubscriptionsUseCase @Inject constructor(
    private val authCheckUseCase: AuthCheckUseCase
) {

    /**
     * The operations object comes in with each call rather than being held by the class. flatMap
     * starts the auth check only after the restore emits its result.
     */
    fun execute(inAppPurchaseOperations: InAppPurchaseOperations): Single<OperationResult<AuthCheckInfo, InAppPurchaseErrorModel>> {
        return inAppPurchaseOperations.restoreAndRegisterSubscriptions()
            .flatMap { checkContentAccessAfterRestorationResult(it) }
    }

    private fun checkContentAccessAfterRestorationResult(result: SubscriptionsRestorationResult): Single<OperationResult<AuthCheckInfo, InAppPurchaseErrorModel>> {
        // NothingRestored is handled like Success, so an empty restore still produces access info.
        // Only Error stops early, returning the restore's own error model without running the auth
        // check.
        return when (result) {
            is SubscriptionsRestorationResult.Success,
            is SubscriptionsRestorationResult.NothingRestored -> authCheckUseCase.execute()
                .mapErrorResult { InAppPurchaseErrorModel(it) }
            is SubscriptionsRestorationResult.Error -> Single.just(result.errorModel.toOperationError())
        }
    }
}
