/*
 * Turns the registration-state stream from InAppPurchaseOperations into a stream of auth-check
 * states. Each upstream state goes through toAuthCheckState via flatMapMaybe, so it produces
 * either one output item or none. In-progress and error states map directly, a successful
 * registration triggers AuthCheckUseCase, and cancellation emits nothing.
 */
package com.ralleria.android.neutron.auth.usecase.purchase

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.uistate.NewPurchaseRegistrationState
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.quadafen.util.OperationState
import com.quadafen.util.mapErrorResult
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

class GetAndRegisterNewPurchasesUseCase @Inject constructor(
    private val authCheckUseCase: AuthCheckUseCase
) {
    /**
     * flatMapMaybe merges the inner Maybes, so an auth-check result started by a Success can
     * arrive after states emitted later upstream.
     */
    fun execute(inAppPurchaseOperations: InAppPurchaseOperations): Observable<OperationState<AuthCheckInfo, InAppPurchaseErrorModel>> =
        inAppPurchaseOperations.getAndRegisterNewPurchases().flatMapMaybe {
            toAuthCheckState(it)
        }

    /**
     * Cancelled yields Maybe.empty, so a cancelled purchase is dropped from the stream instead of
     * being reported as an error.
     */
    private fun toAuthCheckState(state: NewPurchaseRegistrationState): Maybe<OperationState<AuthCheckInfo, InAppPurchaseErrorModel>> = when(state) {
        is NewPurchaseRegistrationState.InProgress -> Maybe.just(OperationState.InProgress)
        is NewPurchaseRegistrationState.Success -> authCheckUseCase.execute().mapErrorResult {
            InAppPurchaseErrorModel(it)
        }.map {
            it.toOperationState()
        }.toMaybe()
        is NewPurchaseRegistrationState.Error -> Maybe.just(state.toAuthCheckState())
        is NewPurchaseRegistrationState.Cancelled -> Maybe.empty()
    }

    /**
     * Copies the registration error model unchanged into OperationState.Error.
     */
    private fun NewPurchaseRegistrationState.Error.toAuthCheckState(): OperationState<AuthCheckInfo, InAppPurchaseErrorModel> {
        return OperationState.Error(errorModel)
    }
}
