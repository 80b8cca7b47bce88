/*
 * Loads subscription details for the promotion product codes listed in the in-app purchase options
 * of the app configuration, delegating the lookup to GetSubscriptionsDetailsUseCase.
 */
package com.ralleria.android.neutron.auth.usecase.purchase

import com.ralleria.android.auth.inapppurchase.api.model.InAppPurchaseErrorModel
import com.ralleria.android.neutron.modulesapi.auth.usecase.purchase.NeutronSubscriptionDetailsEntity
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.util.OperationResult
import io.reactivex.Single

class GetPromotionSubscriptionsDetailsUseCase(
    private val appConfiguration: AppConfiguration,
    private val getSubscriptionsDetailsUseCase: GetSubscriptionsDetailsUseCase
) {
    fun execute(): Single<OperationResult<List<NeutronSubscriptionDetailsEntity>, InAppPurchaseErrorModel>> {
        // The codes are read on each execute call rather than once at construction.
        val productCodes = appConfiguration.authOptions.inAppPurchase.promotions
        return getSubscriptionsDetailsUseCase.execute(productCodes)
    }
}
