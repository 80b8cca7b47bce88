/*
 * Works out whether the signed-in user can manage their subscription. It fetches the manageable
 * product ids from the purchase operations, then checks them against the latest stored auth check.
 * Only an authorized user whose access comes from an in-app purchase can get
 * SubscriptionAvailable.
 */
package com.ralleria.android.neutron.auth.usecase.subscription

import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethod
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations
import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.auth.inapppurchase.api.model.ManageableSubscriptionsInfo
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.commons.subscripiton.ManageSubscriptionState
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.quadafen.util.OperationResult
import com.quadafen.util.mapSuccessResult

import io.reactivex.Single

class ManageSubscriptionAvailableUseCaseImpl(
    private val authCheckInfoRepository: AuthCheckInfoRepository
) : ManageSubscriptionAvailableUseCase {
    /**
     * The auth check is read inside the mapping lambda, so it reflects the repository's value when
     * the product ids arrive, not when execute is called.
     */
    override fun execute(inAppPurchaseOperations: InAppPurchaseOperations): Single<OperationResult<ManageSubscriptionState, InAppPurchaseErrorModel>> =
        inAppPurchaseOperations.getManageableProductsIds().mapSuccessResult { iapSubscriptionsInfo ->
            when (val latestAuthCheckInfo = authCheckInfoRepository.latestAuthCheckInfo) {
                is AuthCheckInfo.Authorized -> handleAuthorizedUser(
                    latestAuthCheckInfo,
                    iapSubscriptionsInfo
                )
                is AuthCheckInfo.Unauthorized -> ManageSubscriptionState.NoSubscription
            }
        }

    /**
     * Any access method other than InAppPurchase counts as having no subscription, even for an
     * authorized user.
     */
    private fun handleAuthorizedUser(
        authorizedAuthCheckInfo: AuthCheckInfo.Authorized,
        iapSubscriptionsInfo: ManageableSubscriptionsInfo
    ): ManageSubscriptionState =
        when (val contentAccessMethod = authorizedAuthCheckInfo.contentAccessMethod) {
            is ContentAccessMethod.InAppPurchase -> {
                // The match is exact and case-sensitive. For example, if the user bought "p1" and
                // the store lists ["p1","p2"], the result is SubscriptionAvailable("p1").
                if (iapSubscriptionsInfo.productIds.contains(contentAccessMethod.productId)) {
                    ManageSubscriptionState.SubscriptionAvailable(contentAccessMethod.productId)
                } else {
                    // The user holds an in-app subscription, but the store did not report it as
                    // manageable. This case is kept apart from NoSubscription.
                    ManageSubscriptionState.ManageSubscriptionUnavailable
                }
            }
            else -> ManageSubscriptionState.NoSubscription
        }
}
