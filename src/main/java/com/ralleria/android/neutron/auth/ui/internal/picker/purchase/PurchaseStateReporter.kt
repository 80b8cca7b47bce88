/*
 * Routes the results of a new purchase and of a restore to callbacks supplied by the owner for
 * navigation, errors and reporting. Each LiveData starts Idle. The owner writes an OperationState
 * into it, and observers attached at construction react to success or error. Both success paths
 * meet in one decision that checks authorization and whether the purchase is new.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.purchase

import com.sybenia.shared.core.makeExhaustive
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.observeError
import com.sybenia.shared.livedata.observeSuccess
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.auth.ui.internal.error.observeNonConnectionError
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.auth.usecase.purchase.PurchaseInfo
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.quadafen.util.OperationState

internal class PurchaseStateReporter(
    val navigateToContent: () -> Unit,
    val showUnauthorizedError: () -> Unit,
    val showUnauthorizedErrorIfNonGooglePlayError: (InAppPurchaseErrorModel) -> Unit,
    val reportPurchaseSuccess: (NeutronSubscriptionDetailsEntity?) -> Unit,
    val authFailAction: () -> Unit,
) {
    /**
     * A purchase success carries both the auth check info and the subscription details, and is
     * flagged as new. Any error goes to the callback that filters Google Play errors.
     */
    internal val purchaseState: NonNullMutableLiveData<OperationState<PurchaseInfo, InAppPurchaseErrorModel>> =
        mutableLiveData<OperationState<PurchaseInfo, InAppPurchaseErrorModel>>(OperationState.Idle)
            .observeSuccess {
                onAuthCheckInfoReceived(it.data.authCheckInfo, it.data.subscriptionDetails, true)
            }
            .observeError { showUnauthorizedErrorIfNonGooglePlayError(it.errorData) }

    /**
     * A restore success has no subscription details and passes false, so no purchase success is
     * reported. Errors go through observeNonConnectionError, where purchases use observeError.
     */
    internal val restorePurchaseState: NonNullMutableLiveData<OperationState<AuthCheckInfo, InAppPurchaseErrorModel>> =
        mutableLiveData<OperationState<AuthCheckInfo, InAppPurchaseErrorModel>>(OperationState.Idle)
            .observeSuccess {
                onAuthCheckInfoReceived(it.data, null, false)
            }
            .observeNonConnectionError { showUnauthorizedErrorIfNonGooglePlayError(it.errorData) }

    private fun onAuthCheckInfoReceived(
        authCheckInfo: AuthCheckInfo,
        subscriptionDetails: NeutronSubscriptionDetailsEntity?,
        isNewPurchase: Boolean,
    ) {
        // If the user is unauthorized after a new purchase, the unauthorized error is shown. After
        // a restore, authFailAction runs instead.
        when (authCheckInfo) {
            is AuthCheckInfo.Authorized -> onAuthorizedAuthCheckInfoReceived(isNewPurchase, subscriptionDetails)
            is AuthCheckInfo.Unauthorized -> if (isNewPurchase) showUnauthorizedError() else authFailAction()
        }.makeExhaustive
    }

    private fun onAuthorizedAuthCheckInfoReceived(
        reportPurchaseSuccess: Boolean,
        subscriptionDetails: NeutronSubscriptionDetailsEntity?,
    ) {
        // The parameter shadows the callback property of the same name, so this. is needed to
        // invoke the callback. Reporting happens before navigation.
        if (reportPurchaseSuccess) {
            this.reportPurchaseSuccess(subscriptionDetails)
        }
        navigateToContent()
    }
}
