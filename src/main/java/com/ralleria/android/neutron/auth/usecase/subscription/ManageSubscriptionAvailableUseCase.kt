/*
 * Declares the contract for deciding, from a given purchase-operations source, whether managing a
 * subscription is possible, delivered once as a result holding either a ManageSubscriptionState or
 * a purchase error.
 */
package com.ralleria.android.neutron.auth.usecase.subscription

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.commons.subscripiton.ManageSubscriptionState
import com.quadafen.util.OperationResult

import io.reactivex.Single

interface ManageSubscriptionAvailableUseCase {
    fun execute(inAppPurchaseOperations: InAppPurchaseOperations): Single<OperationResult<ManageSubscriptionState, InAppPurchaseErrorModel>>
}
